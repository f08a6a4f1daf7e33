package com.meltefen.streetview.extras.storage.orm;

import android.content.Context;

import com.meltefen.streetview.extras.storage.sql.OpenHelper;

/**
 * Builds a database from its abstract class: the generated subclass, named by the class plus
 * "_Impl", supplies the schema.
 */
public final class Databases {

    private Databases() {
    }

    public static <T extends BaseDatabase> Builder<T> builder(Context context, Class<T> type, String name) {
        return new Builder<>(context, type, name);
    }

    public static final class Builder<T extends BaseDatabase> {
        private final Context context;
        private final Class<T> type;
        private final String name;
        private OpenHelper.Factory helperFactory;

        private Builder(Context context, Class<T> type, String name) {
            this.context = context;
            this.type = type;
            this.name = name;
        }

        /**
         * Opens the file through the platform's SQLite.
         */
        public Builder<T> configure() {
            helperFactory = OpenHelper::new;
            return this;
        }

        public T build() {
            T database;
            try {
                database = type.cast(Class.forName(type.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No implementation for " + type.getName(), e);
            }
            database.init(new DatabaseConfig(context.getApplicationContext(), name, helperFactory));
            return database;
        }
    }
}

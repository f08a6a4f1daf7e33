package com.meltefen.streetview.extras.storage.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database file named in its settings on first use, creating or upgrading it through
 * the settings' callback.
 */
public class OpenHelper {
    private final SQLiteOpenHelper helper;
    private SqlDatabase database;

    public OpenHelper(Settings settings) {
        Callback callback = settings.callback;
        helper = new SQLiteOpenHelper(settings.context, settings.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    private synchronized SqlDatabase wrap(SQLiteDatabase db) {
        // A failed open closes its handle, so a later open gets a new one.
        if (database == null || database.db != db) {
            database = new SqlDatabase(db);
        }
        return database;
    }

    /**
     * Opens the file on the first call; a failed open throws and leaves it closed.
     */
    public SqlDatabase getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    /**
     * What the open helper is told when it creates, upgrades and opens the file.
     */
    public abstract static class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SqlDatabase db);

        public abstract void onUpgrade(SqlDatabase db, int oldVersion, int newVersion);

        public void onOpen(SqlDatabase db) {
        }
    }

    public interface Factory {
        OpenHelper create(Settings settings);
    }

    public static final class Settings {
        public final Context context;
        public final String name;
        public final Callback callback;

        private Settings(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static final class Builder {
            private final Context context;
            private String name;
            private Callback callback;

            private Builder(Context context) {
                this.context = context;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder callback(Callback callback) {
                this.callback = callback;
                return this;
            }

            public Settings build() {
                return new Settings(context, name, callback);
            }
        }
    }
}

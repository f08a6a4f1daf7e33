package com.meltefen.streetview.extras.storage.orm;

import com.meltefen.streetview.extras.storage.sql.SqlStatement;

/**
 * Inserts entities through a shared INSERT statement.
 */
public abstract class InsertAdapter<T> extends SharedStatement {

    public InsertAdapter(BaseDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, T value);

    public final void insert(T entity) {
        SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}

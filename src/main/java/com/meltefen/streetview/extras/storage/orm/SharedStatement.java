package com.meltefen.streetview.extras.storage.orm;

import com.meltefen.streetview.extras.storage.sql.SqlStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One compiled statement shared across calls. A caller that finds it in use gets a statement of
 * its own.
 */
public abstract class SharedStatement {
    private final BaseDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private SqlStatement statement;

    public SharedStatement(BaseDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public SqlStatement acquire() {
        if (!inUse.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(SqlStatement released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}

package com.meltefen.streetview.extras.storage.orm;

/**
 * A query with its arguments, released once its cursor is closed.
 */
public class QueryStatement {
    final String sql;
    String[] args;

    private QueryStatement(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static QueryStatement acquire(String sql, int argCount) {
        return new QueryStatement(sql, argCount);
    }

    public void release() {
        args = null;
    }
}

package com.meltefen.streetview.extras.storage.orm;

import com.meltefen.streetview.extras.storage.sql.SqlDatabase;

/**
 * Names the tables whose changes are tracked, and the open database they live in.
 */
public class TableInvalidationTracker {
    private final BaseDatabase database;
    private final String[] tables;
    private SqlDatabase openDatabase;

    public TableInvalidationTracker(BaseDatabase database, String... tables) {
        this.database = database;
        this.tables = tables;
    }

    void attach(SqlDatabase db) {
        openDatabase = db;
    }
}

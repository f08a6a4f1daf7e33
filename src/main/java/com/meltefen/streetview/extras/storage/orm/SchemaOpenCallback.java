package com.meltefen.streetview.extras.storage.orm;

import android.database.Cursor;

import com.meltefen.streetview.extras.storage.sql.OpenHelper;
import com.meltefen.streetview.extras.storage.sql.SqlDatabase;

/**
 * Creates the schema in a new file, and on every open checks the tables and the identity hash
 * that the file holds before the database is used.
 */
public class SchemaOpenCallback extends OpenHelper.Callback {
    private final DatabaseConfig config;
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public SchemaOpenCallback(DatabaseConfig config, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.config = config;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SqlDatabase db) {
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    /**
     * There are no migrations: an older file is dropped and made again.
     */
    @Override
    public void onUpgrade(SqlDatabase db, int oldVersion, int newVersion) {
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    @Override
    public void onOpen(SqlDatabase db) {
        delegate.validateMigration(db);
        checkIdentity(db);
        delegate.onOpen(db);
    }

    private void checkIdentity(SqlDatabase db) {
        String stored = null;
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = ?", new String[]{"42"})) {
            if (cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        }
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("The schema of " + config.name + " has changed without a new version:"
                    + " expected identity hash " + identityHash + ", found " + stored);
        }
    }

    /**
     * The schema of one version: its tables, and what to do when they are made and opened.
     */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SqlDatabase db);

        public abstract void dropAllTables(SqlDatabase db);

        public abstract void onCreate(SqlDatabase db);

        public abstract void onOpen(SqlDatabase db);

        public abstract void validateMigration(SqlDatabase db);
    }
}

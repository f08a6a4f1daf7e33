package com.meltefen.streetview.extras.storage.orm;

import android.database.Cursor;

import com.meltefen.streetview.extras.storage.sql.OpenHelper;
import com.meltefen.streetview.extras.storage.sql.SqlDatabase;
import com.meltefen.streetview.extras.storage.sql.SqlStatement;

import java.util.List;

/**
 * A database whose file is opened on first use through the open helper that the subclass makes.
 */
public abstract class BaseDatabase {
    protected volatile SqlDatabase database;
    protected List<Callback> callbacks;
    private OpenHelper openHelper;
    private TableInvalidationTracker invalidationTracker;

    void init(DatabaseConfig config) {
        openHelper = createOpenHelper(config);
        invalidationTracker = createInvalidationTracker();
    }

    public abstract OpenHelper createOpenHelper(DatabaseConfig config);

    public abstract TableInvalidationTracker createInvalidationTracker();

    protected void initChangeTracker(SqlDatabase db) {
        invalidationTracker.attach(db);
    }

    private SqlDatabase open() {
        return openHelper.getWritableDatabase();
    }

    public Cursor query(QueryStatement statement) {
        return open().query(statement.sql, statement.args);
    }

    SqlStatement compileStatement(String sql) {
        return open().compileStatement(sql);
    }

    public void beginTransaction() {
        open().beginTransaction();
    }

    public void setTransactionSuccessful() {
        open().setTransactionSuccessful();
    }

    public void endTransaction() {
        open().endTransaction();
    }

    /**
     * Told when the file is created and each time it is opened.
     */
    public abstract static class Callback {
        public void onCreate(SqlDatabase db) {
        }

        public void onOpen(SqlDatabase db) {
        }
    }
}

package com.meltefen.streetview.extras.storage.orm;

import android.content.Context;

import com.meltefen.streetview.extras.storage.sql.OpenHelper;

/**
 * What a database needs to make its open helper.
 */
public class DatabaseConfig {
    public final Context context;
    public final String name;
    public final OpenHelper.Factory helperFactory;

    public DatabaseConfig(Context context, String name, OpenHelper.Factory helperFactory) {
        this.context = context;
        this.name = name;
        this.helperFactory = helperFactory;
    }
}

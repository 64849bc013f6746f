/*
 * Shares one open database among callers by counting references. The first open obtains the handle
 * from the helper, later opens return the same handle, and close releases it only when the count
 * falls back to zero. Each open must be paired with one close. The helper comes from the first
 * init call; later calls with another helper are ignored.
 */
package com.evtetro.dygq.user;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
    private AtomicInteger refCount = new AtomicInteger();
    private static DatabaseManager instance;
    private SQLiteDatabase database;
    private static SQLiteOpenHelper helper;

    public static synchronized DatabaseManager getInstance(SQLiteOpenHelper openHelper) {
        if (instance == null)
            DatabaseManager.init(openHelper);
        return instance;
    }

    public static synchronized void init(SQLiteOpenHelper openHelper) {
        if (instance == null) {
            instance = new DatabaseManager();
            DatabaseManager.helper = openHelper;
        }
    }

    public synchronized void close() {
        if (refCount.decrementAndGet() == 0)
            database.close();
    }

    /**
     * Whichever open runs first decides whether the shared handle came from getReadableDatabase or
     * getWritableDatabase.
     */
    public synchronized SQLiteDatabase openReadable() {
        if (refCount.incrementAndGet() == 1)
            database = helper.getReadableDatabase();
        return database;
    }

    public synchronized SQLiteDatabase openWritable() {
        if (refCount.incrementAndGet() == 1) {
            database = helper.getWritableDatabase();
        }
        return database;
    }
}

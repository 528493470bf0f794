/*
 * Holds a Room database over two entity tables and hands it out as one shared instance.
 * getInstance builds it at most once per application context, under a class lock. The two DAO
 * getters are the only access to its tables.
 */
package com.callalio.video.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.callalio.video.entitys.MusicDownEntity;
import com.callalio.video.entitys.RecordEntity;

/**
 * The app's database: saved recordings and edits, and downloaded sound effects.
 */
@Database(entities = {RecordEntity.class, MusicDownEntity.class}, version = 1)
public abstract class DatabaseManager extends RoomDatabase {
    // volatile lets the unlocked first check see a fully built instance that another thread
    // published.
    private static volatile DatabaseManager instance;
    private static Context owner;

    /**
     * One database for the running application.
     */
    public static DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The database is rebuilt only when a different application context shows up. Activities
        // of one app share a single instance, because getApplicationContext returns the same
        // object for each of them.
        if (instance == null || owner != app) {
            synchronized (DatabaseManager.class) {
                // Rechecked inside the lock so that two threads which both passed the first check
                // build only one database.
                if (instance == null || owner != app) {
                    owner = app;
                    // The lists look rows up in click handlers on the main thread.
                    instance = Room.databaseBuilder(app, DatabaseManager.class, "video.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract RecordDao getRecordDao();

    public abstract MusicDownDao getMusicDownDao();
}

/*
 * Room database definition exposing one accessor per DAO, with a synchronized factory that caches
 * a single built instance. Column types Room cannot store directly go through Converters.
 */
package com.weldero.data.local.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.weldero.data.local.dao.AccountDao;
import com.weldero.data.local.dao.ActivityModelDao;
import com.weldero.data.local.dao.CategoryModel;
import com.weldero.data.local.dao.DashboardDao;
import com.weldero.data.local.dao.NotificationDao;
import com.weldero.data.local.dao.ProductModel;
import com.weldero.data.local.dao.RegionDao;
import com.weldero.data.local.dao.ReminderDao;
import com.weldero.data.local.dao.SabaFonDao;
import com.weldero.data.local.dao.YouPackagesDao;

@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "weldero.db";

    private static AppDatabase instance;
    // Application context the cached instance was built with, compared by reference to decide
    // whether to rebuild.
    private static Context owner;

    /** The app's one database, built on first use; one per application, as Injector.of. */
    public static synchronized AppDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Builds when nothing is cached or when the application context differs from the recorded
        // one, such as a second Application object; otherwise every call returns the same
        // instance. Because the method is synchronized, two threads cannot build at once.
        if (instance == null || owner != app) {
            instance = Room.databaseBuilder(app, AppDatabase.class, DATABASE_NAME).build();
            owner = app;
        }
        return instance;
    }

    public abstract AccountDao accountDao();
    public abstract NotificationDao notificationDao();
    public abstract RegionDao regionDao();
    public abstract ActivityModelDao activityModelDao();
    public abstract CategoryModel categoryModel();
    public abstract ProductModel productModel();
    public abstract DashboardDao dashboardDao();
    public abstract SabaFonDao sabaFonDao();
    public abstract YouPackagesDao youPackagesDao();
    public abstract ReminderDao reminderDao();

}

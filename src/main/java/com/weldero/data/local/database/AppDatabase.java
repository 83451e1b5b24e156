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

/**
 * Room implements this class and every DAO accessor. Adding a DAO means adding another abstract
 * method here.
 */
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "weldero.db";

    private static volatile AppDatabase instance;

    /** The app's one database, built on first use. */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, DATABASE_NAME).build();
                }
            }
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

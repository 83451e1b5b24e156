package com.weldero.data.local.database;

import androidx.room.RoomDatabase;

import dao.AccountDao;
import dao.BeneficiaryDao;
import dao.BranchDao;
import dao.CurrencyDao;
import dao.FavoriteDao;
import dao.NotificationDao;
import dao.RegionDao;
import dao.ServiceDao;
import dao.TransactionDao;

/**
 * Room implements this class and every DAO accessor. Adding a DAO means adding another abstract
 * method here.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract AccountDao accountDao();
    public abstract BeneficiaryDao beneficiaryDao();
    public abstract TransactionDao transactionDao();
    public abstract FavoriteDao favoriteDao();
    public abstract BranchDao branchDao();
    public abstract CurrencyDao currencyDao();
    public abstract NotificationDao notificationDao();
    public abstract ServiceDao serviceDao();
    public abstract RegionDao regionDao();

}

/*
 * Defines the SQLite schema of eleven tables for a Room database and hands out its DAOs.
 * RoomOpenHelper drives the open path through the delegate built in createOpenHelper.
 * createAllTables runs on a new file and dropAllTables on a destructive migration.
 * onValidateSchema compares each table with what is on disk, and onOpen stores the handle and
 * starts invalidation tracking. The same eleven table names recur in createInvalidationTracker,
 * the create and drop statements, validation and clearAllTables, so a table added or renamed in
 * one place must change in all of them. Each DAO accessor builds its implementation with this
 * database as argument and caches it in a volatile field.
 */
package com.weldero.data.local.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.weldero.data.local.dao.AccountDao;
import com.weldero.data.local.dao.AccountDaoImpl;
import com.weldero.data.local.dao.ActivityModel;
import com.weldero.data.local.dao.ActivityModelDao;
import com.weldero.data.local.dao.CategoryModel;
import com.weldero.data.local.dao.CategoryModelImpl;
import com.weldero.data.local.dao.DashboardDao;
import com.weldero.data.local.dao.DashboardDaoImpl;
import com.weldero.data.local.dao.NotificationDao;
import com.weldero.data.local.dao.NotificationDaoImpl;
import com.weldero.data.local.dao.ProductModel;
import com.weldero.data.local.dao.ProductModelImpl;
import com.weldero.data.local.dao.RegionDao;
import com.weldero.data.local.dao.RegionDaoImpl;
import com.weldero.data.local.dao.ReminderDao;
import com.weldero.data.local.dao.ReminderDaoImpl;
import com.weldero.data.local.dao.SabaFonDao;
import com.weldero.data.local.dao.SabaFonDaoImpl;
import com.weldero.data.local.dao.YouPackagesDao;
import com.weldero.data.local.dao.YouPackagesDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete database for the eleven tables below. It creates and drops them, compares their schema
 * in the callback's onValidateSchema, and hands out at most one lazily built instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until accountDao() first runs. It is volatile so that a thread which sees it non-null
  // outside the lock also sees a fully constructed AccountDaoImpl.
  private volatile AccountDao _accountDao;

  private volatile RegionDao _regionDao;

  // Holds the ProductModel DAO, which productModel() builds as a ProductModelImpl. Like every
  // cached field here, it is written only inside synchronized(this).
  private volatile ProductModel _productModel;

  private volatile NotificationDao _notificationDao;

  // Typed as ActivityModelDao, but activityModelDao() fills it with an ActivityModel instance.
  private volatile ActivityModelDao _activityModelDao;

  private volatile DashboardDao _dashboardDao;

  private volatile SabaFonDao _sabaFonDao;

  private volatile YouPackagesDao _youPackagesDao;

  private volatile CategoryModel _categoryModel;

  private volatile ReminderDao _reminderDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two maps fill the tracker's shadow-table and view-table slots. Both are empty, so the
    // tracker maps no FTS shadow tables or views onto the base tables.
    final HashMap<String, String> _typeConvertersMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _autoMigrationSpecsMap = new HashMap<String, Set<String>>(0);
    // The tracker watches only the names listed here, so an observed query on a table left out of
    // this list would not be told of its changes. The eleven names match the tables created in
    // createAllTables.
    return new InvalidationTracker(this, _typeConvertersMap, _autoMigrationSpecsMap, "Notification","ReminderModel","UserInfoModel","Account","Region","NewLoginResponse","DashboardResponse","YouPackages","SabaFonModel","RegionBranchesParentModel","RegionNameAndCodesParentModel");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // 21 is the schema version handed to RoomOpenHelper. Together with the migrations held in
    // configuration, it decides whether opening an older file migrates it or falls back to
    // dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Each statement uses IF NOT EXISTS, so it is a no-op for a table that is already present.
        // A differently shaped old table is left in place for onValidateSchema to catch.
        // Notification is keyed by an AUTOINCREMENT id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`NtString` TEXT NOT NULL, `uniqueNumber` TEXT NOT NULL, `isRead` TEXT NOT NULL, `userid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Two Notification rows can never share a uniqueNumber. An insert that repeats one hits
        // this constraint, and the outcome depends on the conflict strategy of the DAO doing the
        // insert.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Notification_uniqueNumber` ON `Notification` (`uniqueNumber`)");
        // ReminderModel stores its moment twice: as separate INTEGER parts (year, month, day,
        // hours, min) and as a TEXT date. Nothing in this class keeps the two in step.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReminderModel` (`notificationDescription` TEXT NOT NULL, `title` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hours` INTEGER NOT NULL, `min` INTEGER NOT NULL, `date` TEXT NOT NULL, `currentMiles` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unlike most tables here, UserInfoModel lets its three TEXT columns hold NULL.
        // onValidateSchema expects exactly that, with notNull false for each.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfoModel` (`momiazNo` TEXT, `password` TEXT, `loginResponse` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Account is keyed by the TEXT accountNo rather than a numeric id, so two rows with the
        // same account number cannot coexist. isQrAccount is stored as INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`accountBalance` TEXT NOT NULL, `accountCurrency` TEXT NOT NULL, `accountCurrencyNameAr` TEXT NOT NULL, `accountCurrencyNameEn` TEXT NOT NULL, `accountNo` TEXT NOT NULL, `accountDao` TEXT NOT NULL, `accountLegacy` TEXT NOT NULL, `accountType` TEXT NOT NULL, `accountZone` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `exchangeRate1` TEXT NOT NULL, `liquidity` TEXT NOT NULL, `branchName` TEXT NOT NULL, `zoneName` TEXT NOT NULL, `isQrAccount` INTEGER NOT NULL, PRIMARY KEY(`accountNo`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`regionNameAr` TEXT NOT NULL, `regionNameEng` TEXT NOT NULL, `regiondId` TEXT NOT NULL, PRIMARY KEY(`regiondId`))");
        // id is a plain INTEGER primary key without AUTOINCREMENT, so the caller supplies it.
        // tokenType and requiredAction are nullable INTEGERs, while sessionTime must be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewLoginResponse` (`id` INTEGER NOT NULL, `token` TEXT, `oldToken` TEXT, `tokenType` INTEGER, `requiredAction` INTEGER, `pinStatus` TEXT, `pinPass` TEXT, `sessionTime` INTEGER NOT NULL, `password3DS` TEXT, `userName` TEXT, `message` TEXT, `reference` TEXT, PRIMARY KEY(`id`))");
        // DashboardResponse and the four tables after it each have an explicit INTEGER _id key
        // plus TEXT payload columns. In DashboardResponse, accounts must be non-null, while
        // customerDetails and username may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardResponse` (`_id` INTEGER NOT NULL, `customerDetails` TEXT, `accounts` TEXT NOT NULL, `username` TEXT, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `YouPackages` (`_id` INTEGER NOT NULL, `prepaidList` TEXT NOT NULL, `postpaidList` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SabaFonModel` (`_id` INTEGER NOT NULL, `units` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RegionBranchesParentModel` (`_id` INTEGER NOT NULL, `regionAndBranches` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RegionNameAndCodesParentModel` (`_id` INTEGER NOT NULL, `regionNameAndCodes` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // room_master_table is created last, after every entity table exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites the
        // stored hash instead of failing. The string must equal the first hash passed to
        // RoomOpenHelper below. On each open, RoomOpenHelper checks the stored value against that
        // hash, and the open fails if they differ.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '99b443ed1d8b89906b589da5eb0bf6a7')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // All eleven tables are dropped before any entry of mCallbacks is notified, so each
        // entry's onDestructiveMigration already sees the database without them.
        // room_master_table is not dropped here.
        db.execSQL("DROP TABLE IF EXISTS `Notification`");
        db.execSQL("DROP TABLE IF EXISTS `ReminderModel`");
        db.execSQL("DROP TABLE IF EXISTS `UserInfoModel`");
        db.execSQL("DROP TABLE IF EXISTS `Account`");
        db.execSQL("DROP TABLE IF EXISTS `Region`");
        db.execSQL("DROP TABLE IF EXISTS `NewLoginResponse`");
        db.execSQL("DROP TABLE IF EXISTS `DashboardResponse`");
        db.execSQL("DROP TABLE IF EXISTS `YouPackages`");
        db.execSQL("DROP TABLE IF EXISTS `SabaFonModel`");
        db.execSQL("DROP TABLE IF EXISTS `RegionBranchesParentModel`");
        db.execSQL("DROP TABLE IF EXISTS `RegionNameAndCodesParentModel`");
        // mCallbacks may be null, in which case the loop is skipped. The size is read once, so
        // entries added while the loop runs are not visited.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // This only passes db to each entry's onCreate. Nothing is created or checked here.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored in mDatabase before internalInitInvalidationTracker runs and
        // before the entries of mCallbacks are called, so both of them already see it.
        AppDatabase_Impl.this.mDatabase = db;
        // Sets up the tracker's bookkeeping on db before any callback's onOpen runs.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Left empty, so nothing is prepared before migrations run.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers left in the file after a migration. All eleven
        // tables here are created as plain tables, not FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares every table's expected schema with the one found in the database
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column takes name, type, notNull, primary-key position, default value and creation
        // source. For example, ("NtString", "TEXT", true, 0, null, 1) means a NOT NULL text column
        // that is not part of the key and has no default. The initial capacity of 5 equals the
        // Notification column count.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(5);
        _columnsNotification.put("NtString", new TableInfo.Column("NtString", "TEXT", true, 0, null, 1));
        _columnsNotification.put("uniqueNumber", new TableInfo.Column("uniqueNumber", "TEXT", true, 0, null, 1));
        _columnsNotification.put("isRead", new TableInfo.Column("isRead", "TEXT", true, 0, null, 1));
        _columnsNotification.put("userid", new TableInfo.Column("userid", "TEXT", true, 0, null, 1));
        // Key position 1 marks id as the first and only key column. Position 0, used for the other
        // four columns, means the column is outside the primary key.
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // No table declares a foreign key, so every foreign-key set in this method is empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(1);
        // This has to match the unique index created with the table: the same name, unique flag,
        // the single column uniqueNumber.
        _indicesNotification.add(new TableInfo.Index("index_Notification_uniqueNumber", true, Arrays.asList("uniqueNumber")));
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        // Reads the table's actual columns, foreign keys and indices from db, so that the
        // comparison below is against the file as it really is.
        final TableInfo _existingNotification = TableInfo.read(db, "Notification");
        // Checking stops at the first table that differs: the method returns false with both
        // descriptions and the entity class name, and RoomOpenHelper then throws. In that case the
        // tables after it are not compared at all.
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.weldero.core.model.other.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // The initial size of 10 matches the ten ReminderModel columns. Only _id has key position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsReminderModel = new HashMap<String, TableInfo.Column>(10);
        _columnsReminderModel.put("notificationDescription", new TableInfo.Column("notificationDescription", "TEXT", true, 0, null, 1));
        _columnsReminderModel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsReminderModel.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        _columnsReminderModel.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
        _columnsReminderModel.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
        _columnsReminderModel.put("hours", new TableInfo.Column("hours", "INTEGER", true, 0, null, 1));
        _columnsReminderModel.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, 1));
        _columnsReminderModel.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsReminderModel.put("currentMiles", new TableInfo.Column("currentMiles", "INTEGER", true, 0, null, 1));
        _columnsReminderModel.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminderModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminderModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminderModel = new TableInfo("ReminderModel", _columnsReminderModel, _foreignKeysReminderModel, _indicesReminderModel);
        final TableInfo _existingReminderModel = TableInfo.read(db, "ReminderModel");
        if (!_infoReminderModel.equals(_existingReminderModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ReminderModel(com.weldero.core.model.other.ReminderModel).\n"
                  + " Expected:\n" + _infoReminderModel + "\n"
                  + " Found:\n" + _existingReminderModel);
        }
        final HashMap<String, TableInfo.Column> _columnsUserInfoModel = new HashMap<String, TableInfo.Column>(4);
        // notNull false mirrors the nullable TEXT in the CREATE statement. Setting it to true
        // would make every file created by createAllTables fail this check.
        _columnsUserInfoModel.put("momiazNo", new TableInfo.Column("momiazNo", "TEXT", false, 0, null, 1));
        _columnsUserInfoModel.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsUserInfoModel.put("loginResponse", new TableInfo.Column("loginResponse", "TEXT", false, 0, null, 1));
        _columnsUserInfoModel.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoModel = new TableInfo("UserInfoModel", _columnsUserInfoModel, _foreignKeysUserInfoModel, _indicesUserInfoModel);
        final TableInfo _existingUserInfoModel = TableInfo.read(db, "UserInfoModel");
        if (!_infoUserInfoModel.equals(_existingUserInfoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfoModel(com.weldero.core.model.offline.UserInfoModel).\n"
                  + " Expected:\n" + _infoUserInfoModel + "\n"
                  + " Found:\n" + _existingUserInfoModel);
        }
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(15);
        _columnsAccount.put("accountBalance", new TableInfo.Column("accountBalance", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountCurrency", new TableInfo.Column("accountCurrency", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountCurrencyNameAr", new TableInfo.Column("accountCurrencyNameAr", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountCurrencyNameEn", new TableInfo.Column("accountCurrencyNameEn", "TEXT", true, 0, null, 1));
        // accountNo has key position 1 even though it is put fifth. The HashMap keeps no order,
        // and the position refers to the PRIMARY KEY clause, which names only accountNo.
        _columnsAccount.put("accountNo", new TableInfo.Column("accountNo", "TEXT", true, 1, null, 1));
        _columnsAccount.put("accountDao", new TableInfo.Column("accountDao", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountLegacy", new TableInfo.Column("accountLegacy", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountType", new TableInfo.Column("accountType", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountZone", new TableInfo.Column("accountZone", "TEXT", true, 0, null, 1));
        _columnsAccount.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, null, 1));
        _columnsAccount.put("exchangeRate1", new TableInfo.Column("exchangeRate1", "TEXT", true, 0, null, 1));
        _columnsAccount.put("liquidity", new TableInfo.Column("liquidity", "TEXT", true, 0, null, 1));
        _columnsAccount.put("branchName", new TableInfo.Column("branchName", "TEXT", true, 0, null, 1));
        _columnsAccount.put("zoneName", new TableInfo.Column("zoneName", "TEXT", true, 0, null, 1));
        // isQrAccount is expected as INTEGER NOT NULL, matching how the Account table is created.
        _columnsAccount.put("isQrAccount", new TableInfo.Column("isQrAccount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(db, "Account");
        if (!_infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "Account(com.weldero.core.model.response.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(3);
        _columnsRegion.put("regionNameAr", new TableInfo.Column("regionNameAr", "TEXT", true, 0, null, 1));
        _columnsRegion.put("regionNameEng", new TableInfo.Column("regionNameEng", "TEXT", true, 0, null, 1));
        _columnsRegion.put("regiondId", new TableInfo.Column("regiondId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegion = new TableInfo("Region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(db, "Region");
        if (!_infoRegion.equals(_existingRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "Region(com.weldero.core.model.other.Region).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        final HashMap<String, TableInfo.Column> _columnsNewLoginResponse = new HashMap<String, TableInfo.Column>(12);
        // Of the twelve NewLoginResponse columns, only id and sessionTime are NOT NULL. The rest,
        // including the INTEGER tokenType and requiredAction, accept NULL.
        _columnsNewLoginResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNewLoginResponse.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("oldToken", new TableInfo.Column("oldToken", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("tokenType", new TableInfo.Column("tokenType", "INTEGER", false, 0, null, 1));
        _columnsNewLoginResponse.put("requiredAction", new TableInfo.Column("requiredAction", "INTEGER", false, 0, null, 1));
        _columnsNewLoginResponse.put("pinStatus", new TableInfo.Column("pinStatus", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("pinPass", new TableInfo.Column("pinPass", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("sessionTime", new TableInfo.Column("sessionTime", "INTEGER", true, 0, null, 1));
        _columnsNewLoginResponse.put("password3DS", new TableInfo.Column("password3DS", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewLoginResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewLoginResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewLoginResponse = new TableInfo("NewLoginResponse", _columnsNewLoginResponse, _foreignKeysNewLoginResponse, _indicesNewLoginResponse);
        final TableInfo _existingNewLoginResponse = TableInfo.read(db, "NewLoginResponse");
        if (!_infoNewLoginResponse.equals(_existingNewLoginResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "NewLoginResponse(com.weldero.core.model.response.revamp.NewLoginResponse).\n"
                  + " Expected:\n" + _infoNewLoginResponse + "\n"
                  + " Found:\n" + _existingNewLoginResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsDashboardResponse = new HashMap<String, TableInfo.Column>(4);
        _columnsDashboardResponse.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsDashboardResponse.put("customerDetails", new TableInfo.Column("customerDetails", "TEXT", false, 0, null, 1));
        // accounts is the only NOT NULL payload column of DashboardResponse, and the CREATE
        // statement marks it the same way.
        _columnsDashboardResponse.put("accounts", new TableInfo.Column("accounts", "TEXT", true, 0, null, 1));
        _columnsDashboardResponse.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardResponse = new TableInfo("DashboardResponse", _columnsDashboardResponse, _foreignKeysDashboardResponse, _indicesDashboardResponse);
        final TableInfo _existingDashboardResponse = TableInfo.read(db, "DashboardResponse");
        if (!_infoDashboardResponse.equals(_existingDashboardResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardResponse(com.weldero.core.model.dashboard.response.DashboardResponse).\n"
                  + " Expected:\n" + _infoDashboardResponse + "\n"
                  + " Found:\n" + _existingDashboardResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsYouPackages = new HashMap<String, TableInfo.Column>(3);
        _columnsYouPackages.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        // Both package lists must be non-null TEXT, each in its own column beside _id.
        _columnsYouPackages.put("prepaidList", new TableInfo.Column("prepaidList", "TEXT", true, 0, null, 1));
        _columnsYouPackages.put("postpaidList", new TableInfo.Column("postpaidList", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYouPackages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYouPackages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYouPackages = new TableInfo("YouPackages", _columnsYouPackages, _foreignKeysYouPackages, _indicesYouPackages);
        final TableInfo _existingYouPackages = TableInfo.read(db, "YouPackages");
        if (!_infoYouPackages.equals(_existingYouPackages)) {
          return new RoomOpenHelper.ValidationResult(false, "YouPackages(com.weldero.revmap.data.model.other.YouPackages).\n"
                  + " Expected:\n" + _infoYouPackages + "\n"
                  + " Found:\n" + _existingYouPackages);
        }
        final HashMap<String, TableInfo.Column> _columnsSabaFonModel = new HashMap<String, TableInfo.Column>(2);
        _columnsSabaFonModel.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        // units is the single non-null TEXT column beside the _id key.
        _columnsSabaFonModel.put("units", new TableInfo.Column("units", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSabaFonModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSabaFonModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSabaFonModel = new TableInfo("SabaFonModel", _columnsSabaFonModel, _foreignKeysSabaFonModel, _indicesSabaFonModel);
        final TableInfo _existingSabaFonModel = TableInfo.read(db, "SabaFonModel");
        if (!_infoSabaFonModel.equals(_existingSabaFonModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SabaFonModel(com.weldero.revmap.data.model.other.SabaFonModel).\n"
                  + " Expected:\n" + _infoSabaFonModel + "\n"
                  + " Found:\n" + _existingSabaFonModel);
        }
        final HashMap<String, TableInfo.Column> _columnsRegionBranchesParentModel = new HashMap<String, TableInfo.Column>(2);
        _columnsRegionBranchesParentModel.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        // regionAndBranches must be non-null TEXT, exactly as created.
        _columnsRegionBranchesParentModel.put("regionAndBranches", new TableInfo.Column("regionAndBranches", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionBranchesParentModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionBranchesParentModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegionBranchesParentModel = new TableInfo("RegionBranchesParentModel", _columnsRegionBranchesParentModel, _foreignKeysRegionBranchesParentModel, _indicesRegionBranchesParentModel);
        final TableInfo _existingRegionBranchesParentModel = TableInfo.read(db, "RegionBranchesParentModel");
        if (!_infoRegionBranchesParentModel.equals(_existingRegionBranchesParentModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RegionBranchesParentModel(com.weldero.revmap.data.model.other.RegionBranchesParentModel).\n"
                  + " Expected:\n" + _infoRegionBranchesParentModel + "\n"
                  + " Found:\n" + _existingRegionBranchesParentModel);
        }
        final HashMap<String, TableInfo.Column> _columnsRegionNameAndCodesParentModel = new HashMap<String, TableInfo.Column>(2);
        _columnsRegionNameAndCodesParentModel.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        // The last table checked. Its single payload column regionNameAndCodes must be non-null
        // TEXT.
        _columnsRegionNameAndCodesParentModel.put("regionNameAndCodes", new TableInfo.Column("regionNameAndCodes", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionNameAndCodesParentModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionNameAndCodesParentModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegionNameAndCodesParentModel = new TableInfo("RegionNameAndCodesParentModel", _columnsRegionNameAndCodesParentModel, _foreignKeysRegionNameAndCodesParentModel, _indicesRegionNameAndCodesParentModel);
        final TableInfo _existingRegionNameAndCodesParentModel = TableInfo.read(db, "RegionNameAndCodesParentModel");
        if (!_infoRegionNameAndCodesParentModel.equals(_existingRegionNameAndCodesParentModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RegionNameAndCodesParentModel(com.weldero.revmap.data.model.other.RegionNameAndCodesParentModel).\n"
                  + " Expected:\n" + _infoRegionNameAndCodesParentModel + "\n"
                  + " Found:\n" + _existingRegionNameAndCodesParentModel);
        }
        // Reached only when all eleven tables equal their expected shape. The message is null
        // because a message is only needed on failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "99b443ed1d8b89906b589da5eb0bf6a7", "eb0490fc2c89cd56a83147a527e7f5b4");
    // Attaches the open callback built above to a helper configuration, together with the context
    // and database name taken from configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The concrete opener comes from the factory held in configuration, so what actually opens the
    // file is chosen outside this class. The helper is only built here; it is not opened yet.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built, because the deletes, checkpoint and VACUUM below can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eleven deletes share one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back the earlier ones, so the tables are not left half
      // cleared.
      super.beginTransaction();
      // DELETE removes the rows but keeps the AUTOINCREMENT counters of Notification and
      // ReminderModel in sqlite_sequence. New ids therefore continue after the largest one ever
      // used: once ids 1 to 7 are cleared, the next Notification row gets 8.
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `ReminderModel`");
      _db.execSQL("DELETE FROM `UserInfoModel`");
      _db.execSQL("DELETE FROM `Account`");
      _db.execSQL("DELETE FROM `Region`");
      _db.execSQL("DELETE FROM `NewLoginResponse`");
      _db.execSQL("DELETE FROM `DashboardResponse`");
      _db.execSQL("DELETE FROM `YouPackages`");
      _db.execSQL("DELETE FROM `SabaFonModel`");
      _db.execSQL("DELETE FROM `RegionBranchesParentModel`");
      _db.execSQL("DELETE FROM `RegionNameAndCodesParentModel`");
      super.setTransactionSuccessful();
    } finally {
      // Because this runs in finally, the transaction is closed whether or not the deletes
      // succeeded, and the checkpoint and VACUUM also run in both cases.
      super.endTransaction();
      // A full WAL checkpoint copies the logged pages back into the main file, so the deletions
      // reach it before VACUUM. The cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If an outer transaction is still open around
      // this call, VACUUM is skipped and the file keeps its current size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the converter classes its implementation reports it needs, which Room
    // checks against the converters supplied when the database is built. There is one entry for
    // each of the ten DAO types.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProductModel.class, ProductModelImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    // The list for ActivityModelDao comes from ActivityModel, the same class that
    // activityModelDao() instantiates.
    _typeConvertersMap.put(ActivityModelDao.class, ActivityModel.getRequiredConverters());
    _typeConvertersMap.put(DashboardDao.class, DashboardDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReminderDao.class, ReminderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(YouPackagesDao.class, YouPackagesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryModel.class, CategoryModelImpl.getRequiredConverters());
    _typeConvertersMap.put(RegionDao.class, RegionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SabaFonDao.class, SabaFonDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AccountDao accountDao() {
    // Fast path: once the DAO exists, a single volatile read returns it without taking any lock.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      // Locks on the database instance itself, so all ten accessors share one monitor. A thread
      // building one DAO briefly blocks first-time callers of the others.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // unlocked check and getting the monitor. Without this second check, two AccountDaoImpl
        // objects could be created and one of them lost.
        if(_accountDao == null) {
          _accountDao = new AccountDaoImpl(this);
        }
        // Returning inside the block hands back the value written under the lock rather than
        // making a second unsynchronized read.
        return _accountDao;
      }
    }
  }

  @Override
  public RegionDao regionDao() {
    // Same two-step check as accountDao(): a RegionDaoImpl is built at most once and then returned
    // to every caller.
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDaoImpl(this);
        }
        return _regionDao;
      }
    }
  }

  @Override
  public ActivityModelDao activityModelDao() {
    // Declared to return ActivityModelDao, this builds an ActivityModel, which matches the
    // converter entry registered for this DAO type.
    if (_activityModelDao != null) {
      return _activityModelDao;
    } else {
      synchronized(this) {
        if(_activityModelDao == null) {
          _activityModelDao = new ActivityModel(this);
        }
        return _activityModelDao;
      }
    }
  }

  @Override
  public CategoryModel categoryModel() {
    // Caches a CategoryModelImpl in _categoryModel. Later calls take the unlocked path.
    if (_categoryModel != null) {
      return _categoryModel;
    } else {
      synchronized(this) {
        if(_categoryModel == null) {
          _categoryModel = new CategoryModelImpl(this);
        }
        return _categoryModel;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // The first caller builds NotificationDaoImpl under the shared lock. Concurrent first callers
    // wait, then find it already set.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public ProductModel productModel() {
    // Caches a ProductModelImpl in _productModel, using the same volatile read followed by a
    // locked recheck.
    if (_productModel != null) {
      return _productModel;
    } else {
      synchronized(this) {
        if(_productModel == null) {
          _productModel = new ProductModelImpl(this);
        }
        return _productModel;
      }
    }
  }

  @Override
  public DashboardDao dashboardDao() {
    // DashboardDaoImpl is constructed with this database, and only on the first call that finds
    // the field null under the lock.
    if (_dashboardDao != null) {
      return _dashboardDao;
    } else {
      synchronized(this) {
        if(_dashboardDao == null) {
          _dashboardDao = new DashboardDaoImpl(this);
        }
        return _dashboardDao;
      }
    }
  }

  @Override
  public SabaFonDao sabaFonDao() {
    // Builds SabaFonDaoImpl lazily. Until the first call, _sabaFonDao stays null and no instance
    // exists.
    if (_sabaFonDao != null) {
      return _sabaFonDao;
    } else {
      synchronized(this) {
        if(_sabaFonDao == null) {
          _sabaFonDao = new SabaFonDaoImpl(this);
        }
        return _sabaFonDao;
      }
    }
  }

  @Override
  public YouPackagesDao youPackagesDao() {
    // Same pattern for YouPackagesDaoImpl. Constructing it while holding the database monitor
    // serializes it with the creation of every other DAO.
    if (_youPackagesDao != null) {
      return _youPackagesDao;
    } else {
      synchronized(this) {
        if(_youPackagesDao == null) {
          _youPackagesDao = new YouPackagesDaoImpl(this);
        }
        return _youPackagesDao;
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    // The last accessor: reminderDao() caches a ReminderDaoImpl and returns the same instance from
    // then on.
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDaoImpl(this);
        }
        return _reminderDao;
      }
    }
  }
}

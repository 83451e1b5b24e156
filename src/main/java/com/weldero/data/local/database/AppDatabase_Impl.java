package com.weldero.data.local.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l9.AccountDao;
import l9.AccountDaoImpl;
import l9.ActivityModel;
import l9.ActivityModelDao;
import l9.CategoryModel;
import l9.CategoryModelImpl;
import l9.DashboardDao;
import l9.DashboardDaoImpl;
import l9.NotificationDao;
import l9.NotificationDaoImpl;
import l9.ProductModel;
import l9.ProductModelImpl;
import l9.RegionDao;
import l9.RegionDaoImpl;
import l9.ReminderDao;
import l9.ReminderDaoImpl;
import l9.SabaFonDao;
import l9.SabaFonDaoImpl;
import l9.YouPackagesDao;
import l9.YouPackagesDaoImpl;

import t0.h_2;
import t0.y_2;

/**
 * Concrete database for the eleven tables below. It creates and drops them, compares their schema
 * in the callback's g, and hands out at most one lazily built instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile is what makes the unlocked read in each getter sound. Without it, a thread could see
  // a non-null reference to a DAO whose constructor has not finished. The same holds for every
  // field below.
  private volatile AccountDao _accountDao;

  private volatile RegionDao _regionDao;

  private volatile ProductModel _productModel;

  private volatile NotificationDao _notificationDao;

  private volatile ActivityModelDao _activityModelDao;

  private volatile DashboardDao _dashboardDao;

  private volatile SabaFonDao _sabaFonDao;

  private volatile YouPackagesDao _youPackagesDao;

  private volatile CategoryModel _categoryModel;

  @Override
  protected t0.q_2 g() {
    final HashMap<String, String> _typeConvertersMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _autoMigrationSpecsMap = new HashMap<String, Set<String>>(0);
    // The table names listed here must be the same eleven that the create step makes and the check
    // verifies. room_master_table is not among them. Both maps are empty.
    return new t0.q_2(this, _typeConvertersMap, _autoMigrationSpecsMap, "Notification","ReminderModel","UserInfoModel","Account","Region","NewLoginResponse","DashboardResponse","YouPackages","SabaFonModel","RegionBranchesParentModel","RegionNameAndCodesParentModel");
  }

  @Override
  protected x0.k_2 h(final h_2 configuration) {
    final y_2 _openCallback = new y_2(configuration, new y_2.b_2(21) {
      @Override
      public void a(final x0.j_2 db) {
        // IF NOT EXISTS leaves an existing table untouched. Running this step on a database that
        // already holds the tables changes neither schema nor rows.
        db.r("CREATE TABLE IF NOT EXISTS `Notification` (`NtString` TEXT NOT NULL, `uniqueNumber` TEXT NOT NULL, `isRead` TEXT NOT NULL, `userid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Each uniqueNumber may appear once. Inserting a second Notification with an equal value
        // breaks this unique index.
        db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_Notification_uniqueNumber` ON `Notification` (`uniqueNumber`)");
        db.r("CREATE TABLE IF NOT EXISTS `ReminderModel` (`notificationDescription` TEXT NOT NULL, `title` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hours` INTEGER NOT NULL, `min` INTEGER NOT NULL, `date` TEXT NOT NULL, `currentMiles` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.r("CREATE TABLE IF NOT EXISTS `UserInfoModel` (`momiazNo` TEXT, `password` TEXT, `loginResponse` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // accountNo is the primary key, so there is at most one row per account number, and a
        // second insert with the same number conflicts.
        db.r("CREATE TABLE IF NOT EXISTS `Account` (`accountBalance` TEXT NOT NULL, `accountCurrency` TEXT NOT NULL, `accountCurrencyNameAr` TEXT NOT NULL, `accountCurrencyNameEn` TEXT NOT NULL, `accountNo` TEXT NOT NULL, `accountDao` TEXT NOT NULL, `accountLegacy` TEXT NOT NULL, `accountType` TEXT NOT NULL, `accountZone` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `exchangeRate1` TEXT NOT NULL, `liquidity` TEXT NOT NULL, `branchName` TEXT NOT NULL, `zoneName` TEXT NOT NULL, `isQrAccount` INTEGER NOT NULL, PRIMARY KEY(`accountNo`))");
        db.r("CREATE TABLE IF NOT EXISTS `Region` (`regionNameAr` TEXT NOT NULL, `regionNameEng` TEXT NOT NULL, `regiondId` TEXT NOT NULL, PRIMARY KEY(`regiondId`))");
        // id is a primary key without AUTOINCREMENT, so callers supply it, and writing two
        // responses under the same id conflicts.
        db.r("CREATE TABLE IF NOT EXISTS `NewLoginResponse` (`id` INTEGER NOT NULL, `token` TEXT, `oldToken` TEXT, `tokenType` INTEGER, `requiredAction` INTEGER, `pinStatus` TEXT, `pinPass` TEXT, `sessionTime` INTEGER NOT NULL, `password3DS` TEXT, `userName` TEXT, `message` TEXT, `reference` TEXT, PRIMARY KEY(`id`))");
        // Like the four tables after it, this one has a plain INTEGER `_id` primary key without
        // AUTOINCREMENT, so the caller chooses the row it writes to.
        db.r("CREATE TABLE IF NOT EXISTS `DashboardResponse` (`_id` INTEGER NOT NULL, `customerDetails` TEXT, `accounts` TEXT NOT NULL, `username` TEXT, PRIMARY KEY(`_id`))");
        db.r("CREATE TABLE IF NOT EXISTS `YouPackages` (`_id` INTEGER NOT NULL, `prepaidList` TEXT NOT NULL, `postpaidList` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        db.r("CREATE TABLE IF NOT EXISTS `SabaFonModel` (`_id` INTEGER NOT NULL, `units` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        db.r("CREATE TABLE IF NOT EXISTS `RegionBranchesParentModel` (`_id` INTEGER NOT NULL, `regionAndBranches` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        db.r("CREATE TABLE IF NOT EXISTS `RegionNameAndCodesParentModel` (`_id` INTEGER NOT NULL, `regionNameAndCodes` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row in room_master_table, so
        // running this again overwrites that row instead of adding one. The hash written here is
        // the same literal as the first string passed after the callback below, and the two have
        // to be changed together.
        db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '99b443ed1d8b89906b589da5eb0bf6a7')");
      }

      @Override
      public void b(final x0.j_2 db) {
        // All eleven tables are dropped before any entry of h is notified, so each entry's b
        // already sees the database without them. room_master_table is not dropped here.
        db.r("DROP TABLE IF EXISTS `Notification`");
        db.r("DROP TABLE IF EXISTS `ReminderModel`");
        db.r("DROP TABLE IF EXISTS `UserInfoModel`");
        db.r("DROP TABLE IF EXISTS `Account`");
        db.r("DROP TABLE IF EXISTS `Region`");
        db.r("DROP TABLE IF EXISTS `NewLoginResponse`");
        db.r("DROP TABLE IF EXISTS `DashboardResponse`");
        db.r("DROP TABLE IF EXISTS `YouPackages`");
        db.r("DROP TABLE IF EXISTS `SabaFonModel`");
        db.r("DROP TABLE IF EXISTS `RegionBranchesParentModel`");
        db.r("DROP TABLE IF EXISTS `RegionNameAndCodesParentModel`");
        // h may be null, in which case the loop is skipped. The size is read once, so entries
        // added while the loop runs are not visited.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(final x0.j_2 db) {
        // This only passes db to each entry's a. Nothing is created or checked here.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final x0.j_2 db) {
        // The handle is stored in field a before w runs and before the entries of h are called, so
        // both of them already see it.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.w(db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(final x0.j_2 db) {
      }

      @Override
      public void f(final x0.j_2 db) {
        v0.b_2.b(db);
      }

      // Compares every table's expected schema with the one found in the database
      @Override
      public y_2.c_2 g(final x0.j_2 db) {
        // Tables are checked in the order listed, and the first mismatch returns at once. A
        // failure therefore reports only that table, and later tables are not inspected. The
        // message names the table and its model class, with both schemas printed in full.
        final HashMap<String, v0.d_2.a_2> _columnsNotification = new HashMap<String, v0.d_2.a_2>(5);
        // These arguments follow the CREATE statement above. The third is true exactly where the
        // column is NOT NULL. The fourth is 1 only for the primary key column and 0 elsewhere.
        // Changing a column in one place without the other makes the comparison fail.
        _columnsNotification.put("NtString", new v0.d_2.a_2("NtString", "TEXT", true, 0, null, 1));
        _columnsNotification.put("uniqueNumber", new v0.d_2.a_2("uniqueNumber", "TEXT", true, 0, null, 1));
        _columnsNotification.put("isRead", new v0.d_2.a_2("isRead", "TEXT", true, 0, null, 1));
        _columnsNotification.put("userid", new v0.d_2.a_2("userid", "TEXT", true, 0, null, 1));
        _columnsNotification.put("id", new v0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<v0.d_2.c_2> _foreignKeysNotification = new HashSet<v0.d_2.c_2>(0);
        final HashSet<v0.d_2.e_2> _indicesNotification = new HashSet<v0.d_2.e_2>(1);
        // This has to match the unique index created with the table: the same name, unique flag,
        // the single column uniqueNumber and ASC order.
        _indicesNotification.add(new v0.d_2.e_2("index_Notification_uniqueNumber", true, Arrays.asList("uniqueNumber"), Arrays.asList("ASC")));
        final v0.d_2 _infoNotification = new v0.d_2("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final v0.d_2 _existingNotification = v0.d_2.a(db, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new y_2.c_2(false, "Notification(com.weldero.core.model.other.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        final HashMap<String, v0.d_2.a_2> _columnsReminderModel = new HashMap<String, v0.d_2.a_2>(10);
        _columnsReminderModel.put("notificationDescription", new v0.d_2.a_2("notificationDescription", "TEXT", true, 0, null, 1));
        _columnsReminderModel.put("title", new v0.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsReminderModel.put("year", new v0.d_2.a_2("year", "INTEGER", true, 0, null, 1));
        _columnsReminderModel.put("month", new v0.d_2.a_2("month", "INTEGER", true, 0, null, 1));
        _columnsReminderModel.put("day", new v0.d_2.a_2("day", "INTEGER", true, 0, null, 1));
        _columnsReminderModel.put("hours", new v0.d_2.a_2("hours", "INTEGER", true, 0, null, 1));
        _columnsReminderModel.put("min", new v0.d_2.a_2("min", "INTEGER", true, 0, null, 1));
        _columnsReminderModel.put("date", new v0.d_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsReminderModel.put("currentMiles", new v0.d_2.a_2("currentMiles", "INTEGER", true, 0, null, 1));
        _columnsReminderModel.put("_id", new v0.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        final HashSet<v0.d_2.c_2> _foreignKeysReminderModel = new HashSet<v0.d_2.c_2>(0);
        final HashSet<v0.d_2.e_2> _indicesReminderModel = new HashSet<v0.d_2.e_2>(0);
        final v0.d_2 _infoReminderModel = new v0.d_2("ReminderModel", _columnsReminderModel, _foreignKeysReminderModel, _indicesReminderModel);
        final v0.d_2 _existingReminderModel = v0.d_2.a(db, "ReminderModel");
        if (!_infoReminderModel.equals(_existingReminderModel)) {
          return new y_2.c_2(false, "ReminderModel(com.weldero.core.model.other.ReminderModel).\n"
                  + " Expected:\n" + _infoReminderModel + "\n"
                  + " Found:\n" + _existingReminderModel);
        }
        final HashMap<String, v0.d_2.a_2> _columnsUserInfoModel = new HashMap<String, v0.d_2.a_2>(4);
        // These three columns are nullable, which is why the third argument is false here, unlike
        // for `_id`.
        _columnsUserInfoModel.put("momiazNo", new v0.d_2.a_2("momiazNo", "TEXT", false, 0, null, 1));
        _columnsUserInfoModel.put("password", new v0.d_2.a_2("password", "TEXT", false, 0, null, 1));
        _columnsUserInfoModel.put("loginResponse", new v0.d_2.a_2("loginResponse", "TEXT", false, 0, null, 1));
        _columnsUserInfoModel.put("_id", new v0.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        final HashSet<v0.d_2.c_2> _foreignKeysUserInfoModel = new HashSet<v0.d_2.c_2>(0);
        final HashSet<v0.d_2.e_2> _indicesUserInfoModel = new HashSet<v0.d_2.e_2>(0);
        final v0.d_2 _infoUserInfoModel = new v0.d_2("UserInfoModel", _columnsUserInfoModel, _foreignKeysUserInfoModel, _indicesUserInfoModel);
        final v0.d_2 _existingUserInfoModel = v0.d_2.a(db, "UserInfoModel");
        if (!_infoUserInfoModel.equals(_existingUserInfoModel)) {
          return new y_2.c_2(false, "UserInfoModel(com.weldero.core.model.offline.UserInfoModel).\n"
                  + " Expected:\n" + _infoUserInfoModel + "\n"
                  + " Found:\n" + _existingUserInfoModel);
        }
        final HashMap<String, v0.d_2.a_2> _columnsAccount = new HashMap<String, v0.d_2.a_2>(15);
        _columnsAccount.put("accountBalance", new v0.d_2.a_2("accountBalance", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountCurrency", new v0.d_2.a_2("accountCurrency", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountCurrencyNameAr", new v0.d_2.a_2("accountCurrencyNameAr", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountCurrencyNameEn", new v0.d_2.a_2("accountCurrencyNameEn", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountNo", new v0.d_2.a_2("accountNo", "TEXT", true, 1, null, 1));
        _columnsAccount.put("accountDao", new v0.d_2.a_2("accountDao", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountLegacy", new v0.d_2.a_2("accountLegacy", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountType", new v0.d_2.a_2("accountType", "TEXT", true, 0, null, 1));
        _columnsAccount.put("accountZone", new v0.d_2.a_2("accountZone", "TEXT", true, 0, null, 1));
        _columnsAccount.put("branchCode", new v0.d_2.a_2("branchCode", "TEXT", true, 0, null, 1));
        _columnsAccount.put("exchangeRate1", new v0.d_2.a_2("exchangeRate1", "TEXT", true, 0, null, 1));
        _columnsAccount.put("liquidity", new v0.d_2.a_2("liquidity", "TEXT", true, 0, null, 1));
        _columnsAccount.put("branchName", new v0.d_2.a_2("branchName", "TEXT", true, 0, null, 1));
        _columnsAccount.put("zoneName", new v0.d_2.a_2("zoneName", "TEXT", true, 0, null, 1));
        _columnsAccount.put("isQrAccount", new v0.d_2.a_2("isQrAccount", "INTEGER", true, 0, null, 1));
        final HashSet<v0.d_2.c_2> _foreignKeysAccount = new HashSet<v0.d_2.c_2>(0);
        final HashSet<v0.d_2.e_2> _indicesAccount = new HashSet<v0.d_2.e_2>(0);
        final v0.d_2 _infoAccount = new v0.d_2("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final v0.d_2 _existingAccount = v0.d_2.a(db, "Account");
        if (!_infoAccount.equals(_existingAccount)) {
          return new y_2.c_2(false, "Account(com.weldero.core.model.response.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        final HashMap<String, v0.d_2.a_2> _columnsRegion = new HashMap<String, v0.d_2.a_2>(3);
        _columnsRegion.put("regionNameAr", new v0.d_2.a_2("regionNameAr", "TEXT", true, 0, null, 1));
        _columnsRegion.put("regionNameEng", new v0.d_2.a_2("regionNameEng", "TEXT", true, 0, null, 1));
        _columnsRegion.put("regiondId", new v0.d_2.a_2("regiondId", "TEXT", true, 1, null, 1));
        final HashSet<v0.d_2.c_2> _foreignKeysRegion = new HashSet<v0.d_2.c_2>(0);
        final HashSet<v0.d_2.e_2> _indicesRegion = new HashSet<v0.d_2.e_2>(0);
        final v0.d_2 _infoRegion = new v0.d_2("Region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final v0.d_2 _existingRegion = v0.d_2.a(db, "Region");
        if (!_infoRegion.equals(_existingRegion)) {
          return new y_2.c_2(false, "Region(com.weldero.core.model.other.Region).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        final HashMap<String, v0.d_2.a_2> _columnsNewLoginResponse = new HashMap<String, v0.d_2.a_2>(12);
        _columnsNewLoginResponse.put("id", new v0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsNewLoginResponse.put("token", new v0.d_2.a_2("token", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("oldToken", new v0.d_2.a_2("oldToken", "TEXT", false, 0, null, 1));
        // tokenType and requiredAction are nullable INTEGER columns, while sessionTime is NOT
        // NULL, so its entry is the only non-key one marked true.
        _columnsNewLoginResponse.put("tokenType", new v0.d_2.a_2("tokenType", "INTEGER", false, 0, null, 1));
        _columnsNewLoginResponse.put("requiredAction", new v0.d_2.a_2("requiredAction", "INTEGER", false, 0, null, 1));
        _columnsNewLoginResponse.put("pinStatus", new v0.d_2.a_2("pinStatus", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("pinPass", new v0.d_2.a_2("pinPass", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("sessionTime", new v0.d_2.a_2("sessionTime", "INTEGER", true, 0, null, 1));
        _columnsNewLoginResponse.put("password3DS", new v0.d_2.a_2("password3DS", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("userName", new v0.d_2.a_2("userName", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("message", new v0.d_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsNewLoginResponse.put("reference", new v0.d_2.a_2("reference", "TEXT", false, 0, null, 1));
        final HashSet<v0.d_2.c_2> _foreignKeysNewLoginResponse = new HashSet<v0.d_2.c_2>(0);
        final HashSet<v0.d_2.e_2> _indicesNewLoginResponse = new HashSet<v0.d_2.e_2>(0);
        final v0.d_2 _infoNewLoginResponse = new v0.d_2("NewLoginResponse", _columnsNewLoginResponse, _foreignKeysNewLoginResponse, _indicesNewLoginResponse);
        final v0.d_2 _existingNewLoginResponse = v0.d_2.a(db, "NewLoginResponse");
        if (!_infoNewLoginResponse.equals(_existingNewLoginResponse)) {
          return new y_2.c_2(false, "NewLoginResponse(com.weldero.core.model.response.revamp.NewLoginResponse).\n"
                  + " Expected:\n" + _infoNewLoginResponse + "\n"
                  + " Found:\n" + _existingNewLoginResponse);
        }
        final HashMap<String, v0.d_2.a_2> _columnsDashboardResponse = new HashMap<String, v0.d_2.a_2>(4);
        _columnsDashboardResponse.put("_id", new v0.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsDashboardResponse.put("customerDetails", new v0.d_2.a_2("customerDetails", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("accounts", new v0.d_2.a_2("accounts", "TEXT", true, 0, null, 1));
        _columnsDashboardResponse.put("username", new v0.d_2.a_2("username", "TEXT", false, 0, null, 1));
        final HashSet<v0.d_2.c_2> _foreignKeysDashboardResponse = new HashSet<v0.d_2.c_2>(0);
        final HashSet<v0.d_2.e_2> _indicesDashboardResponse = new HashSet<v0.d_2.e_2>(0);
        final v0.d_2 _infoDashboardResponse = new v0.d_2("DashboardResponse", _columnsDashboardResponse, _foreignKeysDashboardResponse, _indicesDashboardResponse);
        final v0.d_2 _existingDashboardResponse = v0.d_2.a(db, "DashboardResponse");
        if (!_infoDashboardResponse.equals(_existingDashboardResponse)) {
          return new y_2.c_2(false, "DashboardResponse(com.weldero.core.model.dashboard.response.DashboardResponse).\n"
                  + " Expected:\n" + _infoDashboardResponse + "\n"
                  + " Found:\n" + _existingDashboardResponse);
        }
        final HashMap<String, v0.d_2.a_2> _columnsYouPackages = new HashMap<String, v0.d_2.a_2>(3);
        _columnsYouPackages.put("_id", new v0.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsYouPackages.put("prepaidList", new v0.d_2.a_2("prepaidList", "TEXT", true, 0, null, 1));
        _columnsYouPackages.put("postpaidList", new v0.d_2.a_2("postpaidList", "TEXT", true, 0, null, 1));
        final HashSet<v0.d_2.c_2> _foreignKeysYouPackages = new HashSet<v0.d_2.c_2>(0);
        final HashSet<v0.d_2.e_2> _indicesYouPackages = new HashSet<v0.d_2.e_2>(0);
        final v0.d_2 _infoYouPackages = new v0.d_2("YouPackages", _columnsYouPackages, _foreignKeysYouPackages, _indicesYouPackages);
        final v0.d_2 _existingYouPackages = v0.d_2.a(db, "YouPackages");
        if (!_infoYouPackages.equals(_existingYouPackages)) {
          return new y_2.c_2(false, "YouPackages(com.weldero.revmap.data.model.other.YouPackages).\n"
                  + " Expected:\n" + _infoYouPackages + "\n"
                  + " Found:\n" + _existingYouPackages);
        }
        final HashMap<String, v0.d_2.a_2> _columnsSabaFonModel = new HashMap<String, v0.d_2.a_2>(2);
        _columnsSabaFonModel.put("_id", new v0.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsSabaFonModel.put("units", new v0.d_2.a_2("units", "TEXT", true, 0, null, 1));
        final HashSet<v0.d_2.c_2> _foreignKeysSabaFonModel = new HashSet<v0.d_2.c_2>(0);
        final HashSet<v0.d_2.e_2> _indicesSabaFonModel = new HashSet<v0.d_2.e_2>(0);
        final v0.d_2 _infoSabaFonModel = new v0.d_2("SabaFonModel", _columnsSabaFonModel, _foreignKeysSabaFonModel, _indicesSabaFonModel);
        final v0.d_2 _existingSabaFonModel = v0.d_2.a(db, "SabaFonModel");
        if (!_infoSabaFonModel.equals(_existingSabaFonModel)) {
          return new y_2.c_2(false, "SabaFonModel(com.weldero.revmap.data.model.other.SabaFonModel).\n"
                  + " Expected:\n" + _infoSabaFonModel + "\n"
                  + " Found:\n" + _existingSabaFonModel);
        }
        final HashMap<String, v0.d_2.a_2> _columnsRegionBranchesParentModel = new HashMap<String, v0.d_2.a_2>(2);
        _columnsRegionBranchesParentModel.put("_id", new v0.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsRegionBranchesParentModel.put("regionAndBranches", new v0.d_2.a_2("regionAndBranches", "TEXT", true, 0, null, 1));
        final HashSet<v0.d_2.c_2> _foreignKeysRegionBranchesParentModel = new HashSet<v0.d_2.c_2>(0);
        final HashSet<v0.d_2.e_2> _indicesRegionBranchesParentModel = new HashSet<v0.d_2.e_2>(0);
        final v0.d_2 _infoRegionBranchesParentModel = new v0.d_2("RegionBranchesParentModel", _columnsRegionBranchesParentModel, _foreignKeysRegionBranchesParentModel, _indicesRegionBranchesParentModel);
        final v0.d_2 _existingRegionBranchesParentModel = v0.d_2.a(db, "RegionBranchesParentModel");
        if (!_infoRegionBranchesParentModel.equals(_existingRegionBranchesParentModel)) {
          return new y_2.c_2(false, "RegionBranchesParentModel(com.weldero.revmap.data.model.other.RegionBranchesParentModel).\n"
                  + " Expected:\n" + _infoRegionBranchesParentModel + "\n"
                  + " Found:\n" + _existingRegionBranchesParentModel);
        }
        final HashMap<String, v0.d_2.a_2> _columnsRegionNameAndCodesParentModel = new HashMap<String, v0.d_2.a_2>(2);
        _columnsRegionNameAndCodesParentModel.put("_id", new v0.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsRegionNameAndCodesParentModel.put("regionNameAndCodes", new v0.d_2.a_2("regionNameAndCodes", "TEXT", true, 0, null, 1));
        final HashSet<v0.d_2.c_2> _foreignKeysRegionNameAndCodesParentModel = new HashSet<v0.d_2.c_2>(0);
        final HashSet<v0.d_2.e_2> _indicesRegionNameAndCodesParentModel = new HashSet<v0.d_2.e_2>(0);
        final v0.d_2 _infoRegionNameAndCodesParentModel = new v0.d_2("RegionNameAndCodesParentModel", _columnsRegionNameAndCodesParentModel, _foreignKeysRegionNameAndCodesParentModel, _indicesRegionNameAndCodesParentModel);
        final v0.d_2 _existingRegionNameAndCodesParentModel = v0.d_2.a(db, "RegionNameAndCodesParentModel");
        if (!_infoRegionNameAndCodesParentModel.equals(_existingRegionNameAndCodesParentModel)) {
          return new y_2.c_2(false, "RegionNameAndCodesParentModel(com.weldero.revmap.data.model.other.RegionNameAndCodesParentModel).\n"
                  + " Expected:\n" + _infoRegionNameAndCodesParentModel + "\n"
                  + " Found:\n" + _existingRegionNameAndCodesParentModel);
        }
        // This is reached only when all eleven tables equal their expected schema.
        return new y_2.c_2(true, null);
      }
    }, "99b443ed1d8b89906b589da5eb0bf6a7", "eb0490fc2c89cd56a83147a527e7f5b4");
    final x0.k_2.b_2 _sqliteConfig = x0.k_2.b_2.a(configuration.a).d(configuration.b).c(_openCallback).b();
    final x0.k_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<u0.b_2> j(final Map<Class<? extends u0.a_2>, u0.a_2> autoMigrationSpecs) {
    // No automatic migrations are declared: the given specs map is not read, and the list is
    // always empty. Arrays.asList() with no arguments gives a fixed-size list, so adding to it
    // throws UnsupportedOperationException.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends u0.a_2>> p() {
    // A new, empty, mutable set is returned on every call.
    final HashSet<Class<? extends u0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends u0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    // Each DAO type maps to the converter list that its implementation class reports. A new map is
    // built on every call.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProductModel.class, ProductModelImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    // The key is ActivityModelDao, but the converters come from ActivityModel, the class that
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
    // The common path returns without taking the lock. The second null test inside
    // synchronized(this) stops two threads that both saw null from each building an instance, so
    // at most one AccountDaoImpl exists per database object.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDaoImpl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public RegionDao regionDao() {
    // This uses the same double-checked pattern as accountDao, as do all the getters below. Each
    // one locks on this database object, so they share a single lock.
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
    if (_activityModelDao != null) {
      return _activityModelDao;
    } else {
      synchronized(this) {
        if(_activityModelDao == null) {
          // The implementation here is ActivityModel, and it is stored in the
          // ActivityModelDao-typed field.
          _activityModelDao = new ActivityModel(this);
        }
        return _activityModelDao;
      }
    }
  }

  @Override
  public CategoryModel categoryModel() {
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
}

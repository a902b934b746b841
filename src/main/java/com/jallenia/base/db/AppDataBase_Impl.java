/*
 * Supplies the concrete AppDataBase. It builds the SQLite open helper whose callback creates,
 * validates and drops the Quit_Smoke_Daily table, wires change tracking to that table, and lazily
 * creates the single DAO. Opening goes through the RoomOpenHelper delegate: createAllTables runs
 * on a fresh file, onValidateSchema compares the live table with the expected columns, and onOpen
 * records the database and starts invalidation tracking before user callbacks run. The version 1
 * passed to the delegate matches the @Database version.
 */
package com.jallenia.base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import selsato.db.dao.SelsaToDailyDao;
import selsato.db.dao.SelsaToDailyDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Created lazily by getSmokeDao; it is volatile so the unlocked fast-path read sees a fully
  // constructed DAO.
  public volatile SelsaToDailyDao _smokeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names must match the @ColumnInfo names in SelsaToDailyData, including the
        // spelling "cigatetteNum".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Quit_Smoke_Daily` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `cigatetteNum` INTEGER NOT NULL, `saveMoney` REAL NOT NULL, `smokeTar` INTEGER NOT NULL)");
        // room_master_table holds one row with id 42, and the hash written into it must equal the
        // first hash passed to RoomOpenHelper below, or opening fails Room's identity check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ea8f52f8317bdc0fc3c7b3feac251af')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped, and user callbacks are then told that a destructive
        // migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `Quit_Smoke_Daily`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before tracking starts and before user onOpen callbacks run, so those
        // callbacks can already use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column is built from name, type, notNull, primary-key position, default and origin;
        // id is the only key column, at position 1, and date is the only nullable column, matching
        // the CREATE TABLE statement above.
        final HashMap<String, TableInfo.Column> _columnsSelsaToDaily = new HashMap<String, TableInfo.Column>(5);
        _columnsSelsaToDaily.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSelsaToDaily.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsSelsaToDaily.put("cigatetteNum", new TableInfo.Column("cigatetteNum", "INTEGER", true, 0, null, 1));
        _columnsSelsaToDaily.put("saveMoney", new TableInfo.Column("saveMoney", "REAL", true, 0, null, 1));
        _columnsSelsaToDaily.put("smokeTar", new TableInfo.Column("smokeTar", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelsaToDaily = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelsaToDaily = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelsaToDaily = new TableInfo("Quit_Smoke_Daily", _columnsSelsaToDaily, _foreignKeysSelsaToDaily, _indicesSelsaToDaily);
        final TableInfo _existingSelsaToDaily = TableInfo.read(_db, "Quit_Smoke_Daily");
        // Any difference in columns, types, nullability, keys or indices fails validation, and the
        // message prints both the expected and the found layout so the difference can be seen.
        if (! _infoSelsaToDaily.equals(_existingSelsaToDaily)) {
          return new RoomOpenHelper.ValidationResult(false, "Quit_Smoke_Daily(com.jallenia.base.db.entity.SelsaToDailyData).\n"
                  + " Expected:\n" + _infoSelsaToDaily + "\n"
                  + " Found:\n" + _existingSelsaToDaily);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0ea8f52f8317bdc0fc3c7b3feac251af", "b5781bb6a3df1936fa16bdfaaa6d1fcd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so only Quit_Smoke_Daily is tracked for change
    // notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Quit_Smoke_Daily");
  }

  @Override
  public void clearAllTables() {
    // Clearing must not run on the main thread. The delete runs inside a transaction, then a full
    // WAL checkpoint follows, and VACUUM runs only when no outer transaction remains, because
    // SQLite rejects VACUUM inside one.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Quit_Smoke_Daily`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SelsaToDailyDao getSmokeDao() {
    // This fast path takes no lock; the synchronized re-check makes two threads racing here still
    // share one DAO instance.
    if (_smokeDao != null) {
      return _smokeDao;
    } else {
      synchronized(this) {
        if(_smokeDao == null) {
          _smokeDao = new SelsaToDailyDaoImpl(this);
        }
        return _smokeDao;
      }
    }
  }
}

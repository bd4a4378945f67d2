/*
 * Implements the PosDatabase schema for Room at version 2, covering TRANSACTIONS_TABLE and
 * ParameterSetting_table. createOpenHelper builds the SQLite open helper. Its delegate creates the
 * tables for a new file, lets registered migrations run for an older one, and then
 * onValidateSchema compares the live tables with the expected columns, indices and keys. The
 * invalidation tracker watches both tables, and clearAllTables empties them in one transaction.
 * The two DAO accessors each create their implementation lazily, once per database object.
 */
package com.pos.pax.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pos.pax.data.models.DAO.ParameterSettingDAO;
import com.pos.pax.data.models.DAO.ParameterSettingDAO_Impl;
import com.pos.pax.data.models.DAO.TransactionsDAO;
import com.pos.pax.data.models.DAO.TransactionsDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PosDatabase_Impl extends PosDatabase {
  // Volatile so that the unlocked read in trDAO sees a fully built object that was written under
  // the lock.
  public volatile TransactionsDAO _transactionsDAO;

  public volatile ParameterSettingDAO _parameterSettingDAO;

  // Room calls this while building the database. The returned helper opens the file named in the
  // configuration and routes lifecycle events through the delegate, whose version 2 must equal the
  // @Database version.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings passed after the delegate are the expected identity hash, which
    // createAllTables also writes, and a legacy hash that Room also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must mirror the validation map below. ID is the key and STATUS is NOT NULL; every other
        // column is nullable TEXT, including DISCOUNT, which version-1 files get through
        // migration1To2 instead.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TRANSACTIONS_TABLE` (`ID` INTEGER NOT NULL, `TRANSACTION_TYPE` TEXT, `PAN` TEXT, `AMOUNT` TEXT, `REQUEST_DATE` TEXT, `RESPONSE_DATE` TEXT, `RESPONSE_TIME` TEXT, `RESPONSE_CODE` TEXT, `TERMINAL_ID` TEXT, `INTERNAL_REF_ID` TEXT, `PAYER_ID` TEXT, `RRN` TEXT, `ACCOUNT_ID` TEXT, `REVERSE_REASON_CODE` TEXT, `PAYMENT_DETAILS` TEXT, `SESSION_ID` TEXT, `APPLICATION_ID` TEXT, `BILL_PAYMENT` TEXT, `BILL_ID` TEXT, `CHARGE` TEXT, `THIRD_PARTY_DETAILS` TEXT, `ADDITINAL_DATA` TEXT, `STATUS` INTEGER NOT NULL, `DISCOUNT` TEXT, PRIMARY KEY(`ID`))");
        // A second row with the same INTERNAL_REF_ID causes a uniqueness conflict, handled by
        // whatever strategy the inserting DAO method uses. SQLite still allows several rows where
        // it is NULL.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TRANSACTIONS_TABLE_INTERNAL_REF_ID` ON `TRANSACTIONS_TABLE` (`INTERNAL_REF_ID`)");
        // Apart from the id key, PASSWORD_COUNT is the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParameterSetting_table` (`id` INTEGER NOT NULL, `SERVER_IP` TEXT, `SERVER_PORT` TEXT, `SECOND_SERVER_IP` TEXT, `SECOND_SERVER_PORT` TEXT, `CONNECTION_TYPE` TEXT, `TERMINAL_ID` TEXT, `TERMINAL_NAME` TEXT, `MERCHANT_ID` TEXT, `MERCHANT_NAME` TEXT, `MERCHANT_PASSWORD` TEXT, `MERCHANT_TEL` TEXT, `MERCHANT_MESSAGE` TEXT, `PASSWORD_COUNT` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Row 42 stores the identity hash that later opens compare with the hash given to
        // RoomOpenHelper, so a schema change made without a version bump is caught.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e23d10090a49d043d0a9d3d7054246e9')");
      }

      // Used when Room recreates the file instead of migrating it. room_master_table is not
      // dropped because createAllTables rewrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TRANSACTIONS_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `ParameterSetting_table`");
      }

      // Forwards first-time creation to the callbacks registered on the builder. mCallbacks is
      // null when none were added, hence the check.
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
        // mDatabase is set before the callbacks run so that code inside them can query through
        // this object. The tracker needs the open connection, so it is initialised here.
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
        // Removes Room's FTS sync triggers before migrating so they cannot interfere with altered
        // tables. This schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migrating, since no FTS triggers are used.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after creation or migration. It returns a failing result for the first table whose
      // live structure differs, so ParameterSetting_table is checked only when TRANSACTIONS_TABLE
      // matches. Room then throws with the Expected/Found text.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTRANSACTIONSTABLE = new HashMap<String, TableInfo.Column>(24);
        // The arguments are name, declared type, NOT NULL flag, position in the primary key (1 for
        // the single key column, 0 otherwise), default value and its source.
        _columnsTRANSACTIONSTABLE.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("TRANSACTION_TYPE", new TableInfo.Column("TRANSACTION_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("PAN", new TableInfo.Column("PAN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("AMOUNT", new TableInfo.Column("AMOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("REQUEST_DATE", new TableInfo.Column("REQUEST_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("RESPONSE_DATE", new TableInfo.Column("RESPONSE_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("RESPONSE_TIME", new TableInfo.Column("RESPONSE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("RESPONSE_CODE", new TableInfo.Column("RESPONSE_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("TERMINAL_ID", new TableInfo.Column("TERMINAL_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("INTERNAL_REF_ID", new TableInfo.Column("INTERNAL_REF_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("PAYER_ID", new TableInfo.Column("PAYER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("RRN", new TableInfo.Column("RRN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("ACCOUNT_ID", new TableInfo.Column("ACCOUNT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("REVERSE_REASON_CODE", new TableInfo.Column("REVERSE_REASON_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("PAYMENT_DETAILS", new TableInfo.Column("PAYMENT_DETAILS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("SESSION_ID", new TableInfo.Column("SESSION_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("APPLICATION_ID", new TableInfo.Column("APPLICATION_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("BILL_PAYMENT", new TableInfo.Column("BILL_PAYMENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("BILL_ID", new TableInfo.Column("BILL_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("CHARGE", new TableInfo.Column("CHARGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("THIRD_PARTY_DETAILS", new TableInfo.Column("THIRD_PARTY_DETAILS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("ADDITINAL_DATA", new TableInfo.Column("ADDITINAL_DATA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // STATUS is flagged non-null to match the NOT NULL in the create statement. A mismatch in
        // either place fails validation.
        _columnsTRANSACTIONSTABLE.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRANSACTIONSTABLE.put("DISCOUNT", new TableInfo.Column("DISCOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRANSACTIONSTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTRANSACTIONSTABLE = new HashSet<TableInfo.Index>(1);
        // Index name, uniqueness and column list are compared too, so changing this index in only
        // one of the two places fails the check.
        _indicesTRANSACTIONSTABLE.add(new TableInfo.Index("index_TRANSACTIONS_TABLE_INTERNAL_REF_ID", true, Arrays.asList("INTERNAL_REF_ID")));
        final TableInfo _infoTRANSACTIONSTABLE = new TableInfo("TRANSACTIONS_TABLE", _columnsTRANSACTIONSTABLE, _foreignKeysTRANSACTIONSTABLE, _indicesTRANSACTIONSTABLE);
        // Reads columns, foreign keys and indices from the live file. A missing table yields empty
        // sets, which never equal the expected ones.
        final TableInfo _existingTRANSACTIONSTABLE = TableInfo.read(_db, "TRANSACTIONS_TABLE");
        // For example, if DISCOUNT were absent, the 24 expected columns would not equal the 23
        // found, and opening would fail here.
        if (! _infoTRANSACTIONSTABLE.equals(_existingTRANSACTIONSTABLE)) {
          return new RoomOpenHelper.ValidationResult(false, "TRANSACTIONS_TABLE(com.pos.pax.data.models.entity.Transactions).\n"
                  + " Expected:\n" + _infoTRANSACTIONSTABLE + "\n"
                  + " Found:\n" + _existingTRANSACTIONSTABLE);
        }
        // The same comparison for the 14-column settings table, which declares no indices or
        // foreign keys.
        final HashMap<String, TableInfo.Column> _columnsParameterSettingtable = new HashMap<String, TableInfo.Column>(14);
        _columnsParameterSettingtable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("SERVER_IP", new TableInfo.Column("SERVER_IP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("SERVER_PORT", new TableInfo.Column("SERVER_PORT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("SECOND_SERVER_IP", new TableInfo.Column("SECOND_SERVER_IP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("SECOND_SERVER_PORT", new TableInfo.Column("SECOND_SERVER_PORT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("CONNECTION_TYPE", new TableInfo.Column("CONNECTION_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("TERMINAL_ID", new TableInfo.Column("TERMINAL_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("TERMINAL_NAME", new TableInfo.Column("TERMINAL_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("MERCHANT_ID", new TableInfo.Column("MERCHANT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("MERCHANT_NAME", new TableInfo.Column("MERCHANT_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("MERCHANT_PASSWORD", new TableInfo.Column("MERCHANT_PASSWORD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("MERCHANT_TEL", new TableInfo.Column("MERCHANT_TEL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("MERCHANT_MESSAGE", new TableInfo.Column("MERCHANT_MESSAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameterSettingtable.put("PASSWORD_COUNT", new TableInfo.Column("PASSWORD_COUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParameterSettingtable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParameterSettingtable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParameterSettingtable = new TableInfo("ParameterSetting_table", _columnsParameterSettingtable, _foreignKeysParameterSettingtable, _indicesParameterSettingtable);
        final TableInfo _existingParameterSettingtable = TableInfo.read(_db, "ParameterSetting_table");
        if (! _infoParameterSettingtable.equals(_existingParameterSettingtable)) {
          return new RoomOpenHelper.ValidationResult(false, "ParameterSetting_table(com.pos.pax.data.models.entity.ParameterSetting).\n"
                  + " Expected:\n" + _infoParameterSettingtable + "\n"
                  + " Found:\n" + _existingParameterSettingtable);
        }
        // Both tables match, so opening goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e23d10090a49d043d0a9d3d7054246e9", "d5b17eb33d4a03221385199475814294");
    // Combines the file name and the callback above into what the helper factory needs. The name
    // is the path passed to Room.databaseBuilder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration. When none is set, Room uses the framework
    // SQLite helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the two base tables
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Changes to either listed table are reported to observers registered for that table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TRANSACTIONS_TABLE","ParameterSetting_table");
  }

  @Override
  public void clearAllTables() {
    // Returns early when main-thread queries are allowed, which PosDatabase.getDatabase enables.
    // Otherwise it throws on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure rolls back and leaves neither table
      // emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TRANSACTIONS_TABLE`");
      _db.execSQL("DELETE FROM `ParameterSetting_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, so the write-ahead log is checkpointed even
      // when a delete threw. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection, such as when clearAllTables is called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The unlocked check handles the common case cheaply. The check repeated under the lock stops
  // two racing threads from each creating a DAO.
  @Override
  public TransactionsDAO trDAO() {
    if (_transactionsDAO != null) {
      return _transactionsDAO;
    } else {
      synchronized(this) {
        if(_transactionsDAO == null) {
          _transactionsDAO = new TransactionsDAO_Impl(this);
        }
        return _transactionsDAO;
      }
    }
  }

  // Uses the same lazy, locked, single creation as trDAO, here for the settings DAO.
  @Override
  public ParameterSettingDAO paramDAO() {
    if (_parameterSettingDAO != null) {
      return _parameterSettingDAO;
    } else {
      synchronized(this) {
        if(_parameterSettingDAO == null) {
          _parameterSettingDAO = new ParameterSettingDAO_Impl(this);
        }
        return _parameterSettingDAO;
      }
    }
  }
}

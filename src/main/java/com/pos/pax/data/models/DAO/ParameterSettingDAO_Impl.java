/*
 * Stores and reads ParameterSetting rows in ParameterSetting_table through Room. The constructor
 * builds three statement adapters once, and they turn an entity into bound SQL for insert, delete
 * and update. Two queries map rows back into new ParameterSetting objects. Each write runs in its
 * own transaction, which commits only when the adapter call returns normally, so an exception
 * rolls the change back. Insert and update bind the fourteen columns by position in the same
 * order, while the readers look columns up by name, so a new column has to be added to each
 * statement, each bind method and both readers.
 */
package com.pos.pax.data.models.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pos.pax.data.models.entity.ParameterSetting;

import java.util.ArrayList;
import java.util.List;

public final class ParameterSettingDAO_Impl implements ParameterSettingDAO {
    /**
     * Shared by the three adapters, which compile their statements against it, and by every method
     * here for transactions and queries.
     */
    public final RoomDatabase database;

    /**
     * Binds all fourteen columns; within this class only insertTask uses it.
     */
    public final EntityInsertionAdapter<ParameterSetting> insertAdapter;

    /**
     * Binds only the id, so a delete matches by id alone and ignores every other field of the
     * passed entity.
     */
    public final EntityDeletionOrUpdateAdapter<ParameterSetting> deleteAdapter;

    /**
     * Binds fifteen parameters: the fourteen column values, then the id again for the WHERE
     * clause.
     */
    public final EntityDeletionOrUpdateAdapter<ParameterSetting> updateAdapter;

    public ParameterSettingDAO_Impl(RoomDatabase _db) {
        this.database = _db;
        // Under INSERT OR ABORT a constraint violation aborts the statement and surfaces as an
        // exception, so insertTask's transaction is never marked successful and is rolled back.
        this.insertAdapter = new EntityInsertionAdapter<ParameterSetting>(_db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `ParameterSetting_table` (`id`,`SERVER_IP`,`SERVER_PORT`,`SECOND_SERVER_IP`,`SECOND_SERVER_PORT`,`CONNECTION_TYPE`,`TERMINAL_ID`,`TERMINAL_NAME`,`MERCHANT_ID`,`MERCHANT_NAME`,`MERCHANT_PASSWORD`,`MERCHANT_TEL`,`MERCHANT_MESSAGE`,`PASSWORD_COUNT`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ParameterSetting value) {
                // Parameter indexes are 1-based and must follow the column order in createQuery; a
                // null id is bound as NULL explicitly so that every placeholder receives a value.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }

                if (value.getServerIP() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getServerIP());
                }

                if (value.getServerPort() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getServerPort());
                }

                if (value.getSecondServerIP() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSecondServerIP());
                }

                if (value.getSecondServerPort() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSecondServerPort());
                }

                if (value.getConnectionType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getConnectionType());
                }

                // Terminal id, merchant id and merchant password pass through a temporary but are
                // bound unchanged as plain strings, exactly like the other text fields.
                if (value.getTerminalId() == null) {
                    stmt.bindNull(7);
                } else {
                    String _tmp;
                    _tmp = value.getTerminalId();
                    stmt.bindString(7, _tmp);
                }

                if (value.getTerminalName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTerminalName());
                }

                if (value.getMerchantId() == null) {
                    stmt.bindNull(9);
                } else {
                    String _tmp_1;
                    _tmp_1 = value.getMerchantId();
                    stmt.bindString(9, _tmp_1);
                }

                if (value.getMerchantName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMerchantName());
                }

                if (value.getMerchantPassword() == null) {
                    stmt.bindNull(11);
                } else {
                    String _tmp_2;
                    _tmp_2 = value.getMerchantPassword();
                    stmt.bindString(11, _tmp_2);
                }

                if (value.getMerchantTelnumber() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMerchantTelnumber());
                }

                if (value.getMerchantMessage() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMerchantMessage());
                }

                // The password count has no null branch, so this adapter always writes an integer
                // to PASSWORD_COUNT and never NULL.
                stmt.bindLong(14, value.getMerchantPasswordEntryCount());
            }
        };
        // With a null id the WHERE clause becomes id = NULL, which SQL never treats as true, so
        // nothing is deleted and no error is raised.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ParameterSetting>(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ParameterSetting_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ParameterSetting value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        // Every column of the row whose id matches is overwritten, including id with its own
        // value; a field left null in the entity sets its column to NULL rather than keeping the
        // stored value.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ParameterSetting>(_db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ParameterSetting_table` SET `id` = ?,`SERVER_IP` = ?,`SERVER_PORT` = ?,`SECOND_SERVER_IP` = ?,`SECOND_SERVER_PORT` = ?,`CONNECTION_TYPE` = ?,`TERMINAL_ID` = ?,`TERMINAL_NAME` = ?,`MERCHANT_ID` = ?,`MERCHANT_NAME` = ?,`MERCHANT_PASSWORD` = ?,`MERCHANT_TEL` = ?,`MERCHANT_MESSAGE` = ?,`PASSWORD_COUNT` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ParameterSetting value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }

                if (value.getServerIP() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getServerIP());
                }

                if (value.getServerPort() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getServerPort());
                }

                if (value.getSecondServerIP() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSecondServerIP());
                }

                if (value.getSecondServerPort() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSecondServerPort());
                }

                if (value.getConnectionType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getConnectionType());
                }

                if (value.getTerminalId() == null) {
                    stmt.bindNull(7);
                } else {
                    String _tmp;
                    _tmp = value.getTerminalId();
                    stmt.bindString(7, _tmp);
                }

                if (value.getTerminalName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTerminalName());
                }

                if (value.getMerchantId() == null) {
                    stmt.bindNull(9);
                } else {
                    String _tmp_1;
                    _tmp_1 = value.getMerchantId();
                    stmt.bindString(9, _tmp_1);
                }

                if (value.getMerchantName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMerchantName());
                }

                if (value.getMerchantPassword() == null) {
                    stmt.bindNull(11);
                } else {
                    String _tmp_2;
                    _tmp_2 = value.getMerchantPassword();
                    stmt.bindString(11, _tmp_2);
                }

                if (value.getMerchantTelnumber() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMerchantTelnumber());
                }

                if (value.getMerchantMessage() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMerchantMessage());
                }

                stmt.bindLong(14, value.getMerchantPasswordEntryCount());

                // Parameter 15 feeds WHERE and carries the same id as parameter 1; a null id
                // matches no row, so the update changes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getId());
                }
            }
        };
    }

    @Override
    public Long insertTask(final ParameterSetting param) {
        // Fails fast if called from a coroutine context inherited from a suspending Room
        // transaction, which this blocking method may not join.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the rowid that SQLite reports for the new row.
            Long _result = this.insertAdapter.insertAndReturnId(param);
            // Marking success before endTransaction is what commits the insert; if
            // insertAndReturnId throws, this line is skipped and the finally block rolls the
            // insert back.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteTask(final ParameterSetting task) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the id and runs the delete; the affected-row count it returns is
            // discarded, so deleting a row that does not exist is not reported.
            this.deleteAdapter.handle(task);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateTask(final ParameterSetting task) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // As with delete, the count of updated rows is dropped, so updating an entity whose id
            // is not stored silently changes nothing.
            this.updateAdapter.handle(task);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ParameterSetting> fetchAllTasks() {
        // Returns every row with the highest id first; an empty table gives an empty list, never
        // null.
        final String _sql = "SELECT * FROM ParameterSetting_table ORDER BY id desc";
        // Takes a pooled query object with zero arguments; the finally block releases it so the
        // pool gets it back even when reading fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Column positions are resolved by name once before the loop, so the column order of
            // SELECT * does not matter; a missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerIP = CursorUtil.getColumnIndexOrThrow(_cursor, "SERVER_IP");
            final int _cursorIndexOfServerPort = CursorUtil.getColumnIndexOrThrow(_cursor, "SERVER_PORT");
            final int _cursorIndexOfSecondServerIP = CursorUtil.getColumnIndexOrThrow(_cursor, "SECOND_SERVER_IP");
            final int _cursorIndexOfSecondServerPort = CursorUtil.getColumnIndexOrThrow(_cursor, "SECOND_SERVER_PORT");
            final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "CONNECTION_TYPE");
            final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
            final int _cursorIndexOfTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_NAME");
            final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANT_ID");
            final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANT_NAME");
            final int _cursorIndexOfMerchantPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANT_PASSWORD");
            final int _cursorIndexOfMerchantTelnumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANT_TEL");
            final int _cursorIndexOfMerchantMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANT_MESSAGE");
            final int _cursorIndexOfMerchantPasswordEntryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PASSWORD_COUNT");
            // Sized to the cursor's row count, so the list does not need to grow while it is
            // filled.
            final List<ParameterSetting> _result = new ArrayList<ParameterSetting>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ParameterSetting _item;
                _item = new ParameterSetting();
                final Long _tmpId;
                // id goes through isNull because a primitive getLong cannot represent NULL; the
                // text columns need no check since getString returns null for a NULL value.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpServerIP;
                _tmpServerIP = _cursor.getString(_cursorIndexOfServerIP);
                _item.setServerIP(_tmpServerIP);
                final String _tmpServerPort;
                _tmpServerPort = _cursor.getString(_cursorIndexOfServerPort);
                _item.setServerPort(_tmpServerPort);
                final String _tmpSecondServerIP;
                _tmpSecondServerIP = _cursor.getString(_cursorIndexOfSecondServerIP);
                _item.setSecondServerIP(_tmpSecondServerIP);
                final String _tmpSecondServerPort;
                _tmpSecondServerPort = _cursor.getString(_cursorIndexOfSecondServerPort);
                _item.setSecondServerPort(_tmpSecondServerPort);
                final String _tmpConnectionType;
                _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
                _item.setConnectionType(_tmpConnectionType);
                final String _tmpTerminalId;
                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                _item.setTerminalId(_tmpTerminalId);
                final String _tmpTerminalName;
                _tmpTerminalName = _cursor.getString(_cursorIndexOfTerminalName);
                _item.setTerminalName(_tmpTerminalName);
                final String _tmpMerchantId;
                _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
                _item.setMerchantId(_tmpMerchantId);
                final String _tmpMerchantName;
                _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
                _item.setMerchantName(_tmpMerchantName);
                final String _tmpMerchantPassword;
                _tmpMerchantPassword = _cursor.getString(_cursorIndexOfMerchantPassword);
                _item.setMerchantPassword(_tmpMerchantPassword);
                final String _tmpMerchantTelnumber;
                _tmpMerchantTelnumber = _cursor.getString(_cursorIndexOfMerchantTelnumber);
                _item.setMerchantTelnumber(_tmpMerchantTelnumber);
                final String _tmpMerchantMessage;
                _tmpMerchantMessage = _cursor.getString(_cursorIndexOfMerchantMessage);
                _item.setMerchantMessage(_tmpMerchantMessage);
                final int _tmpMerchantPasswordEntryCount;
                // Read as a primitive int, matching insert and update, which always bind this
                // column as a number.
                _tmpMerchantPasswordEntryCount = _cursor.getInt(_cursorIndexOfMerchantPasswordEntryCount);
                _item.setMerchantPasswordEntryCount(_tmpMerchantPasswordEntryCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both steps run on every path, including an exception thrown by a column lookup, so
            // neither the cursor nor the pooled statement leaks.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ParameterSetting getConfig() {
        // Descending id with LIMIT 1 yields the newest row; with stored ids 2, 5 and 9 it returns
        // the row with id 9.
        final String _sql = "SELECT * FROM ParameterSetting_table ORDER BY id desc LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerIP = CursorUtil.getColumnIndexOrThrow(_cursor, "SERVER_IP");
            final int _cursorIndexOfServerPort = CursorUtil.getColumnIndexOrThrow(_cursor, "SERVER_PORT");
            final int _cursorIndexOfSecondServerIP = CursorUtil.getColumnIndexOrThrow(_cursor, "SECOND_SERVER_IP");
            final int _cursorIndexOfSecondServerPort = CursorUtil.getColumnIndexOrThrow(_cursor, "SECOND_SERVER_PORT");
            final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "CONNECTION_TYPE");
            final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
            final int _cursorIndexOfTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_NAME");
            final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANT_ID");
            final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANT_NAME");
            final int _cursorIndexOfMerchantPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANT_PASSWORD");
            final int _cursorIndexOfMerchantTelnumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANT_TEL");
            final int _cursorIndexOfMerchantMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANT_MESSAGE");
            final int _cursorIndexOfMerchantPasswordEntryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PASSWORD_COUNT");
            final ParameterSetting _result;
            // moveToFirst is false when the table is empty, and then null is returned, so callers
            // must handle a missing configuration.
            if (_cursor.moveToFirst()) {
                _result = new ParameterSetting();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpServerIP;
                _tmpServerIP = _cursor.getString(_cursorIndexOfServerIP);
                _result.setServerIP(_tmpServerIP);
                final String _tmpServerPort;
                _tmpServerPort = _cursor.getString(_cursorIndexOfServerPort);
                _result.setServerPort(_tmpServerPort);
                final String _tmpSecondServerIP;
                _tmpSecondServerIP = _cursor.getString(_cursorIndexOfSecondServerIP);
                _result.setSecondServerIP(_tmpSecondServerIP);
                final String _tmpSecondServerPort;
                _tmpSecondServerPort = _cursor.getString(_cursorIndexOfSecondServerPort);
                _result.setSecondServerPort(_tmpSecondServerPort);
                final String _tmpConnectionType;
                _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
                _result.setConnectionType(_tmpConnectionType);
                final String _tmpTerminalId;
                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                _result.setTerminalId(_tmpTerminalId);
                final String _tmpTerminalName;
                _tmpTerminalName = _cursor.getString(_cursorIndexOfTerminalName);
                _result.setTerminalName(_tmpTerminalName);
                final String _tmpMerchantId;
                _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
                _result.setMerchantId(_tmpMerchantId);
                final String _tmpMerchantName;
                _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
                _result.setMerchantName(_tmpMerchantName);
                final String _tmpMerchantPassword;
                _tmpMerchantPassword = _cursor.getString(_cursorIndexOfMerchantPassword);
                _result.setMerchantPassword(_tmpMerchantPassword);
                final String _tmpMerchantTelnumber;
                _tmpMerchantTelnumber = _cursor.getString(_cursorIndexOfMerchantTelnumber);
                _result.setMerchantTelnumber(_tmpMerchantTelnumber);
                final String _tmpMerchantMessage;
                _tmpMerchantMessage = _cursor.getString(_cursorIndexOfMerchantMessage);
                _result.setMerchantMessage(_tmpMerchantMessage);
                final int _tmpMerchantPasswordEntryCount;
                _tmpMerchantPasswordEntryCount = _cursor.getInt(_cursorIndexOfMerchantPasswordEntryCount);
                _result.setMerchantPasswordEntryCount(_tmpMerchantPasswordEntryCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

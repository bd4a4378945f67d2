/*
 * Stores, changes and looks up rows of TRANSACTIONS_TABLE through Room on Android's SQLite,
 * turning each row into a Transactions object and back by column name and bind position. Insert,
 * delete and update each run one prepared adapter inside a database transaction that commits only
 * if the write returns normally. Direct reads bind their arguments, map the cursor on the caller's
 * thread and release the pooled statement in a finally block. LiveData reads keep their bound
 * statement and rerun it whenever Room reports a change to TRANSACTIONS_TABLE. Report reads return
 * per-type counts and sums, or a bare count.
 */
package com.pos.pax.data.models.DAO;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pos.pax.data.models.entity.TotalReportResult;
import com.pos.pax.data.models.entity.Transactions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TransactionsDAO over a single RoomDatabase. Its four fields are final and set once in
 * the constructor. Each query method acquires, binds and releases its own statement, so no query
 * leaves per-call state behind in the instance. The unchecked-warning suppression covers the whole
 * class.
 */
@SuppressWarnings("unchecked")
public final class TransactionsDAO_Impl implements TransactionsDAO {
    /**
     * Database handle used for every transaction, cursor query and LiveData registration below.
     * The LiveData Callables reach it through the enclosing instance, so each LiveData handed out
     * keeps this database reachable for as long as it exists.
     */
    public final RoomDatabase __db;

    /**
     * Writes a whole Transactions object as a new row. insertTask is its only user here and relies
     * on it to report the new row id.
     */
    public final EntityInsertionAdapter<Transactions> __insertionAdapterOfTransactions;

    /**
     * Deletes by ID alone, so only getId() of the object passed to deleteTask decides which row
     * goes.
     */
    public final EntityDeletionOrUpdateAdapter<Transactions> __deletionAdapterOfTransactions;

    /**
     * Rewrites all 24 columns of the row whose ID matches and is used by updateTask. It binds the
     * object's ID twice: once as the new value and once as the key.
     */
    public final EntityDeletionOrUpdateAdapter<Transactions> __updateAdapterOfTransactions;

    /**
     * Builds the three write adapters. No SQL runs here; each adapter only keeps its statement
     * text and binding logic until a write method first uses it.
     */
    public TransactionsDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter. createQuery and bind must agree on order, because bind writes by
        // position and not by column name.
        this.__insertionAdapterOfTransactions = new EntityInsertionAdapter<Transactions>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a repeated key, stop this one
                // statement, undo its partial change and raise an exception. Changes from earlier
                // statements in the same transaction are kept by SQLite, but insertTask never
                // marks its transaction successful on that path, so everything rolls back. Slots
                // run 1 to 24 in the order of the column list: slot 1 is ID, slot 10
                // INTERNAL_REF_ID, slot 23 STATUS and slot 24 DISCOUNT.
                return "INSERT OR ABORT INTO `TRANSACTIONS_TABLE` (`ID`,`TRANSACTION_TYPE`,`PAN`,`AMOUNT`,`REQUEST_DATE`,`RESPONSE_DATE`,`RESPONSE_TIME`,`RESPONSE_CODE`,`TERMINAL_ID`,`INTERNAL_REF_ID`,`PAYER_ID`,`RRN`,`ACCOUNT_ID`,`REVERSE_REASON_CODE`,`PAYMENT_DETAILS`,`SESSION_ID`,`APPLICATION_ID`,`BILL_PAYMENT`,`BILL_ID`,`CHARGE`,`THIRD_PARTY_DETAILS`,`ADDITINAL_DATA`,`STATUS`,`DISCOUNT`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one object into the statement by position. Each nullable field is checked
            // first, because bindString rejects a Java null and unboxing a null Long for bindLong
            // would throw. The null branch stores SQL NULL instead. Adding a column means adding a
            // slot here, a name in createQuery, the same pair in the update adapter, and a read in
            // every row mapper, all in matching order.
            @Override
            public void bind(SupportSQLiteStatement stmt, Transactions value) {
                // A null ID is written as SQL NULL. insertAndReturnId still reports the rowid that
                // SQLite gives the new row.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getTransactionType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTransactionType());
                }
                if (value.getPan() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPan());
                }
                if (value.getAmount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAmount());
                }
                if (value.getRequestDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRequestDate());
                }
                if (value.getResponseDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getResponseDate());
                }
                if (value.getResponseTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getResponseTime());
                }
                if (value.getResponseCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getResponseCode());
                }
                if (value.getTerminalId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTerminalId());
                }
                if (value.getInternalRefrenceId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getInternalRefrenceId());
                }
                if (value.getPayerId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPayerId());
                }
                if (value.getRRN() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getRRN());
                }
                if (value.getAccountId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAccountId());
                }
                if (value.getReverseReasonCode() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getReverseReasonCode());
                }
                if (value.getPaymentDetails() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPaymentDetails());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSessionId());
                }
                if (value.getApplicationId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getApplicationId());
                }
                if (value.getBillPayment() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBillPayment());
                }
                if (value.getBillID() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getBillID());
                }
                if (value.getCharge() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCharge());
                }
                if (value.getThirdPartyDetails() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getThirdPartyDetails());
                }
                if (value.getAdditinalData() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getAdditinalData());
                }
                // STATUS is bound without a null check, as a number through bindLong. Every row
                // mapper below reads it back with getInt.
                stmt.bindLong(23, value.getStatus());
                if (value.getDiscount() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getDiscount());
                }
            }
        };
        this.__deletionAdapterOfTransactions = new EntityDeletionOrUpdateAdapter<Transactions>(__db) {
            @Override
            public String createQuery() {
                // The row is chosen by ID only; the other 23 fields of the passed object are
                // ignored. An object changed in memory since it was read therefore still deletes
                // the stored row that has its ID.
                return "DELETE FROM `TRANSACTIONS_TABLE` WHERE `ID` = ?";
            }

            // Binds the single key slot, using the same null rule as the insert adapter.
            @Override
            public void bind(SupportSQLiteStatement stmt, Transactions value) {
                // A null ID binds NULL, and ID = NULL is never true in SQL. Deleting an object
                // that was never given an id therefore removes nothing and reports no error.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfTransactions = new EntityDeletionOrUpdateAdapter<Transactions>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT gives the same conflict behaviour as the insert: the statement is
                // undone and an exception is raised. Every column is overwritten, including ID
                // with its own value. A field left null in the object therefore becomes NULL in
                // the row, so a partial change has to start from an object read back from the
                // table.
                return "UPDATE OR ABORT `TRANSACTIONS_TABLE` SET `ID` = ?,`TRANSACTION_TYPE` = ?,`PAN` = ?,`AMOUNT` = ?,`REQUEST_DATE` = ?,`RESPONSE_DATE` = ?,`RESPONSE_TIME` = ?,`RESPONSE_CODE` = ?,`TERMINAL_ID` = ?,`INTERNAL_REF_ID` = ?,`PAYER_ID` = ?,`RRN` = ?,`ACCOUNT_ID` = ?,`REVERSE_REASON_CODE` = ?,`PAYMENT_DETAILS` = ?,`SESSION_ID` = ?,`APPLICATION_ID` = ?,`BILL_PAYMENT` = ?,`BILL_ID` = ?,`CHARGE` = ?,`THIRD_PARTY_DETAILS` = ?,`ADDITINAL_DATA` = ?,`STATUS` = ?,`DISCOUNT` = ? WHERE `ID` = ?";
            }

            // Slots 1 to 24 follow the SET list, which uses the same column order as the insert,
            // and slot 25 is the WHERE key.
            @Override
            public void bind(SupportSQLiteStatement stmt, Transactions value) {
                // Slot 1 writes ID back onto itself. It comes from the same getId() call result as
                // the key in slot 25, so the row keeps its id.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getTransactionType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTransactionType());
                }
                if (value.getPan() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPan());
                }
                if (value.getAmount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAmount());
                }
                if (value.getRequestDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRequestDate());
                }
                if (value.getResponseDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getResponseDate());
                }
                if (value.getResponseTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getResponseTime());
                }
                if (value.getResponseCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getResponseCode());
                }
                if (value.getTerminalId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTerminalId());
                }
                if (value.getInternalRefrenceId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getInternalRefrenceId());
                }
                if (value.getPayerId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPayerId());
                }
                if (value.getRRN() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getRRN());
                }
                if (value.getAccountId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAccountId());
                }
                if (value.getReverseReasonCode() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getReverseReasonCode());
                }
                if (value.getPaymentDetails() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPaymentDetails());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSessionId());
                }
                if (value.getApplicationId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getApplicationId());
                }
                if (value.getBillPayment() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBillPayment());
                }
                if (value.getBillID() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getBillID());
                }
                if (value.getCharge() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCharge());
                }
                if (value.getThirdPartyDetails() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getThirdPartyDetails());
                }
                if (value.getAdditinalData() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getAdditinalData());
                }
                // STATUS again goes in unchecked as slot 23, matching the insert adapter's
                // position.
                stmt.bindLong(23, value.getStatus());
                if (value.getDiscount() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getDiscount());
                }
                // Slot 25 repeats getId() for the WHERE clause. With a null ID no row matches and
                // the update changes nothing, without raising an error.
                if (value.getId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getId());
                }
            }
        };
    }

    /**
     * Inserts one row and returns the rowid SQLite assigned, boxed from the adapter's long. On a
     * constraint conflict the exception leaves the method before the return, so callers never see
     * a partial or placeholder id on that path.
     */
    @Override
    public Long insertTask(Transactions transactions) {
        // Room check that throws if this blocking call is made from inside a transaction opened
        // through Room's suspending API, before any write starts.
        __db.assertNotSuspendingTransaction();
        // Even a single insert runs in an explicit transaction. If the caller already holds one,
        // Android nests this one inside it, and the outer transaction decides whether anything is
        // committed.
        __db.beginTransaction();
        try {
            // Runs bind and executes the INSERT on the adapter's reusable statement. A conflict
            // throws from here, which skips the next line so that the finally block rolls back.
            long _result = __insertionAdapterOfTransactions.insertAndReturnId(transactions);
            // Marks the transaction for commit. It must come after the write and before
            // endTransaction; anything that could throw should not be placed between it and the
            // finally.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits when marked, otherwise rolls back. After a commit, Room's invalidation
            // tracker can refresh the LiveData queries below that watch TRANSACTIONS_TABLE.
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row whose ID equals the object's id, inside its own transaction, with the same
     * begin, mark and end order as insertTask.
     */
    @Override
    public void deleteTask(Transactions transactions) {
        // Same suspending-transaction guard as insertTask, run before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns how many rows were deleted, but the count is dropped. A caller cannot
            // tell a removed row from one that was already gone.
            __deletionAdapterOfTransactions.handle(transactions);
            __db.setTransactionSuccessful();
        } finally {
            // Rolls back if handle threw, since the success mark was never set.
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the stored row that shares the object's ID, in its own transaction. If no row has
     * that ID, nothing changes and no error is raised.
     */
    @Override
    public void updateTask(Transactions transactions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // As with delete, the affected-row count from handle is discarded, so a missed ID is
            // silent.
            __updateAdapterOfTransactions.handle(transactions);
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction in finally so a failed update never leaves it open on this
            // thread.
            __db.endTransaction();
        }
    }

    /**
     * Observable lookup by INTERNAL_REF_ID. The query has no ORDER BY or LIMIT, so when several
     * rows share the reference, the one mapped is whichever SQLite returns first; the query does
     * not fix that choice. Emits null when no row matches.
     */
    @Override
    public LiveData<Transactions> findByRefIdLive(final String internalRefrenceId) {
        // The named placeholder is bound by position, so its name does not have to match the Java
        // parameter.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE INTERNAL_REF_ID =:internalRefrenceId";
        // Takes a pooled statement with one argument slot. Because the LiveData reruns this
        // statement after each change, it is released only in the Callable's finalize, not after
        // the first query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null reference binds NULL. INTERNAL_REF_ID = NULL is never true, so the LiveData then
        // emits null on every run.
        if (internalRefrenceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, internalRefrenceId);
        }
        // Registers the Callable with Room's invalidation tracker for TRANSACTIONS_TABLE. Room
        // runs call() on its query executor while the LiveData has active observers, and again
        // after each committed change to that table. The false argument means call() is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSACTIONS_TABLE"}, false, new Callable<Transactions>() {
            // Returns the statement to Room's pool when the Callable is garbage-collected. That
            // can only happen after the LiveData itself is unreachable, and the exact moment is up
            // to the collector.
            @Override
            public void finalize() {
                _statement.release();
            }

            // Runs on Room's executor each time, reusing the same bound statement, and maps at
            // most the first row of the result.
            @Override
            public Transactions call() throws Exception {
                // The false flag asks DBUtil not to copy the cursor into memory, so this live
                // cursor must be closed in the finally below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are looked up by name once per run. getColumnIndexOrThrow
                    // throws IllegalArgumentException if a named column is absent, so renaming a
                    // column needs a matching change in every mapper in this class.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
                    final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
                    final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
                    final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
                    final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
                    final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
                    final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
                    final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
                    final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
                    final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
                    final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
                    final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
                    final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
                    final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
                    final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
                    final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
                    final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
                    final Transactions _result;
                    // moveToFirst is false on an empty result, which leads to the null branch
                    // below.
                    if(_cursor.moveToFirst()) {
                        _result = new Transactions();
                        final Long _tmpId;
                        // ID is mapped through isNull because getLong would turn NULL into 0. The
                        // text columns need no such check, since getString already returns null
                        // for NULL.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final String _tmpTransactionType;
                        _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        _result.setTransactionType(_tmpTransactionType);
                        final String _tmpPan;
                        _tmpPan = _cursor.getString(_cursorIndexOfPan);
                        _result.setPan(_tmpPan);
                        final String _tmpAmount;
                        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        _result.setAmount(_tmpAmount);
                        final String _tmpRequestDate;
                        _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                        _result.setRequestDate(_tmpRequestDate);
                        final String _tmpResponseDate;
                        _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                        _result.setResponseDate(_tmpResponseDate);
                        final String _tmpResponseTime;
                        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                        _result.setResponseTime(_tmpResponseTime);
                        final String _tmpResponseCode;
                        _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                        _result.setResponseCode(_tmpResponseCode);
                        final String _tmpTerminalId;
                        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                        _result.setTerminalId(_tmpTerminalId);
                        final String _tmpInternalRefrenceId;
                        _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                        _result.setInternalRefrenceId(_tmpInternalRefrenceId);
                        final String _tmpPayerId;
                        _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                        _result.setPayerId(_tmpPayerId);
                        final String _tmpRRN;
                        _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                        _result.setRRN(_tmpRRN);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        _result.setAccountId(_tmpAccountId);
                        final String _tmpReverseReasonCode;
                        _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                        _result.setReverseReasonCode(_tmpReverseReasonCode);
                        final String _tmpPaymentDetails;
                        _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                        _result.setPaymentDetails(_tmpPaymentDetails);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        _result.setSessionId(_tmpSessionId);
                        final String _tmpApplicationId;
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        _result.setApplicationId(_tmpApplicationId);
                        final String _tmpBillPayment;
                        _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                        _result.setBillPayment(_tmpBillPayment);
                        final String _tmpBillID;
                        _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                        _result.setBillID(_tmpBillID);
                        final String _tmpCharge;
                        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                        _result.setCharge(_tmpCharge);
                        final String _tmpThirdPartyDetails;
                        _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                        _result.setThirdPartyDetails(_tmpThirdPartyDetails);
                        final String _tmpAdditinalData;
                        _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                        _result.setAdditinalData(_tmpAdditinalData);
                        final int _tmpStatus;
                        // STATUS is read as a primitive, so a NULL stored there comes back as 0.
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _result.setStatus(_tmpStatus);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        _result.setDiscount(_tmpDiscount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor window even when a column lookup or
                    // setter throws.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Observes the whole table, newest ID first. Each change to TRANSACTIONS_TABLE reruns the full
     * query and builds a new list holding every row, so the cost of each refresh grows with the
     * table.
     */
    @Override
    public LiveData<List<Transactions>> findAllTr() {
        // id and ID name the same column, because SQLite compares identifiers without regard to
        // case.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE ORDER BY id desc";
        // No arguments, so the pooled statement needs zero slots. It is still held until finalize
        // so that it can serve the reruns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watching TRANSACTIONS_TABLE means any committed insert, update or delete on that table
        // refreshes the list, even a change to values the observer does not display.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSACTIONS_TABLE"}, false, new Callable<List<Transactions>>() {
            // Releases the statement once the Callable is unreachable. Calling release inside
            // call() would return a statement to the pool while later reruns still use it.
            @Override
            public void finalize() {
                _statement.release();
            }

            // Builds a fresh list on every run; lists emitted earlier are never modified
            // afterwards.
            @Override
            public List<Transactions> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
                    final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
                    final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
                    final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
                    final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
                    final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
                    final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
                    final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
                    final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
                    final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
                    final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
                    final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
                    final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
                    final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
                    final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
                    final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
                    final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
                    // The list is presized from getCount, which makes the cursor count every row
                    // up front. An empty table gives an empty list, never null.
                    final List<Transactions> _result = new ArrayList<Transactions>(_cursor.getCount());
                    // moveToNext starts from the position before the first row, so the loop visits
                    // each row exactly once and skips the body when there are none.
                    while(_cursor.moveToNext()) {
                        final Transactions _item;
                        _item = new Transactions();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpTransactionType;
                        _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        _item.setTransactionType(_tmpTransactionType);
                        final String _tmpPan;
                        _tmpPan = _cursor.getString(_cursorIndexOfPan);
                        _item.setPan(_tmpPan);
                        final String _tmpAmount;
                        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        _item.setAmount(_tmpAmount);
                        final String _tmpRequestDate;
                        _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                        _item.setRequestDate(_tmpRequestDate);
                        final String _tmpResponseDate;
                        _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                        _item.setResponseDate(_tmpResponseDate);
                        final String _tmpResponseTime;
                        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                        _item.setResponseTime(_tmpResponseTime);
                        final String _tmpResponseCode;
                        _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                        _item.setResponseCode(_tmpResponseCode);
                        final String _tmpTerminalId;
                        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                        _item.setTerminalId(_tmpTerminalId);
                        final String _tmpInternalRefrenceId;
                        _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                        _item.setInternalRefrenceId(_tmpInternalRefrenceId);
                        final String _tmpPayerId;
                        _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                        _item.setPayerId(_tmpPayerId);
                        final String _tmpRRN;
                        _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                        _item.setRRN(_tmpRRN);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        _item.setAccountId(_tmpAccountId);
                        final String _tmpReverseReasonCode;
                        _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                        _item.setReverseReasonCode(_tmpReverseReasonCode);
                        final String _tmpPaymentDetails;
                        _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                        _item.setPaymentDetails(_tmpPaymentDetails);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        _item.setSessionId(_tmpSessionId);
                        final String _tmpApplicationId;
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        _item.setApplicationId(_tmpApplicationId);
                        final String _tmpBillPayment;
                        _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                        _item.setBillPayment(_tmpBillPayment);
                        final String _tmpBillID;
                        _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                        _item.setBillID(_tmpBillID);
                        final String _tmpCharge;
                        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                        _item.setCharge(_tmpCharge);
                        final String _tmpThirdPartyDetails;
                        _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                        _item.setThirdPartyDetails(_tmpThirdPartyDetails);
                        final String _tmpAdditinalData;
                        _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                        _item.setAdditinalData(_tmpAdditinalData);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        _item.setDiscount(_tmpDiscount);
                        // Items keep cursor order, so index 0 holds the largest ID.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed per run; the statement outlives it and is reused by the
                    // next run.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Observes the ten rows with the highest IDs, largest first. With fewer than ten rows the list
     * is simply shorter, and with none it is empty.
     */
    @Override
    public LiveData<List<Transactions>> lastTenTr() {
        // LIMIT is applied after ORDER BY, so the cap keeps the newest ten rather than an
        // arbitrary ten.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE ORDER BY id desc LIMIT 10";
        // Zero arguments; the statement lives as long as the LiveData does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Every change to the table reruns this query, including a change to a row outside the ten
        // shown.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSACTIONS_TABLE"}, false, new Callable<List<Transactions>>() {
            // Same release rule as the other LiveData queries: the statement is freed only when
            // the Callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }

            // Maps up to ten rows per run into a new list.
            @Override
            public List<Transactions> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
                    final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
                    final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
                    final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
                    final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
                    final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
                    final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
                    final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
                    final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
                    final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
                    final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
                    final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
                    final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
                    final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
                    final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
                    final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
                    final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
                    // getCount is at most 10 here, which bounds the list's initial capacity.
                    final List<Transactions> _result = new ArrayList<Transactions>(_cursor.getCount());
                    // Rows already arrive in descending ID order from SQL; no sorting is done in
                    // Java.
                    while(_cursor.moveToNext()) {
                        final Transactions _item;
                        _item = new Transactions();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpTransactionType;
                        _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        _item.setTransactionType(_tmpTransactionType);
                        final String _tmpPan;
                        _tmpPan = _cursor.getString(_cursorIndexOfPan);
                        _item.setPan(_tmpPan);
                        final String _tmpAmount;
                        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        _item.setAmount(_tmpAmount);
                        final String _tmpRequestDate;
                        _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                        _item.setRequestDate(_tmpRequestDate);
                        final String _tmpResponseDate;
                        _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                        _item.setResponseDate(_tmpResponseDate);
                        final String _tmpResponseTime;
                        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                        _item.setResponseTime(_tmpResponseTime);
                        final String _tmpResponseCode;
                        _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                        _item.setResponseCode(_tmpResponseCode);
                        final String _tmpTerminalId;
                        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                        _item.setTerminalId(_tmpTerminalId);
                        final String _tmpInternalRefrenceId;
                        _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                        _item.setInternalRefrenceId(_tmpInternalRefrenceId);
                        final String _tmpPayerId;
                        _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                        _item.setPayerId(_tmpPayerId);
                        final String _tmpRRN;
                        _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                        _item.setRRN(_tmpRRN);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        _item.setAccountId(_tmpAccountId);
                        final String _tmpReverseReasonCode;
                        _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                        _item.setReverseReasonCode(_tmpReverseReasonCode);
                        final String _tmpPaymentDetails;
                        _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                        _item.setPaymentDetails(_tmpPaymentDetails);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        _item.setSessionId(_tmpSessionId);
                        final String _tmpApplicationId;
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        _item.setApplicationId(_tmpApplicationId);
                        final String _tmpBillPayment;
                        _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                        _item.setBillPayment(_tmpBillPayment);
                        final String _tmpBillID;
                        _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                        _item.setBillID(_tmpBillID);
                        final String _tmpCharge;
                        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                        _item.setCharge(_tmpCharge);
                        final String _tmpThirdPartyDetails;
                        _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                        _item.setThirdPartyDetails(_tmpThirdPartyDetails);
                        final String _tmpAdditinalData;
                        _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                        _item.setAdditinalData(_tmpAdditinalData);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        _item.setDiscount(_tmpDiscount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Observes rows of one type whose AMOUNT lies in an inclusive range, filtered further to
     * STATUS 3 and RESPONSE_CODE '000', newest ID first. The three arguments bind to :trType,
     * :beginAmount and :endAmount by position, in signature order.
     */
    @Override
    public LiveData<List<Transactions>> findByAmount(final String transactionType,
            final String beginAmount, final String endAmount) {
        // BETWEEN is inclusive at both ends; it equals AMOUNT >= :beginAmount AND AMOUNT <=
        // :endAmount. A lower bound above the upper bound therefore matches nothing. The bounds
        // are bound as text, and a NULL AMOUNT never matches. There is no LIMIT, so every
        // qualifying row is listed.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:trType AND STATUS =3 AND RESPONSE_CODE = '000' AND (AMOUNT BETWEEN :beginAmount AND :endAmount) ORDER BY ID DESC ";
        // Three slots, filled in the order the placeholders appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Slot 1 is :trType. The SQL name differs from the Java name transactionType, which is
        // fine because binding goes by index.
        int _argIndex = 1;
        if (transactionType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transactionType);
        }
        // Slot 2 is the lower amount bound, included in the range.
        _argIndex = 2;
        if (beginAmount == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginAmount);
        }
        // Slot 3 is the upper bound. A null here, or in either other slot, makes the comparison
        // unknown for every row, and the list is empty.
        _argIndex = 3;
        if (endAmount == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endAmount);
        }
        // The bound values are fixed when this LiveData is created; a different range needs a new
        // call to findByAmount.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSACTIONS_TABLE"}, false, new Callable<List<Transactions>>() {
            // The three bound arguments stay inside the pooled statement until this finalizer
            // releases it.
            @Override
            public void finalize() {
                _statement.release();
            }

            // Each run rereads the filtered rows using the same range.
            @Override
            public List<Transactions> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
                    final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
                    final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
                    final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
                    final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
                    final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
                    final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
                    final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
                    final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
                    final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
                    final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
                    final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
                    final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
                    final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
                    final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
                    final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
                    final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
                    // Presized from getCount; zero matches give an empty list rather than null.
                    final List<Transactions> _result = new ArrayList<Transactions>(_cursor.getCount());
                    // One Transactions object per matching row, in descending ID order.
                    while(_cursor.moveToNext()) {
                        final Transactions _item;
                        _item = new Transactions();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpTransactionType;
                        _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        _item.setTransactionType(_tmpTransactionType);
                        final String _tmpPan;
                        _tmpPan = _cursor.getString(_cursorIndexOfPan);
                        _item.setPan(_tmpPan);
                        final String _tmpAmount;
                        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        _item.setAmount(_tmpAmount);
                        final String _tmpRequestDate;
                        _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                        _item.setRequestDate(_tmpRequestDate);
                        final String _tmpResponseDate;
                        _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                        _item.setResponseDate(_tmpResponseDate);
                        final String _tmpResponseTime;
                        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                        _item.setResponseTime(_tmpResponseTime);
                        final String _tmpResponseCode;
                        _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                        _item.setResponseCode(_tmpResponseCode);
                        final String _tmpTerminalId;
                        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                        _item.setTerminalId(_tmpTerminalId);
                        final String _tmpInternalRefrenceId;
                        _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                        _item.setInternalRefrenceId(_tmpInternalRefrenceId);
                        final String _tmpPayerId;
                        _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                        _item.setPayerId(_tmpPayerId);
                        final String _tmpRRN;
                        _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                        _item.setRRN(_tmpRRN);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        _item.setAccountId(_tmpAccountId);
                        final String _tmpReverseReasonCode;
                        _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                        _item.setReverseReasonCode(_tmpReverseReasonCode);
                        final String _tmpPaymentDetails;
                        _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                        _item.setPaymentDetails(_tmpPaymentDetails);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        _item.setSessionId(_tmpSessionId);
                        final String _tmpApplicationId;
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        _item.setApplicationId(_tmpApplicationId);
                        final String _tmpBillPayment;
                        _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                        _item.setBillPayment(_tmpBillPayment);
                        final String _tmpBillID;
                        _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                        _item.setBillID(_tmpBillID);
                        final String _tmpCharge;
                        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                        _item.setCharge(_tmpCharge);
                        final String _tmpThirdPartyDetails;
                        _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                        _item.setThirdPartyDetails(_tmpThirdPartyDetails);
                        final String _tmpAdditinalData;
                        _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                        _item.setAdditinalData(_tmpAdditinalData);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        _item.setDiscount(_tmpDiscount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor even if a setter throws, leaving the statement ready for
                    // the next rerun.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Combines the findByAmount range with an inclusive RESPONSE_DATE range, under the same STATUS
     * 3 and '000' filters. There is no LIMIT, so every match is returned, newest ID first.
     */
    @Override
    public LiveData<List<Transactions>> findByDateAmount(final String transactionType,
            final String beginAmount, final String endAmount, final String beginDate,
            final String endDate) {
        // A single parenthesised AND, so all five tests must hold. Placeholder order in the text
        // is type, beginAmount, endAmount, beginDate, endDate. That is also the Java parameter
        // order, so the bind steps follow the signature. Both BETWEEN tests include their end
        // points.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE (TRANSACTION_TYPE =:trType AND AMOUNT BETWEEN :beginAmount AND :endAmount AND STATUS =3 AND RESPONSE_CODE = '000' AND RESPONSE_DATE BETWEEN :beginDate AND :endDate) ORDER BY ID DESC ";
        // Five slots, one per placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        // Slot 1 is the transaction type; null empties the result.
        int _argIndex = 1;
        if (transactionType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transactionType);
        }
        // Slot 2 is the lower amount bound.
        _argIndex = 2;
        if (beginAmount == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginAmount);
        }
        // Slot 3 is the upper amount bound.
        _argIndex = 3;
        if (endAmount == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endAmount);
        }
        // Slot 4 is the inclusive lower RESPONSE_DATE bound, compared with the stored column value
        // under SQLite's usual rules.
        _argIndex = 4;
        if (beginDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginDate);
        }
        // Slot 5 is the inclusive upper date bound. A row dated exactly on it is still returned.
        _argIndex = 5;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // Reruns on any change to TRANSACTIONS_TABLE, using the same five bound values.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSACTIONS_TABLE"}, false, new Callable<List<Transactions>>() {
            // The statement, with its five bound values, is freed only when this Callable is
            // collected.
            @Override
            public void finalize() {
                _statement.release();
            }

            // Maps every matching row on each run; there is no cap here.
            @Override
            public List<Transactions> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
                    final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
                    final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
                    final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
                    final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
                    final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
                    final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
                    final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
                    final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
                    final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
                    final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
                    final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
                    final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
                    final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
                    final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
                    final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
                    final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
                    // List capacity follows the match count of this run.
                    final List<Transactions> _result = new ArrayList<Transactions>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Transactions _item;
                        _item = new Transactions();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpTransactionType;
                        _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        _item.setTransactionType(_tmpTransactionType);
                        final String _tmpPan;
                        _tmpPan = _cursor.getString(_cursorIndexOfPan);
                        _item.setPan(_tmpPan);
                        final String _tmpAmount;
                        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        _item.setAmount(_tmpAmount);
                        final String _tmpRequestDate;
                        _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                        _item.setRequestDate(_tmpRequestDate);
                        final String _tmpResponseDate;
                        _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                        _item.setResponseDate(_tmpResponseDate);
                        final String _tmpResponseTime;
                        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                        _item.setResponseTime(_tmpResponseTime);
                        final String _tmpResponseCode;
                        _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                        _item.setResponseCode(_tmpResponseCode);
                        final String _tmpTerminalId;
                        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                        _item.setTerminalId(_tmpTerminalId);
                        final String _tmpInternalRefrenceId;
                        _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                        _item.setInternalRefrenceId(_tmpInternalRefrenceId);
                        final String _tmpPayerId;
                        _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                        _item.setPayerId(_tmpPayerId);
                        final String _tmpRRN;
                        _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                        _item.setRRN(_tmpRRN);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        _item.setAccountId(_tmpAccountId);
                        final String _tmpReverseReasonCode;
                        _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                        _item.setReverseReasonCode(_tmpReverseReasonCode);
                        final String _tmpPaymentDetails;
                        _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                        _item.setPaymentDetails(_tmpPaymentDetails);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        _item.setSessionId(_tmpSessionId);
                        final String _tmpApplicationId;
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        _item.setApplicationId(_tmpApplicationId);
                        final String _tmpBillPayment;
                        _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                        _item.setBillPayment(_tmpBillPayment);
                        final String _tmpBillID;
                        _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                        _item.setBillID(_tmpBillID);
                        final String _tmpCharge;
                        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                        _item.setCharge(_tmpCharge);
                        final String _tmpThirdPartyDetails;
                        _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                        _item.setThirdPartyDetails(_tmpThirdPartyDetails);
                        final String _tmpAdditinalData;
                        _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                        _item.setAdditinalData(_tmpAdditinalData);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        _item.setDiscount(_tmpDiscount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Observes up to 200 rows of one type with STATUS 4 and RESPONSE_CODE '000' whose date and
     * time, joined as one key, fall between a begin key and an end key. The Java parameter order
     * (type, beginDate, endDate, beginTime, endTime) differs from the placeholder order (type,
     * beginDate, beginTime, endDate, endTime); the bind steps below follow the placeholders.
     */
    @Override
    public LiveData<List<Transactions>> findByDateTimeLive(final String transactionType,
            final String beginDate, final String endDate, final String beginTime,
            final String endTime) {
        // In SQLite, || binds tighter than >= and <=. Each test therefore compares
        // RESPONSE_DATE||RESPONSE_TIME with :beginDate||:beginTime, or with the end pair.
        // Concatenation yields text, so the comparison runs character by character. Example: date
        // '0305' and time '1200' make '03051200', which lies between '0305'||'1000' and
        // '0305'||'1300'. A NULL in any part makes its key NULL and drops the row.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:trType AND STATUS =4 AND RESPONSE_CODE = '000' AND (RESPONSE_DATE || RESPONSE_TIME>=:beginDate||:beginTime) AND (RESPONSE_DATE||RESPONSE_TIME <=:endDate||:endTime ) ORDER BY ID desc LIMIT 200";
        // Five slots, bound in placeholder order rather than signature order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        // Slot 1 is :trType.
        int _argIndex = 1;
        if (transactionType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transactionType);
        }
        // Slot 2 is the begin date, the first half of the begin key.
        _argIndex = 2;
        if (beginDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginDate);
        }
        // Slot 3 takes beginTime, the fourth Java parameter, because :beginTime is the third
        // placeholder.
        _argIndex = 3;
        if (beginTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginTime);
        }
        // Slot 4 takes endDate, the third Java parameter, because :endDate is the fourth
        // placeholder.
        _argIndex = 4;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // Slot 5 is endTime, which completes the end key.
        _argIndex = 5;
        if (endTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endTime);
        }
        // Each table change reruns the window query with these five values.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSACTIONS_TABLE"}, false, new Callable<List<Transactions>>() {
            // Keeps the five bound values alive until the Callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }

            // Maps up to 200 rows per run into a new list.
            @Override
            public List<Transactions> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
                    final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
                    final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
                    final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
                    final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
                    final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
                    final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
                    final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
                    final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
                    final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
                    final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
                    final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
                    final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
                    final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
                    final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
                    final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
                    final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
                    // getCount is capped at 200 by the LIMIT, so the list never grows past that.
                    // Older matches beyond the cap are left out without any signal to the
                    // observer.
                    final List<Transactions> _result = new ArrayList<Transactions>(_cursor.getCount());
                    // Rows come highest ID first, so the cap always drops the lowest IDs.
                    while(_cursor.moveToNext()) {
                        final Transactions _item;
                        _item = new Transactions();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpTransactionType;
                        _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        _item.setTransactionType(_tmpTransactionType);
                        final String _tmpPan;
                        _tmpPan = _cursor.getString(_cursorIndexOfPan);
                        _item.setPan(_tmpPan);
                        final String _tmpAmount;
                        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        _item.setAmount(_tmpAmount);
                        final String _tmpRequestDate;
                        _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                        _item.setRequestDate(_tmpRequestDate);
                        final String _tmpResponseDate;
                        _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                        _item.setResponseDate(_tmpResponseDate);
                        final String _tmpResponseTime;
                        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                        _item.setResponseTime(_tmpResponseTime);
                        final String _tmpResponseCode;
                        _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                        _item.setResponseCode(_tmpResponseCode);
                        final String _tmpTerminalId;
                        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                        _item.setTerminalId(_tmpTerminalId);
                        final String _tmpInternalRefrenceId;
                        _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                        _item.setInternalRefrenceId(_tmpInternalRefrenceId);
                        final String _tmpPayerId;
                        _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                        _item.setPayerId(_tmpPayerId);
                        final String _tmpRRN;
                        _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                        _item.setRRN(_tmpRRN);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        _item.setAccountId(_tmpAccountId);
                        final String _tmpReverseReasonCode;
                        _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                        _item.setReverseReasonCode(_tmpReverseReasonCode);
                        final String _tmpPaymentDetails;
                        _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                        _item.setPaymentDetails(_tmpPaymentDetails);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        _item.setSessionId(_tmpSessionId);
                        final String _tmpApplicationId;
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        _item.setApplicationId(_tmpApplicationId);
                        final String _tmpBillPayment;
                        _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                        _item.setBillPayment(_tmpBillPayment);
                        final String _tmpBillID;
                        _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                        _item.setBillID(_tmpBillID);
                        final String _tmpCharge;
                        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                        _item.setCharge(_tmpCharge);
                        final String _tmpThirdPartyDetails;
                        _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                        _item.setThirdPartyDetails(_tmpThirdPartyDetails);
                        final String _tmpAdditinalData;
                        _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                        _item.setAdditinalData(_tmpAdditinalData);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        _item.setDiscount(_tmpDiscount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Observes every row of one type with STATUS 3 and RESPONSE_CODE '000' whose RESPONSE_DATE
     * lies in an inclusive range, newest ID first, with no cap on the row count.
     */
    @Override
    public LiveData<List<Transactions>> findByDate(final String transactionType,
            final String beginDate, final String endDate) {
        // Only the date is compared, so every time of day on the end date is included. The
        // placeholders bind in signature order: type, beginDate, endDate.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:trType AND STATUS =3 AND RESPONSE_CODE = '000' AND (RESPONSE_DATE BETWEEN :beginDate AND :endDate) ORDER BY ID DESC ";
        // Three slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Slot 1 is the type; null gives an empty list.
        int _argIndex = 1;
        if (transactionType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transactionType);
        }
        // Slot 2 is the inclusive lower date.
        _argIndex = 2;
        if (beginDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginDate);
        }
        // Slot 3 is the inclusive upper date. A lower bound that sorts after this one matches
        // nothing.
        _argIndex = 3;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // Reruns after every committed change to TRANSACTIONS_TABLE.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSACTIONS_TABLE"}, false, new Callable<List<Transactions>>() {
            // Frees the three-argument statement once the LiveData and its Callable are gone.
            @Override
            public void finalize() {
                _statement.release();
            }

            // Builds a new list of all matching rows on every run.
            @Override
            public List<Transactions> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
                    final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
                    final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
                    final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
                    final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
                    final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
                    final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
                    final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
                    final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
                    final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
                    final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
                    final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
                    final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
                    final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
                    final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
                    final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
                    final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
                    // Capacity is taken from this run's match count.
                    final List<Transactions> _result = new ArrayList<Transactions>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Transactions _item;
                        _item = new Transactions();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpTransactionType;
                        _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        _item.setTransactionType(_tmpTransactionType);
                        final String _tmpPan;
                        _tmpPan = _cursor.getString(_cursorIndexOfPan);
                        _item.setPan(_tmpPan);
                        final String _tmpAmount;
                        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        _item.setAmount(_tmpAmount);
                        final String _tmpRequestDate;
                        _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                        _item.setRequestDate(_tmpRequestDate);
                        final String _tmpResponseDate;
                        _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                        _item.setResponseDate(_tmpResponseDate);
                        final String _tmpResponseTime;
                        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                        _item.setResponseTime(_tmpResponseTime);
                        final String _tmpResponseCode;
                        _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                        _item.setResponseCode(_tmpResponseCode);
                        final String _tmpTerminalId;
                        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                        _item.setTerminalId(_tmpTerminalId);
                        final String _tmpInternalRefrenceId;
                        _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                        _item.setInternalRefrenceId(_tmpInternalRefrenceId);
                        final String _tmpPayerId;
                        _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                        _item.setPayerId(_tmpPayerId);
                        final String _tmpRRN;
                        _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                        _item.setRRN(_tmpRRN);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        _item.setAccountId(_tmpAccountId);
                        final String _tmpReverseReasonCode;
                        _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                        _item.setReverseReasonCode(_tmpReverseReasonCode);
                        final String _tmpPaymentDetails;
                        _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                        _item.setPaymentDetails(_tmpPaymentDetails);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        _item.setSessionId(_tmpSessionId);
                        final String _tmpApplicationId;
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        _item.setApplicationId(_tmpApplicationId);
                        final String _tmpBillPayment;
                        _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                        _item.setBillPayment(_tmpBillPayment);
                        final String _tmpBillID;
                        _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                        _item.setBillID(_tmpBillID);
                        final String _tmpCharge;
                        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                        _item.setCharge(_tmpCharge);
                        final String _tmpThirdPartyDetails;
                        _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                        _item.setThirdPartyDetails(_tmpThirdPartyDetails);
                        final String _tmpAdditinalData;
                        _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                        _item.setAdditinalData(_tmpAdditinalData);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        _item.setDiscount(_tmpDiscount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking twin of findByDateTimeLive, with the same filter and the same 200-row cap. Here the
     * Java parameters already follow placeholder order (type, beginDate, beginTime, endDate,
     * endTime), so moving a call to the LiveData variant means reordering its arguments.
     */
    @Override
    public List<Transactions> findByDateTime(final String transactionType, final String beginDate,
            final String beginTime, final String endDate, final String endTime) {
        // The joined keys compare as text. Text order agrees with numeric order only when every
        // part has the same fixed width; for example, '9' sorts after '10'. Both keys are
        // inclusive. When more than 200 rows match, only the 200 with the highest IDs come back.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:trType AND STATUS =4 AND RESPONSE_CODE = '000' AND (RESPONSE_DATE || RESPONSE_TIME>=:beginDate||:beginTime) AND (RESPONSE_DATE||RESPONSE_TIME <=:endDate||:endTime ) ORDER BY ID desc LIMIT 200";
        // Released in the finally below once the list is built, since nothing reruns this
        // statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        // Slot 1 is the type.
        int _argIndex = 1;
        if (transactionType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transactionType);
        }
        // Slot 2 is beginDate, the second parameter here.
        _argIndex = 2;
        if (beginDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginDate);
        }
        // Slot 3 is beginTime; in this overload parameter order and slot order agree.
        _argIndex = 3;
        if (beginTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginTime);
        }
        // Slot 4 is endDate.
        _argIndex = 4;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // Slot 5 is endTime.
        _argIndex = 5;
        if (endTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endTime);
        }
        // Checked after binding and just before the query, so a disallowed call fails before any
        // database work.
        __db.assertNotSuspendingTransaction();
        // Runs on the caller's thread. Room's query path rejects the main thread unless the
        // database was built to allow it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
            final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
            final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
            final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
            final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
            final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
            final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
            final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
            final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
            final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
            final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
            final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
            final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
            final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
            final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
            final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
            final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
            // Presized from the capped match count, at most 200.
            final List<Transactions> _result = new ArrayList<Transactions>(_cursor.getCount());
            // Visits each returned row once, in descending ID order.
            while(_cursor.moveToNext()) {
                final Transactions _item;
                _item = new Transactions();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpTransactionType;
                _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                _item.setTransactionType(_tmpTransactionType);
                final String _tmpPan;
                _tmpPan = _cursor.getString(_cursorIndexOfPan);
                _item.setPan(_tmpPan);
                final String _tmpAmount;
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                final String _tmpRequestDate;
                _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                _item.setRequestDate(_tmpRequestDate);
                final String _tmpResponseDate;
                _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                _item.setResponseDate(_tmpResponseDate);
                final String _tmpResponseTime;
                _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                _item.setResponseTime(_tmpResponseTime);
                final String _tmpResponseCode;
                _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                _item.setResponseCode(_tmpResponseCode);
                final String _tmpTerminalId;
                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                _item.setTerminalId(_tmpTerminalId);
                final String _tmpInternalRefrenceId;
                _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                _item.setInternalRefrenceId(_tmpInternalRefrenceId);
                final String _tmpPayerId;
                _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                _item.setPayerId(_tmpPayerId);
                final String _tmpRRN;
                _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                _item.setRRN(_tmpRRN);
                final String _tmpAccountId;
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                _item.setAccountId(_tmpAccountId);
                final String _tmpReverseReasonCode;
                _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                _item.setReverseReasonCode(_tmpReverseReasonCode);
                final String _tmpPaymentDetails;
                _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                _item.setPaymentDetails(_tmpPaymentDetails);
                final String _tmpSessionId;
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                _item.setSessionId(_tmpSessionId);
                final String _tmpApplicationId;
                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                _item.setApplicationId(_tmpApplicationId);
                final String _tmpBillPayment;
                _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                _item.setBillPayment(_tmpBillPayment);
                final String _tmpBillID;
                _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                _item.setBillID(_tmpBillID);
                final String _tmpCharge;
                _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                _item.setCharge(_tmpCharge);
                final String _tmpThirdPartyDetails;
                _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                _item.setThirdPartyDetails(_tmpThirdPartyDetails);
                final String _tmpAdditinalData;
                _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                _item.setAdditinalData(_tmpAdditinalData);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpDiscount;
                _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                _item.setDiscount(_tmpDiscount);
                _result.add(_item);
            }
            // The caller gets a plain list that no later table change will update.
            return _result;
        } finally {
            // Closing the cursor and releasing the statement both sit in finally, so the pooled
            // statement goes back even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns, with no row cap, STATUS 4 rows of one type with RESPONSE_CODE '000' inside a window
     * given as separate dates and times. Parameters bind by position: beginDate1 fills :beginDate,
     * beginDate2 fills :beginDate1, endDate1 fills :endDate and endDate2 fills :endDate1. Example
     * with both begin dates '0301', both end dates '0303', beginTime '1000' and endTime '0900': a
     * '0301' row at '1100' passes group one, any '0302' row passes group two, a '0303' row at
     * '0800' passes group three, and a '0303' row at '1000' passes none.
     */
    @Override
    public List<Transactions> findByDateTime(final String transactionType,
            final String beginDate1, final String beginTime, final String beginDate2,
            final String endDate1, final String endDate2, final String endTime) {
        // The three OR groups sit inside one outer pair of parentheses, so the type, STATUS and
        // RESPONSE_CODE filters apply to rows reached by every group.
        // Slots follow placeholder order: 1 type, 2 :beginDate, 3 :beginTime, 4 :beginDate1,
        // 5 :endDate, 6 :endDate1, 7 :endTime.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:trType AND STATUS =4 AND RESPONSE_CODE = '000' AND ((RESPONSE_DATE =:beginDate AND RESPONSE_TIME >=:beginTime) OR (RESPONSE_DATE >:beginDate1 AND RESPONSE_DATE <:endDate) OR (RESPONSE_DATE =:endDate1 AND RESPONSE_TIME <=:endTime)) ORDER BY ID DESC";
        // Seven slots for the seven placeholders, including the extra date copies used by the
        // second and third groups.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        // Slot 1 is the transaction type shared by all three groups.
        int _argIndex = 1;
        if (transactionType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transactionType);
        }
        // Slot 2 is :beginDate, the date on which only times at or after beginTime count.
        _argIndex = 2;
        if (beginDate1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginDate1);
        }
        // Slot 3 is :beginTime, compared only on rows dated exactly beginDate1.
        _argIndex = 3;
        if (beginTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginTime);
        }
        // Slot 4 is :beginDate1, the exclusive lower date of the middle group.
        _argIndex = 4;
        if (beginDate2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginDate2);
        }
        // Slot 5 is :endDate, the exclusive upper date of the middle group.
        _argIndex = 5;
        if (endDate1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate1);
        }
        // Slot 6 is :endDate1, the date on which only times at or before endTime count.
        _argIndex = 6;
        if (endDate2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate2);
        }
        // Slot 7 is :endTime, used only by the third group.
        _argIndex = 7;
        if (endTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endTime);
        }
        // Same suspending-transaction guard as the other blocking reads.
        __db.assertNotSuspendingTransaction();
        // Runs once on the caller's thread; the result is not observed for later changes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
            final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
            final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
            final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
            final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
            final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
            final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
            final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
            final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
            final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
            final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
            final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
            final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
            final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
            final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
            final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
            final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
            // There is no LIMIT in this query, so the list holds every match.
            final List<Transactions> _result = new ArrayList<Transactions>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Transactions _item;
                _item = new Transactions();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpTransactionType;
                _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                _item.setTransactionType(_tmpTransactionType);
                final String _tmpPan;
                _tmpPan = _cursor.getString(_cursorIndexOfPan);
                _item.setPan(_tmpPan);
                final String _tmpAmount;
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                final String _tmpRequestDate;
                _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                _item.setRequestDate(_tmpRequestDate);
                final String _tmpResponseDate;
                _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                _item.setResponseDate(_tmpResponseDate);
                final String _tmpResponseTime;
                _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                _item.setResponseTime(_tmpResponseTime);
                final String _tmpResponseCode;
                _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                _item.setResponseCode(_tmpResponseCode);
                final String _tmpTerminalId;
                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                _item.setTerminalId(_tmpTerminalId);
                final String _tmpInternalRefrenceId;
                _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                _item.setInternalRefrenceId(_tmpInternalRefrenceId);
                final String _tmpPayerId;
                _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                _item.setPayerId(_tmpPayerId);
                final String _tmpRRN;
                _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                _item.setRRN(_tmpRRN);
                final String _tmpAccountId;
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                _item.setAccountId(_tmpAccountId);
                final String _tmpReverseReasonCode;
                _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                _item.setReverseReasonCode(_tmpReverseReasonCode);
                final String _tmpPaymentDetails;
                _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                _item.setPaymentDetails(_tmpPaymentDetails);
                final String _tmpSessionId;
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                _item.setSessionId(_tmpSessionId);
                final String _tmpApplicationId;
                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                _item.setApplicationId(_tmpApplicationId);
                final String _tmpBillPayment;
                _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                _item.setBillPayment(_tmpBillPayment);
                final String _tmpBillID;
                _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                _item.setBillID(_tmpBillID);
                final String _tmpCharge;
                _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                _item.setCharge(_tmpCharge);
                final String _tmpThirdPartyDetails;
                _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                _item.setThirdPartyDetails(_tmpThirdPartyDetails);
                final String _tmpAdditinalData;
                _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                _item.setAdditinalData(_tmpAdditinalData);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpDiscount;
                _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                _item.setDiscount(_tmpDiscount);
                _result.add(_item);
            }
            // Rows stay in descending ID order, regardless of which OR group admitted them.
            return _result;
        } finally {
            // The cursor closes and the statement returns to the pool on every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observes up to 200 STATUS 4, '000' rows of one type, selected by two joined date-time ranges
     * that each run to a fixed literal bound. This lets a begin key that sorts after the end key
     * still select rows on both sides. Parameter order is type, beginDate, endDate, beginTime,
     * endTime, while the slots run type, beginDate, beginTime, endDate, endTime.
     */
    @Override
    public LiveData<List<Transactions>> newfindByDateTimeLive(final String transactionType,
            final String beginDate, final String endDate, final String beginTime,
            final String endTime) {
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:trType AND STATUS =4 AND RESPONSE_CODE = '000' AND (((RESPONSE_DATE || RESPONSE_TIME>=:beginDate||:beginTime) AND (RESPONSE_DATE||RESPONSE_TIME <='991230'||'235959' ) ) OR ((RESPONSE_DATE || RESPONSE_TIME>='000101'||'000000') AND (RESPONSE_DATE||RESPONSE_TIME <=:endDate||:endTime )))ORDER BY ID desc LIMIT 200";
        // Five slots; the literal bounds are part of the SQL text and take no slot.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        // Slot 1 is the type.
        int _argIndex = 1;
        if (transactionType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transactionType);
        }
        // Slot 2 is beginDate, the first half of the begin key.
        _argIndex = 2;
        if (beginDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginDate);
        }
        // Slot 3 is beginTime, the fourth Java parameter.
        _argIndex = 3;
        if (beginTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginTime);
        }
        // Slot 4 is endDate, the third Java parameter.
        _argIndex = 4;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // Slot 5 is endTime, which completes the end key for the second branch.
        _argIndex = 5;
        if (endTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endTime);
        }
        // Reruns after any committed table change, reapplying both branches and the 200-row cap.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSACTIONS_TABLE"}, false, new Callable<List<Transactions>>() {
            // The bound statement persists until collection, as with the other observed queries.
            @Override
            public void finalize() {
                _statement.release();
            }

            // Maps up to 200 rows per run, newest ID first.
            @Override
            public List<Transactions> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
                    final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
                    final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
                    final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
                    final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
                    final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
                    final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
                    final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
                    final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
                    final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
                    final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
                    final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
                    final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
                    final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
                    final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
                    final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
                    final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
                    // Capacity is bounded by the LIMIT of 200.
                    final List<Transactions> _result = new ArrayList<Transactions>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Transactions _item;
                        _item = new Transactions();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpTransactionType;
                        _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        _item.setTransactionType(_tmpTransactionType);
                        final String _tmpPan;
                        _tmpPan = _cursor.getString(_cursorIndexOfPan);
                        _item.setPan(_tmpPan);
                        final String _tmpAmount;
                        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        _item.setAmount(_tmpAmount);
                        final String _tmpRequestDate;
                        _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                        _item.setRequestDate(_tmpRequestDate);
                        final String _tmpResponseDate;
                        _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                        _item.setResponseDate(_tmpResponseDate);
                        final String _tmpResponseTime;
                        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                        _item.setResponseTime(_tmpResponseTime);
                        final String _tmpResponseCode;
                        _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                        _item.setResponseCode(_tmpResponseCode);
                        final String _tmpTerminalId;
                        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                        _item.setTerminalId(_tmpTerminalId);
                        final String _tmpInternalRefrenceId;
                        _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                        _item.setInternalRefrenceId(_tmpInternalRefrenceId);
                        final String _tmpPayerId;
                        _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                        _item.setPayerId(_tmpPayerId);
                        final String _tmpRRN;
                        _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                        _item.setRRN(_tmpRRN);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        _item.setAccountId(_tmpAccountId);
                        final String _tmpReverseReasonCode;
                        _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                        _item.setReverseReasonCode(_tmpReverseReasonCode);
                        final String _tmpPaymentDetails;
                        _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                        _item.setPaymentDetails(_tmpPaymentDetails);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        _item.setSessionId(_tmpSessionId);
                        final String _tmpApplicationId;
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        _item.setApplicationId(_tmpApplicationId);
                        final String _tmpBillPayment;
                        _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                        _item.setBillPayment(_tmpBillPayment);
                        final String _tmpBillID;
                        _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                        _item.setBillID(_tmpBillID);
                        final String _tmpCharge;
                        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                        _item.setCharge(_tmpCharge);
                        final String _tmpThirdPartyDetails;
                        _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                        _item.setThirdPartyDetails(_tmpThirdPartyDetails);
                        final String _tmpAdditinalData;
                        _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                        _item.setAdditinalData(_tmpAdditinalData);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        _item.setDiscount(_tmpDiscount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Observes the single row with the highest ID, or null while the table is empty. Any change to
     * the table reruns it, so a new insert with a higher ID replaces the emitted value.
     */
    @Override
    public LiveData<Transactions> findLastTrLive() {
        // ORDER BY id desc with LIMIT 1 picks the largest ID. SQLite sorts NULL below every value,
        // so a row with a NULL ID is chosen only when no other row exists.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE ORDER BY id desc LIMIT 1";
        // No arguments; the statement is kept for reruns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches TRANSACTIONS_TABLE, so deleting the newest row makes the next-highest ID appear.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSACTIONS_TABLE"}, false, new Callable<Transactions>() {
            // The finalizer returns the argument-free statement to the pool.
            @Override
            public void finalize() {
                _statement.release();
            }

            // Maps at most one row per run.
            @Override
            public Transactions call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
                    final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
                    final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
                    final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
                    final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
                    final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
                    final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
                    final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
                    final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
                    final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
                    final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
                    final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
                    final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
                    final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
                    final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
                    final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
                    final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
                    final Transactions _result;
                    // An empty table gives no first row, so null is emitted.
                    if(_cursor.moveToFirst()) {
                        _result = new Transactions();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final String _tmpTransactionType;
                        _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        _result.setTransactionType(_tmpTransactionType);
                        final String _tmpPan;
                        _tmpPan = _cursor.getString(_cursorIndexOfPan);
                        _result.setPan(_tmpPan);
                        final String _tmpAmount;
                        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        _result.setAmount(_tmpAmount);
                        final String _tmpRequestDate;
                        _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                        _result.setRequestDate(_tmpRequestDate);
                        final String _tmpResponseDate;
                        _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                        _result.setResponseDate(_tmpResponseDate);
                        final String _tmpResponseTime;
                        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                        _result.setResponseTime(_tmpResponseTime);
                        final String _tmpResponseCode;
                        _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                        _result.setResponseCode(_tmpResponseCode);
                        final String _tmpTerminalId;
                        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                        _result.setTerminalId(_tmpTerminalId);
                        final String _tmpInternalRefrenceId;
                        _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                        _result.setInternalRefrenceId(_tmpInternalRefrenceId);
                        final String _tmpPayerId;
                        _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                        _result.setPayerId(_tmpPayerId);
                        final String _tmpRRN;
                        _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                        _result.setRRN(_tmpRRN);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        _result.setAccountId(_tmpAccountId);
                        final String _tmpReverseReasonCode;
                        _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                        _result.setReverseReasonCode(_tmpReverseReasonCode);
                        final String _tmpPaymentDetails;
                        _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                        _result.setPaymentDetails(_tmpPaymentDetails);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        _result.setSessionId(_tmpSessionId);
                        final String _tmpApplicationId;
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        _result.setApplicationId(_tmpApplicationId);
                        final String _tmpBillPayment;
                        _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                        _result.setBillPayment(_tmpBillPayment);
                        final String _tmpBillID;
                        _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                        _result.setBillID(_tmpBillID);
                        final String _tmpCharge;
                        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                        _result.setCharge(_tmpCharge);
                        final String _tmpThirdPartyDetails;
                        _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                        _result.setThirdPartyDetails(_tmpThirdPartyDetails);
                        final String _tmpAdditinalData;
                        _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                        _result.setAdditinalData(_tmpAdditinalData);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _result.setStatus(_tmpStatus);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        _result.setDiscount(_tmpDiscount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking form of findLastTrLive. It reads the highest-ID row once on the caller's thread and
     * returns null for an empty table.
     */
    @Override
    public Transactions findLastTr() {
        // Same SQL as the observed version; LIMIT 1 leaves at most one row to map.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE ORDER BY id desc LIMIT 1";
        // Zero argument slots; released in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's suspending-transaction guard, checked before the query.
        __db.assertNotSuspendingTransaction();
        // Runs immediately on the calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
            final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
            final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
            final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
            final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
            final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
            final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
            final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
            final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
            final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
            final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
            final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
            final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
            final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
            final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
            final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
            final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
            final Transactions _result;
            // An empty table skips the mapping and yields null.
            if(_cursor.moveToFirst()) {
                _result = new Transactions();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpTransactionType;
                _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                _result.setTransactionType(_tmpTransactionType);
                final String _tmpPan;
                _tmpPan = _cursor.getString(_cursorIndexOfPan);
                _result.setPan(_tmpPan);
                final String _tmpAmount;
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
                final String _tmpRequestDate;
                _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                _result.setRequestDate(_tmpRequestDate);
                final String _tmpResponseDate;
                _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                _result.setResponseDate(_tmpResponseDate);
                final String _tmpResponseTime;
                _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                _result.setResponseTime(_tmpResponseTime);
                final String _tmpResponseCode;
                _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                _result.setResponseCode(_tmpResponseCode);
                final String _tmpTerminalId;
                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                _result.setTerminalId(_tmpTerminalId);
                final String _tmpInternalRefrenceId;
                _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                _result.setInternalRefrenceId(_tmpInternalRefrenceId);
                final String _tmpPayerId;
                _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                _result.setPayerId(_tmpPayerId);
                final String _tmpRRN;
                _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                _result.setRRN(_tmpRRN);
                final String _tmpAccountId;
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                _result.setAccountId(_tmpAccountId);
                final String _tmpReverseReasonCode;
                _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                _result.setReverseReasonCode(_tmpReverseReasonCode);
                final String _tmpPaymentDetails;
                _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                _result.setPaymentDetails(_tmpPaymentDetails);
                final String _tmpSessionId;
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                _result.setSessionId(_tmpSessionId);
                final String _tmpApplicationId;
                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                _result.setApplicationId(_tmpApplicationId);
                final String _tmpBillPayment;
                _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                _result.setBillPayment(_tmpBillPayment);
                final String _tmpBillID;
                _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                _result.setBillID(_tmpBillID);
                final String _tmpCharge;
                _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                _result.setCharge(_tmpCharge);
                final String _tmpThirdPartyDetails;
                _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                _result.setThirdPartyDetails(_tmpThirdPartyDetails);
                final String _tmpAdditinalData;
                _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                _result.setAdditinalData(_tmpAdditinalData);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final String _tmpDiscount;
                _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                _result.setDiscount(_tmpDiscount);
            } else {
                _result = null;
            }
            // Callers must handle a null return when the table has no rows.
            return _result;
        } finally {
            // The cursor is closed and the statement released together, so the pool entry is
            // reused.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observes the newest row whose RRN equals the given number. Unlike findByRRN, the value
     * arrives as a primitive long and is bound with bindLong, so there is no null case. How it
     * compares against the stored RRN follows SQLite's comparison and affinity rules for that
     * column.
     */
    @Override
    public LiveData<Transactions> findByRRNLive(final long rrn) {
        // ORDER BY ID DESC LIMIT 1 keeps only the newest row when the same RRN appears more than
        // once.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE RRN =:RRN ORDER BY ID DESC LIMIT 1";
        // One slot for the RRN.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound as an integer, not text.
        _statement.bindLong(_argIndex, rrn);
        // Reruns on each committed table change with the same bound number.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSACTIONS_TABLE"}, false, new Callable<Transactions>() {
            // The bound statement is freed only when the Callable becomes unreachable.
            @Override
            public void finalize() {
                _statement.release();
            }

            // Maps the newest matching row, or yields null.
            @Override
            public Transactions call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
                    final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
                    final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
                    final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
                    final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
                    final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
                    final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
                    final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
                    final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
                    final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
                    final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
                    final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
                    final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
                    final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
                    final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
                    final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
                    final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
                    final Transactions _result;
                    // No matching row means moveToFirst is false and null is emitted.
                    if(_cursor.moveToFirst()) {
                        _result = new Transactions();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final String _tmpTransactionType;
                        _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        _result.setTransactionType(_tmpTransactionType);
                        final String _tmpPan;
                        _tmpPan = _cursor.getString(_cursorIndexOfPan);
                        _result.setPan(_tmpPan);
                        final String _tmpAmount;
                        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        _result.setAmount(_tmpAmount);
                        final String _tmpRequestDate;
                        _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                        _result.setRequestDate(_tmpRequestDate);
                        final String _tmpResponseDate;
                        _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                        _result.setResponseDate(_tmpResponseDate);
                        final String _tmpResponseTime;
                        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                        _result.setResponseTime(_tmpResponseTime);
                        final String _tmpResponseCode;
                        _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                        _result.setResponseCode(_tmpResponseCode);
                        final String _tmpTerminalId;
                        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                        _result.setTerminalId(_tmpTerminalId);
                        final String _tmpInternalRefrenceId;
                        _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                        _result.setInternalRefrenceId(_tmpInternalRefrenceId);
                        final String _tmpPayerId;
                        _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                        _result.setPayerId(_tmpPayerId);
                        final String _tmpRRN;
                        // RRN is mapped back with getString, even though this method looked it up
                        // by number.
                        _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                        _result.setRRN(_tmpRRN);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        _result.setAccountId(_tmpAccountId);
                        final String _tmpReverseReasonCode;
                        _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                        _result.setReverseReasonCode(_tmpReverseReasonCode);
                        final String _tmpPaymentDetails;
                        _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                        _result.setPaymentDetails(_tmpPaymentDetails);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        _result.setSessionId(_tmpSessionId);
                        final String _tmpApplicationId;
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        _result.setApplicationId(_tmpApplicationId);
                        final String _tmpBillPayment;
                        _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                        _result.setBillPayment(_tmpBillPayment);
                        final String _tmpBillID;
                        _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                        _result.setBillID(_tmpBillID);
                        final String _tmpCharge;
                        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                        _result.setCharge(_tmpCharge);
                        final String _tmpThirdPartyDetails;
                        _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                        _result.setThirdPartyDetails(_tmpThirdPartyDetails);
                        final String _tmpAdditinalData;
                        _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                        _result.setAdditinalData(_tmpAdditinalData);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _result.setStatus(_tmpStatus);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        _result.setDiscount(_tmpDiscount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking lookup by INTERNAL_REF_ID that returns the first row SQLite yields, or null. With
     * duplicates the query sets no order, unlike findByTrace, which takes the newest.
     */
    @Override
    public Transactions findByRefId(final String internalRefrenceId) {
        // Exact equality, not a pattern, so '%' and '_' in the argument have no special meaning
        // here.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE INTERNAL_REF_ID =:internalRefrenceId";
        // One argument slot.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null reference binds NULL, which matches no row, so the method returns null.
        if (internalRefrenceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, internalRefrenceId);
        }
        // Guard against being called inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        // Executes on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
            final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
            final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
            final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
            final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
            final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
            final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
            final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
            final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
            final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
            final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
            final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
            final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
            final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
            final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
            final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
            final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
            final Transactions _result;
            // Only the first row is read, even if several match.
            if(_cursor.moveToFirst()) {
                _result = new Transactions();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpTransactionType;
                _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                _result.setTransactionType(_tmpTransactionType);
                final String _tmpPan;
                _tmpPan = _cursor.getString(_cursorIndexOfPan);
                _result.setPan(_tmpPan);
                final String _tmpAmount;
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
                final String _tmpRequestDate;
                _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                _result.setRequestDate(_tmpRequestDate);
                final String _tmpResponseDate;
                _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                _result.setResponseDate(_tmpResponseDate);
                final String _tmpResponseTime;
                _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                _result.setResponseTime(_tmpResponseTime);
                final String _tmpResponseCode;
                _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                _result.setResponseCode(_tmpResponseCode);
                final String _tmpTerminalId;
                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                _result.setTerminalId(_tmpTerminalId);
                final String _tmpInternalRefrenceId;
                _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                _result.setInternalRefrenceId(_tmpInternalRefrenceId);
                final String _tmpPayerId;
                _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                _result.setPayerId(_tmpPayerId);
                final String _tmpRRN;
                _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                _result.setRRN(_tmpRRN);
                final String _tmpAccountId;
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                _result.setAccountId(_tmpAccountId);
                final String _tmpReverseReasonCode;
                _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                _result.setReverseReasonCode(_tmpReverseReasonCode);
                final String _tmpPaymentDetails;
                _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                _result.setPaymentDetails(_tmpPaymentDetails);
                final String _tmpSessionId;
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                _result.setSessionId(_tmpSessionId);
                final String _tmpApplicationId;
                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                _result.setApplicationId(_tmpApplicationId);
                final String _tmpBillPayment;
                _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                _result.setBillPayment(_tmpBillPayment);
                final String _tmpBillID;
                _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                _result.setBillID(_tmpBillID);
                final String _tmpCharge;
                _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                _result.setCharge(_tmpCharge);
                final String _tmpThirdPartyDetails;
                _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                _result.setThirdPartyDetails(_tmpThirdPartyDetails);
                final String _tmpAdditinalData;
                _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                _result.setAdditinalData(_tmpAdditinalData);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final String _tmpDiscount;
                _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                _result.setDiscount(_tmpDiscount);
            } else {
                _result = null;
            }
            // Null means no row has this reference, or the reference passed was null.
            return _result;
        } finally {
            // The pooled statement is released with the cursor.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the newest STATUS 4, RESPONSE_CODE '000' row whose INTERNAL_REF_ID matches a LIKE
     * pattern, or null. The argument is used as the pattern itself, so callers add any wildcards:
     * '%123' matches any reference ending in 123, while '123' alone matches only that exact text,
     * ignoring ASCII case.
     */
    @Override
    public Transactions findByTrace(final String internalRefrenceId) {
        // No ESCAPE clause is given, so a literal '%' or '_' in the argument acts as a wildcard.
        // SQLite's default LIKE ignores case for ASCII letters only. LIMIT 1 after the descending
        // ID sort keeps the newest match.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE INTERNAL_REF_ID like :internalRefrenceId AND STATUS =4 AND RESPONSE_CODE = '000'ORDER BY id desc LIMIT 1";
        // One slot, for the pattern.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null pattern makes LIKE yield NULL for every row, so the result is null.
        if (internalRefrenceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, internalRefrenceId);
        }
        // Same guard as the other blocking reads.
        __db.assertNotSuspendingTransaction();
        // Pattern matching cannot use an equality lookup, so SQLite may scan many rows; the query
        // runs on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
            final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
            final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
            final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
            final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
            final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
            final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
            final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
            final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
            final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
            final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
            final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
            final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
            final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
            final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
            final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
            final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
            final Transactions _result;
            // At most one row is present because of LIMIT 1.
            if(_cursor.moveToFirst()) {
                _result = new Transactions();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpTransactionType;
                _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                _result.setTransactionType(_tmpTransactionType);
                final String _tmpPan;
                _tmpPan = _cursor.getString(_cursorIndexOfPan);
                _result.setPan(_tmpPan);
                final String _tmpAmount;
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
                final String _tmpRequestDate;
                _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                _result.setRequestDate(_tmpRequestDate);
                final String _tmpResponseDate;
                _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                _result.setResponseDate(_tmpResponseDate);
                final String _tmpResponseTime;
                _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                _result.setResponseTime(_tmpResponseTime);
                final String _tmpResponseCode;
                _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                _result.setResponseCode(_tmpResponseCode);
                final String _tmpTerminalId;
                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                _result.setTerminalId(_tmpTerminalId);
                final String _tmpInternalRefrenceId;
                _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                _result.setInternalRefrenceId(_tmpInternalRefrenceId);
                final String _tmpPayerId;
                _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                _result.setPayerId(_tmpPayerId);
                final String _tmpRRN;
                _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                _result.setRRN(_tmpRRN);
                final String _tmpAccountId;
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                _result.setAccountId(_tmpAccountId);
                final String _tmpReverseReasonCode;
                _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                _result.setReverseReasonCode(_tmpReverseReasonCode);
                final String _tmpPaymentDetails;
                _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                _result.setPaymentDetails(_tmpPaymentDetails);
                final String _tmpSessionId;
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                _result.setSessionId(_tmpSessionId);
                final String _tmpApplicationId;
                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                _result.setApplicationId(_tmpApplicationId);
                final String _tmpBillPayment;
                _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                _result.setBillPayment(_tmpBillPayment);
                final String _tmpBillID;
                _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                _result.setBillID(_tmpBillID);
                final String _tmpCharge;
                _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                _result.setCharge(_tmpCharge);
                final String _tmpThirdPartyDetails;
                _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                _result.setThirdPartyDetails(_tmpThirdPartyDetails);
                final String _tmpAdditinalData;
                _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                _result.setAdditinalData(_tmpAdditinalData);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final String _tmpDiscount;
                _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                _result.setDiscount(_tmpDiscount);
            } else {
                _result = null;
            }
            // Returns the mapped row, or null when nothing matched the pattern and filters.
            return _result;
        } finally {
            // Cleanup runs even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observes every row with the given STATUS, of any type and any response code, newest ID
     * first.
     */
    @Override
    public LiveData<List<Transactions>> findByStatus(final int status) {
        // No LIMIT, so the list can hold every row with that status.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE STATUS =:status ORDER BY ID DESC ";
        // One slot.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int status is bound through bindLong; there is no null case.
        _statement.bindLong(_argIndex, status);
        // Reruns whenever TRANSACTIONS_TABLE changes, so rows whose STATUS is updated move into or
        // out of the list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSACTIONS_TABLE"}, false, new Callable<List<Transactions>>() {
            // Releases the statement when the LiveData and Callable are collected.
            @Override
            public void finalize() {
                _statement.release();
            }

            // Each run maps all rows with the bound status.
            @Override
            public List<Transactions> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
                    final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
                    final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
                    final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
                    final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
                    final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
                    final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
                    final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
                    final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
                    final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
                    final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
                    final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
                    final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
                    final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
                    final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
                    final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
                    final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
                    // An unused status value gives an empty list, never null.
                    final List<Transactions> _result = new ArrayList<Transactions>(_cursor.getCount());
                    // Rows are appended highest ID first.
                    while(_cursor.moveToNext()) {
                        final Transactions _item;
                        _item = new Transactions();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpTransactionType;
                        _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        _item.setTransactionType(_tmpTransactionType);
                        final String _tmpPan;
                        _tmpPan = _cursor.getString(_cursorIndexOfPan);
                        _item.setPan(_tmpPan);
                        final String _tmpAmount;
                        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        _item.setAmount(_tmpAmount);
                        final String _tmpRequestDate;
                        _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                        _item.setRequestDate(_tmpRequestDate);
                        final String _tmpResponseDate;
                        _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                        _item.setResponseDate(_tmpResponseDate);
                        final String _tmpResponseTime;
                        _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                        _item.setResponseTime(_tmpResponseTime);
                        final String _tmpResponseCode;
                        _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                        _item.setResponseCode(_tmpResponseCode);
                        final String _tmpTerminalId;
                        _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                        _item.setTerminalId(_tmpTerminalId);
                        final String _tmpInternalRefrenceId;
                        _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                        _item.setInternalRefrenceId(_tmpInternalRefrenceId);
                        final String _tmpPayerId;
                        _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                        _item.setPayerId(_tmpPayerId);
                        final String _tmpRRN;
                        _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                        _item.setRRN(_tmpRRN);
                        final String _tmpAccountId;
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        _item.setAccountId(_tmpAccountId);
                        final String _tmpReverseReasonCode;
                        _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                        _item.setReverseReasonCode(_tmpReverseReasonCode);
                        final String _tmpPaymentDetails;
                        _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                        _item.setPaymentDetails(_tmpPaymentDetails);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        _item.setSessionId(_tmpSessionId);
                        final String _tmpApplicationId;
                        _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        _item.setApplicationId(_tmpApplicationId);
                        final String _tmpBillPayment;
                        _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                        _item.setBillPayment(_tmpBillPayment);
                        final String _tmpBillID;
                        _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                        _item.setBillID(_tmpBillID);
                        final String _tmpCharge;
                        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                        _item.setCharge(_tmpCharge);
                        final String _tmpThirdPartyDetails;
                        _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                        _item.setThirdPartyDetails(_tmpThirdPartyDetails);
                        final String _tmpAdditinalData;
                        _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                        _item.setAdditinalData(_tmpAdditinalData);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        _item.setDiscount(_tmpDiscount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking lookup of the newest row whose RRN equals the given text. Returns null when none
     * match or when rrn is null.
     */
    @Override
    public Transactions findByRRN(final String rrn) {
        // Same SQL as findByRRNLive, but the argument here is bound as text.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE RRN =:RRN ORDER BY ID DESC LIMIT 1";
        // One slot.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null rrn binds NULL, which matches no row.
        if (rrn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rrn);
        }
        // Same guard as the other blocking reads.
        __db.assertNotSuspendingTransaction();
        // Runs once on the calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
            final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
            final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
            final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
            final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
            final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
            final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
            final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
            final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
            final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
            final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
            final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
            final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
            final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
            final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
            final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
            final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
            final Transactions _result;
            // LIMIT 1 leaves at most one row; none means null.
            if(_cursor.moveToFirst()) {
                _result = new Transactions();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpTransactionType;
                _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                _result.setTransactionType(_tmpTransactionType);
                final String _tmpPan;
                _tmpPan = _cursor.getString(_cursorIndexOfPan);
                _result.setPan(_tmpPan);
                final String _tmpAmount;
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
                final String _tmpRequestDate;
                _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                _result.setRequestDate(_tmpRequestDate);
                final String _tmpResponseDate;
                _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                _result.setResponseDate(_tmpResponseDate);
                final String _tmpResponseTime;
                _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                _result.setResponseTime(_tmpResponseTime);
                final String _tmpResponseCode;
                _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                _result.setResponseCode(_tmpResponseCode);
                final String _tmpTerminalId;
                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                _result.setTerminalId(_tmpTerminalId);
                final String _tmpInternalRefrenceId;
                _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                _result.setInternalRefrenceId(_tmpInternalRefrenceId);
                final String _tmpPayerId;
                _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                _result.setPayerId(_tmpPayerId);
                final String _tmpRRN;
                _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                _result.setRRN(_tmpRRN);
                final String _tmpAccountId;
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                _result.setAccountId(_tmpAccountId);
                final String _tmpReverseReasonCode;
                _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                _result.setReverseReasonCode(_tmpReverseReasonCode);
                final String _tmpPaymentDetails;
                _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                _result.setPaymentDetails(_tmpPaymentDetails);
                final String _tmpSessionId;
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                _result.setSessionId(_tmpSessionId);
                final String _tmpApplicationId;
                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                _result.setApplicationId(_tmpApplicationId);
                final String _tmpBillPayment;
                _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                _result.setBillPayment(_tmpBillPayment);
                final String _tmpBillID;
                _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                _result.setBillID(_tmpBillID);
                final String _tmpCharge;
                _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                _result.setCharge(_tmpCharge);
                final String _tmpThirdPartyDetails;
                _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                _result.setThirdPartyDetails(_tmpThirdPartyDetails);
                final String _tmpAdditinalData;
                _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                _result.setAdditinalData(_tmpAdditinalData);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final String _tmpDiscount;
                _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                _result.setDiscount(_tmpDiscount);
            } else {
                _result = null;
            }
            // The returned object is a snapshot and is not refreshed later.
            return _result;
        } finally {
            // Releasing in finally returns the statement to the pool on every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the newest row with STATUS 1 and RESPONSE_CODE '000', or null when none exists. It
     * takes no arguments.
     */
    @Override
    public Transactions findUnsettled() {
        // LIMIT 1 after ORDER BY id desc keeps only the newest match, so older matching rows are
        // never reported by this method.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE STATUS = 1 AND RESPONSE_CODE = '000' ORDER BY id desc LIMIT 1";
        // Zero slots; the filter values are fixed in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Guard against use inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        // Executes on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
            final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
            final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
            final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
            final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
            final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
            final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
            final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
            final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
            final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
            final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
            final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
            final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
            final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
            final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
            final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
            final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
            final Transactions _result;
            // An empty match gives null instead of an object.
            if(_cursor.moveToFirst()) {
                _result = new Transactions();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpTransactionType;
                _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                _result.setTransactionType(_tmpTransactionType);
                final String _tmpPan;
                _tmpPan = _cursor.getString(_cursorIndexOfPan);
                _result.setPan(_tmpPan);
                final String _tmpAmount;
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
                final String _tmpRequestDate;
                _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                _result.setRequestDate(_tmpRequestDate);
                final String _tmpResponseDate;
                _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                _result.setResponseDate(_tmpResponseDate);
                final String _tmpResponseTime;
                _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                _result.setResponseTime(_tmpResponseTime);
                final String _tmpResponseCode;
                _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                _result.setResponseCode(_tmpResponseCode);
                final String _tmpTerminalId;
                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                _result.setTerminalId(_tmpTerminalId);
                final String _tmpInternalRefrenceId;
                _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                _result.setInternalRefrenceId(_tmpInternalRefrenceId);
                final String _tmpPayerId;
                _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                _result.setPayerId(_tmpPayerId);
                final String _tmpRRN;
                _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                _result.setRRN(_tmpRRN);
                final String _tmpAccountId;
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                _result.setAccountId(_tmpAccountId);
                final String _tmpReverseReasonCode;
                _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                _result.setReverseReasonCode(_tmpReverseReasonCode);
                final String _tmpPaymentDetails;
                _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                _result.setPaymentDetails(_tmpPaymentDetails);
                final String _tmpSessionId;
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                _result.setSessionId(_tmpSessionId);
                final String _tmpApplicationId;
                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                _result.setApplicationId(_tmpApplicationId);
                final String _tmpBillPayment;
                _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                _result.setBillPayment(_tmpBillPayment);
                final String _tmpBillID;
                _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                _result.setBillID(_tmpBillID);
                final String _tmpCharge;
                _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                _result.setCharge(_tmpCharge);
                final String _tmpThirdPartyDetails;
                _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                _result.setThirdPartyDetails(_tmpThirdPartyDetails);
                final String _tmpAdditinalData;
                _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                _result.setAdditinalData(_tmpAdditinalData);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final String _tmpDiscount;
                _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                _result.setDiscount(_tmpDiscount);
            } else {
                _result = null;
            }
            // Callers get one row at most, even when many rows match the filter.
            return _result;
        } finally {
            // The cursor and statement are freed together.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the newest row whose SESSION_ID and APPLICATION_ID both equal the arguments, or
     * null. A null for either argument binds NULL and so matches no row.
     */
    @Override
    public Transactions findSessionId(String session, String app) {
        // Both columns must match at once, and the descending ID sort with LIMIT 1 picks the
        // latest such row.
        final String _sql = "SELECT * FROM TRANSACTIONS_TABLE WHERE SESSION_ID =:session AND APPLICATION_ID =:app ORDER BY id desc LIMIT 1";
        // Two slots: session first, then app.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Slot 1 is SESSION_ID.
        if (session == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, session);
        }
        // Slot 2 is APPLICATION_ID.
        _argIndex = 2;
        if (app == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, app);
        }
        // Same guard as the other blocking reads.
        __db.assertNotSuspendingTransaction();
        // Runs once on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSACTION_TYPE");
            final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
            final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUEST_DATE");
            final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_DATE");
            final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_TIME");
            final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE_CODE");
            final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "TERMINAL_ID");
            final int _cursorIndexOfInternalRefrenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERNAL_REF_ID");
            final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYER_ID");
            final int _cursorIndexOfRRN = CursorUtil.getColumnIndexOrThrow(_cursor, "RRN");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
            final int _cursorIndexOfReverseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "REVERSE_REASON_CODE");
            final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENT_DETAILS");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICATION_ID");
            final int _cursorIndexOfBillPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_PAYMENT");
            final int _cursorIndexOfBillID = CursorUtil.getColumnIndexOrThrow(_cursor, "BILL_ID");
            final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "CHARGE");
            final int _cursorIndexOfThirdPartyDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRD_PARTY_DETAILS");
            final int _cursorIndexOfAdditinalData = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDITINAL_DATA");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
            final Transactions _result;
            // No row for this session and app pair means null.
            if(_cursor.moveToFirst()) {
                _result = new Transactions();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpTransactionType;
                _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                _result.setTransactionType(_tmpTransactionType);
                final String _tmpPan;
                _tmpPan = _cursor.getString(_cursorIndexOfPan);
                _result.setPan(_tmpPan);
                final String _tmpAmount;
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
                final String _tmpRequestDate;
                _tmpRequestDate = _cursor.getString(_cursorIndexOfRequestDate);
                _result.setRequestDate(_tmpRequestDate);
                final String _tmpResponseDate;
                _tmpResponseDate = _cursor.getString(_cursorIndexOfResponseDate);
                _result.setResponseDate(_tmpResponseDate);
                final String _tmpResponseTime;
                _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
                _result.setResponseTime(_tmpResponseTime);
                final String _tmpResponseCode;
                _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
                _result.setResponseCode(_tmpResponseCode);
                final String _tmpTerminalId;
                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                _result.setTerminalId(_tmpTerminalId);
                final String _tmpInternalRefrenceId;
                _tmpInternalRefrenceId = _cursor.getString(_cursorIndexOfInternalRefrenceId);
                _result.setInternalRefrenceId(_tmpInternalRefrenceId);
                final String _tmpPayerId;
                _tmpPayerId = _cursor.getString(_cursorIndexOfPayerId);
                _result.setPayerId(_tmpPayerId);
                final String _tmpRRN;
                _tmpRRN = _cursor.getString(_cursorIndexOfRRN);
                _result.setRRN(_tmpRRN);
                final String _tmpAccountId;
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                _result.setAccountId(_tmpAccountId);
                final String _tmpReverseReasonCode;
                _tmpReverseReasonCode = _cursor.getString(_cursorIndexOfReverseReasonCode);
                _result.setReverseReasonCode(_tmpReverseReasonCode);
                final String _tmpPaymentDetails;
                _tmpPaymentDetails = _cursor.getString(_cursorIndexOfPaymentDetails);
                _result.setPaymentDetails(_tmpPaymentDetails);
                final String _tmpSessionId;
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                _result.setSessionId(_tmpSessionId);
                final String _tmpApplicationId;
                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                _result.setApplicationId(_tmpApplicationId);
                final String _tmpBillPayment;
                _tmpBillPayment = _cursor.getString(_cursorIndexOfBillPayment);
                _result.setBillPayment(_tmpBillPayment);
                final String _tmpBillID;
                _tmpBillID = _cursor.getString(_cursorIndexOfBillID);
                _result.setBillID(_tmpBillID);
                final String _tmpCharge;
                _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
                _result.setCharge(_tmpCharge);
                final String _tmpThirdPartyDetails;
                _tmpThirdPartyDetails = _cursor.getString(_cursorIndexOfThirdPartyDetails);
                _result.setThirdPartyDetails(_tmpThirdPartyDetails);
                final String _tmpAdditinalData;
                _tmpAdditinalData = _cursor.getString(_cursorIndexOfAdditinalData);
                _result.setAdditinalData(_tmpAdditinalData);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final String _tmpDiscount;
                _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                _result.setDiscount(_tmpDiscount);
            } else {
                _result = null;
            }
            // Returns the newest matching row, or null.
            return _result;
        } finally {
            // Cleanup always runs, including when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Report query returning one TotalReportResult per TRANSACTION_TYPE, with the row count and
     * SUM of Amount for STATUS 4, '000' rows whose RESPONSE_DATE falls in either of two ranges
     * that run to fixed literal bounds. Types with no matching rows produce no entry, and no
     * matches at all give an empty list.
     */
    @Override
    public List<TotalReportResult> newtotalTrDate(final String beginDate, final String endDate) {
        // A date passes if it lies between :beginDate and '991230', or between '000101' and
        // :endDate, with both ranges inclusive. Example with short text keys, begin '7' and end
        // '3': '8' and '2' pass and '5' does not. The aliases transactionType, count and amount
        // are the names the mapper below looks up, so they must stay in step with it.
        final String _sql = "SELECT TRANSACTION_TYPE as transactionType, Count(*) as count,   SUM(Amount) as amount FROM TRANSACTIONS_TABLE WHERE STATUS =4  AND RESPONSE_CODE = '000' AND (((RESPONSE_DATE) BETWEEN :beginDate AND '991230')  OR ((RESPONSE_DATE) BETWEEN '000101' AND :endDate)) GROUP BY TRANSACTION_TYPE";
        // Two slots: beginDate, then endDate.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Slot 1 is the begin date of the first range.
        int _argIndex = 1;
        if (beginDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginDate);
        }
        // Slot 2 is the end date of the second range.
        _argIndex = 2;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // Guard against use inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        // Runs the grouped query once on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Columns are found by their alias, not by the table column names.
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            // One entry per grouped type that has matches.
            final List<TotalReportResult> _result = new ArrayList<TotalReportResult>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TotalReportResult _item;
                _item = new TotalReportResult();
                final String _tmpTransactionType;
                _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                _item.setTransactionType(_tmpTransactionType);
                final String _tmpCount;
                // COUNT yields an integer. It is read here with getString, so it arrives as
                // decimal text; a count of 3 becomes '3'.
                _tmpCount = _cursor.getString(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                final String _tmpAmount;
                // The sum is also read as text. When every summed Amount is NULL, SUM gives NULL
                // and this field is null.
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                _result.add(_item);
            }
            // Group order is not fixed by an ORDER BY clause.
            return _result;
        } finally {
            // The cursor closes and the statement is released whether or not mapping succeeded.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same per-type report over a single inclusive RESPONSE_DATE range. An empty match set gives
     * an empty list.
     */
    @Override
    public List<TotalReportResult> totalTrDate(final String beginDate, final String endDate) {
        // GROUP BY produces one output row per distinct type. BETWEEN includes both dates, and a
        // begin date that sorts after the end date matches nothing.
        final String _sql = "SELECT TRANSACTION_TYPE as transactionType, Count(*) as count, SUM(Amount) as amount FROM TRANSACTIONS_TABLE WHERE STATUS =4  AND RESPONSE_CODE = '000' AND ((RESPONSE_DATE) BETWEEN :beginDate AND :endDate) GROUP BY TRANSACTION_TYPE";
        // Two slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Slot 1 is the lower date.
        int _argIndex = 1;
        if (beginDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginDate);
        }
        // Slot 2 is the upper date.
        _argIndex = 2;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // Same suspending-transaction guard.
        __db.assertNotSuspendingTransaction();
        // Executes on the calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Alias-based lookup, as in the two-range report.
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            // Empty when no row passes the filters.
            final List<TotalReportResult> _result = new ArrayList<TotalReportResult>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TotalReportResult _item;
                _item = new TotalReportResult();
                final String _tmpTransactionType;
                _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                _item.setTransactionType(_tmpTransactionType);
                final String _tmpCount;
                // The count arrives as text from getString.
                _tmpCount = _cursor.getString(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                final String _tmpAmount;
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                _result.add(_item);
            }
            // Each entry is a fresh TotalReportResult, one per group.
            return _result;
        } finally {
            // Cleanup happens in finally.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Count and sum for one type over an inclusive date range. With no GROUP BY the aggregate
     * always yields exactly one row, so when nothing matches the result is an object with count
     * '0', a null amount and a null type, rather than null.
     */
    @Override
    public TotalReportResult totalTrDate(final String transType, final String beginDate,
            final String endDate) {
        // TRANSACTION_TYPE appears bare beside the aggregates. Because the WHERE fixes it to
        // :transType, any matched row supplies that value, and with no matches it is NULL.
        final String _sql = "SELECT TRANSACTION_TYPE as transactionType, Count(*) as count, SUM(Amount) as amount FROM TRANSACTIONS_TABLE WHERE STATUS =4  AND  TRANSACTION_TYPE=:transType AND RESPONSE_CODE = '000' AND ((RESPONSE_DATE) BETWEEN :beginDate AND :endDate)";
        // Three slots: type, beginDate, endDate.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Slot 1 is the single type to total; null makes every row fail the filter.
        int _argIndex = 1;
        if (transType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transType);
        }
        // Slot 2 is the inclusive lower date.
        _argIndex = 2;
        if (beginDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginDate);
        }
        // Slot 3 is the inclusive upper date.
        _argIndex = 3;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // Same guard as the other blocking reads.
        __db.assertNotSuspendingTransaction();
        // Runs once; the single aggregate row is read below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final TotalReportResult _result;
            // With one aggregate row, this branch is taken even when no transaction matched.
            if(_cursor.moveToFirst()) {
                _result = new TotalReportResult();
                final String _tmpTransactionType;
                _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                _result.setTransactionType(_tmpTransactionType);
                final String _tmpCount;
                // A zero count comes back as the text '0', not null.
                _tmpCount = _cursor.getString(_cursorIndexOfCount);
                _result.setCount(_tmpCount);
                final String _tmpAmount;
                // Amount is null when no rows matched, because SUM over nothing is NULL.
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
            } else {
                _result = null;
            }
            // Callers must check the count or amount, not only null, to detect an empty range.
            return _result;
        } finally {
            // Cursor and statement are released together.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts STATUS 4, '000' rows of one type whose RESPONSE_DATE lies between the two dates,
     * inclusive at both ends.
     */
    @Override
    public int totalTransactionDate(final String transType, final String beginDate,
            final String endDate) {
        // The single result column holds the row count. ORDER BY has no effect on a single
        // aggregate row. The >= and <= tests behave like BETWEEN and include both ends.
        final String _sql = "SELECT count() FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:transType AND STATUS =4 AND RESPONSE_CODE = '000' AND (RESPONSE_DATE >=:beginDate) AND (RESPONSE_DATE <=:endDate ) ORDER BY ID desc";
        // Three slots: type, beginDate, endDate.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Slot 1 is the type; null gives a count of 0.
        int _argIndex = 1;
        if (transType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transType);
        }
        // Slot 2 is the lower date.
        _argIndex = 2;
        if (beginDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginDate);
        }
        // Slot 3 is the upper date.
        _argIndex = 3;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // Guard against use inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        // Executes on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            // An aggregate returns one row even for no matches, so this branch reads the count.
            // The 0 fallback covers a cursor with no rows.
            if(_cursor.moveToFirst()) {
                // Reads column 0 by position, since the query returns only the count.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            // Returns 0 when nothing matched.
            return _result;
        } finally {
            // Frees the cursor and returns the statement to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the same rows as totalTransactionDate, but with the two-branch date test used by
     * newtotalTrDate. A begin date that sorts after the end date still counts rows on both sides.
     */
    @Override
    public int newtotalTransactionDate(final String transType, final String beginDate,
            final String endDate) {
        // Example with short keys, begin '7' and end '3': dates '9' and '1' are counted and '5' is
        // not. The bounds are inclusive on every side, including the constants '991230' and
        // '000101'.
        final String _sql = "SELECT count() FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:transType AND STATUS =4 AND RESPONSE_CODE = '000' AND ((RESPONSE_DATE >=:beginDate AND RESPONSE_DATE<='991230') OR (RESPONSE_DATE >='000101' AND RESPONSE_DATE <=:endDate)) ORDER BY ID desc";
        // Three slots; the literal bounds need none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Slot 1 is the type.
        if (transType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transType);
        }
        // Slot 2 is the begin date, used only in the first branch.
        _argIndex = 2;
        if (beginDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beginDate);
        }
        // Slot 3 is the end date, used only in the second branch.
        _argIndex = 3;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // Same guard as the other blocking reads.
        __db.assertNotSuspendingTransaction();
        // Runs the count once on the calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            // The aggregate row is always present, so the count is read here.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            // Zero when neither branch admits a row.
            return _result;
        } finally {
            // Cleanup in finally, as for every blocking read in this class.
            _cursor.close();
            _statement.release();
        }
    }
}

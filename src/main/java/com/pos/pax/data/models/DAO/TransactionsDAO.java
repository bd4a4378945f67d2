/*
 * Declares Room data access for TRANSACTIONS_TABLE: single-row lookups by newest id, session,
 * internal reference, RRN or status, filtered lists by type, status, response code, amount and
 * date, per-type count and sum reports, and plain insert, update and delete. Methods that return
 * LiveData re-run their query and notify observers whenever the table changes, while the others
 * run once and block the calling thread. Most lists are ordered newest first by id.
 */
package com.pos.pax.data.models.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.pos.pax.data.models.entity.TotalReportResult;
import com.pos.pax.data.models.entity.Transactions;

import java.util.List;

@Dao
public interface TransactionsDAO {
    @Query("SELECT * FROM TRANSACTIONS_TABLE ORDER BY id desc")
    LiveData<List<Transactions>> findAllTr();

    /**
     * Returns null on an empty table; findLastTrLive emits the same row, or null, each time the
     * table changes.
     */
    @Query("SELECT * FROM TRANSACTIONS_TABLE ORDER BY id desc LIMIT 1")
    Transactions findLastTr();

    @Query("SELECT * FROM TRANSACTIONS_TABLE ORDER BY id desc LIMIT 1")
    LiveData<Transactions> findLastTrLive();

    @Query("SELECT * FROM TRANSACTIONS_TABLE ORDER BY id desc LIMIT 10")
    LiveData<List<Transactions>> lastTenTr();

    /**
     * When several rows share the session and application ids, the one with the highest id wins.
     */
    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE SESSION_ID =:session AND APPLICATION_ID =:app ORDER BY id desc LIMIT 1")
    Transactions findSessionId(String session, String app);

    /**
     * Both amount bounds are inclusive through BETWEEN and arrive as strings; only rows with
     * status 3 and response code '000' are returned, unlike the date-time queries below, which
     * require status 4.
     */
    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:trType AND STATUS =3 AND RESPONSE_CODE = '000' AND (AMOUNT BETWEEN :beginAmount AND :endAmount) ORDER BY ID DESC ")
    LiveData<List<Transactions>> findByAmount(String trType, String beginAmount, String endAmount);

    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:trType AND STATUS =3 AND RESPONSE_CODE = '000' AND (RESPONSE_DATE BETWEEN :beginDate AND :endDate) ORDER BY ID DESC ")
    LiveData<List<Transactions>> findByDate(String trType, String beginDate, String endDate);

    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE (TRANSACTION_TYPE =:trType AND AMOUNT BETWEEN :beginAmount AND :endAmount AND STATUS =3 AND RESPONSE_CODE = '000' AND RESPONSE_DATE BETWEEN :beginDate AND :endDate) ORDER BY ID DESC ")
    LiveData<List<Transactions>> findByDateAmount(String trType, String beginAmount, String endAmount, String beginDate, String endDate);

    /**
     * Concatenation binds tighter than the comparisons, so the stored date||time is compared as
     * text with beginDate||beginTime; date '230105' and time '101500' give '230105101500'. Text
     * order matches time order only while every part has a fixed width, and at most 200 rows come
     * back.
     */
    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:trType AND STATUS =4 AND RESPONSE_CODE = '000' AND (RESPONSE_DATE || RESPONSE_TIME>=:beginDate||:beginTime) AND (RESPONSE_DATE||RESPONSE_TIME <=:endDate||:endTime ) ORDER BY ID desc LIMIT 200")
    List<Transactions> findByDateTime(String trType, String beginDate, String beginTime, String endDate, String endTime);

    /**
     * A row matches when its stamp lies between begin and the literal upper stamp, or between the
     * literal lower stamp and end, so a range whose begin sorts after its end still matches: with
     * begin '991201000000' and end '000110235959', a row at '000105120000' matches through the
     * second branch.
     */
    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:trType AND STATUS =4 AND RESPONSE_CODE = '000' AND (((RESPONSE_DATE || RESPONSE_TIME>=:beginDate||:beginTime) AND (RESPONSE_DATE||RESPONSE_TIME <='991230'||'235959' ) ) OR ((RESPONSE_DATE || RESPONSE_TIME>='000101'||'000000') AND (RESPONSE_DATE||RESPONSE_TIME <=:endDate||:endTime )))ORDER BY ID desc LIMIT 200")
    LiveData<List<Transactions>> newfindByDateTimeLive(String trType, String beginDate, String beginTime, String endDate, String endTime);

    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:trType AND STATUS =4 AND RESPONSE_CODE = '000' AND (RESPONSE_DATE || RESPONSE_TIME>=:beginDate||:beginTime) AND (RESPONSE_DATE||RESPONSE_TIME <=:endDate||:endTime ) ORDER BY ID desc LIMIT 200")
    LiveData<List<Transactions>> findByDateTimeLive(String trType, String beginDate, String beginTime, String endDate, String endTime);

    /**
     * AND binds tighter than OR, so the three date-time groups are bracketed together and the
     * type, status and response-code filters apply to all of them.
     */
    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:trType AND STATUS =4 AND RESPONSE_CODE = '000' AND ((RESPONSE_DATE =:beginDate AND RESPONSE_TIME >=:beginTime) OR (RESPONSE_DATE >:beginDate1 AND RESPONSE_DATE <:endDate) OR (RESPONSE_DATE =:endDate1 AND RESPONSE_TIME <=:endTime)) ORDER BY ID DESC")
    List<Transactions> findByDateTime(String trType, String beginDate, String beginTime, String beginDate1, String endDate, String endDate1, String endTime);

    /**
     * Counts matching rows whose RESPONSE_DATE lies inclusively between the bounds; the result is
     * 0 when none match.
     */
    @Query("SELECT count() FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:transType AND STATUS =4 AND RESPONSE_CODE = '000' AND (RESPONSE_DATE >=:beginDate) AND (RESPONSE_DATE <=:endDate ) ORDER BY ID desc")
    int totalTransactionDate(String transType, String beginDate, String endDate);

    /**
     * Uses the same two-branch date split as newfindByDateTimeLive, applied to dates alone.
     */
    @Query("SELECT count() FROM TRANSACTIONS_TABLE WHERE TRANSACTION_TYPE =:transType AND STATUS =4 AND RESPONSE_CODE = '000' AND ((RESPONSE_DATE >=:beginDate AND RESPONSE_DATE<='991230') OR (RESPONSE_DATE >='000101' AND RESPONSE_DATE <=:endDate)) ORDER BY ID desc")
    int newtotalTransactionDate(String transType, String beginDate, String endDate);

    /**
     * Returns one row per transaction type found in either date range, with the count and summed
     * Amount aliased onto TotalReportResult fields; a type with no matching rows is absent from
     * the list.
     */
    @Query("SELECT TRANSACTION_TYPE as transactionType, Count(*) as count,   SUM(Amount) as amount FROM TRANSACTIONS_TABLE WHERE STATUS =4  AND RESPONSE_CODE = '000' AND (((RESPONSE_DATE) BETWEEN :beginDate AND '991230')  OR ((RESPONSE_DATE) BETWEEN '000101' AND :endDate)) GROUP BY TRANSACTION_TYPE")
    List<TotalReportResult> newtotalTrDate(String beginDate, String endDate);


    @Query("SELECT TRANSACTION_TYPE as transactionType, Count(*) as count, SUM(Amount) as amount FROM TRANSACTIONS_TABLE WHERE STATUS =4  AND RESPONSE_CODE = '000' AND ((RESPONSE_DATE) BETWEEN :beginDate AND :endDate) GROUP BY TRANSACTION_TYPE")
    List<TotalReportResult> totalTrDate(String beginDate, String endDate);


    /**
     * With no GROUP BY this aggregate always yields exactly one row; when nothing matches, count
     * is 0 while amount and transactionType come back NULL.
     */
    @Query("SELECT TRANSACTION_TYPE as transactionType, Count(*) as count, SUM(Amount) as amount FROM TRANSACTIONS_TABLE WHERE STATUS =4  AND  TRANSACTION_TYPE=:transType AND RESPONSE_CODE = '000' AND ((RESPONSE_DATE) BETWEEN :beginDate AND :endDate)")
    TotalReportResult totalTrDate(String transType, String beginDate, String endDate);

    /**
     * The query has no ORDER BY, so if several rows share a reference, which one is returned is
     * not fixed by the query.
     */
    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE INTERNAL_REF_ID =:internalRefrenceId")
    Transactions findByRefId(String internalRefrenceId);

    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE INTERNAL_REF_ID =:internalRefrenceId")
    LiveData<Transactions> findByRefIdLive(String internalRefrenceId);

    /**
     * The live lookup binds the RRN as a long, while findByRRN binds it as a string; in both cases
     * the newest match wins.
     */
    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE RRN =:RRN ORDER BY ID DESC LIMIT 1")
    LiveData<Transactions> findByRRNLive(long RRN);

    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE RRN =:RRN ORDER BY ID DESC LIMIT 1")
    Transactions findByRRN(String RRN);

    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE STATUS = 1 AND RESPONSE_CODE = '000' ORDER BY id desc LIMIT 1")
    Transactions findUnsettled();

    /**
     * The argument is used as a LIKE pattern, so a caller can pass % or _ wildcards; the newest
     * matching row with status 4 and code '000' is returned.
     */
    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE INTERNAL_REF_ID like :internalRefrenceId AND STATUS =4 AND RESPONSE_CODE = '000'" +
            "ORDER BY id desc LIMIT 1")
    Transactions findByTrace(String internalRefrenceId);

    @Query("SELECT * FROM TRANSACTIONS_TABLE WHERE STATUS =:status ORDER BY ID DESC ")
    LiveData<List<Transactions>> findByStatus(int status);

    /**
     * Returns the rowid of the inserted row.
     */
    @Insert
    Long insertTask(Transactions task);

    /**
     * Locates the row by the entity's primary key; a key with no stored row changes nothing.
     */
    @Update
    void updateTask(Transactions task);

    @Delete
    void deleteTask(Transactions task);

}

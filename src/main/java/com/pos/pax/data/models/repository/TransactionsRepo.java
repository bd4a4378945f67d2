/*
 * Wraps the transactions DAO from the shared PosDatabase for the rest of the app. Most methods
 * pass their arguments straight to a DAO query and return either a LiveData, which updates as the
 * table changes, or a plain result computed on the caller's thread. The list of all transactions
 * is fetched once in the constructor and handed out by findAllTr. Only insert goes through an
 * AsyncTask, and even it blocks until the new row id comes back.
 */
package com.pos.pax.data.models.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.pos.pax.data.database.PosDatabase;
import com.pos.pax.data.models.DAO.TransactionsDAO;
import com.pos.pax.data.models.entity.TotalReportResult;
import com.pos.pax.data.models.entity.Transactions;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class TransactionsRepo {

    public TransactionsDAO transactionsDao;
    public LiveData<List<Transactions>> allTransactions;

    public TransactionsRepo(Application application) {
        PosDatabase posDatabase = PosDatabase.getDatabase(application);
        this.transactionsDao = posDatabase.trDAO();
        // This LiveData is created once here, so every caller of findAllTr shares it instead of
        // starting a new query.
        this.allTransactions = transactionsDao.findAllTr();
    }


    public LiveData<List<Transactions>> findAllTr() {
        return allTransactions;
    }

    public LiveData<List<Transactions>> findByAmount(String transactionType, String beginAmount, String endAmount) {
        return transactionsDao.findByAmount(transactionType,beginAmount,endAmount);
    }

    public LiveData<List<Transactions>> findByDate(String transactionType, String beginDate, String endDate) {
        return transactionsDao.findByDate(transactionType, beginDate, endDate);
    }

    public LiveData<List<Transactions>> findByDateAmount(String transactionType, String beginAmount, String endAmount, String beginDate, String endDate) {
        return transactionsDao.findByDateAmount(transactionType, beginAmount, endAmount, beginDate, endDate);
    }

    /**
     * Takes both dates before both times, like the live queries; the DAO takes each date beside
     * its time.
     */
    public List<Transactions> findByDateTime(String transactionType, String beginDate, String endDate, String beginTime, String endTime) {
        return transactionsDao.findByDateTime(transactionType, beginDate, beginTime, endDate, endTime);
    }

    public LiveData<List<Transactions>> findByDateTimeLive(String transactionType, String beginDate, String endDate, String beginTime, String endTime) {
        return transactionsDao.findByDateTimeLive(transactionType, beginDate, endDate, beginTime, endTime);
    }

    public Transactions findByRRN(String rrn) {
        return transactionsDao.findByRRN(rrn);
    }

    /**
     * Takes a numeric long where findByRRN takes a string; the value goes to the DAO unchanged.
     */
    public LiveData<Transactions> findByRRNLive(long id) {
        return transactionsDao.findByRRNLive(id);
    }

    public Transactions findByRefId(String referenceNumber) {
        return transactionsDao.findByRefId(referenceNumber);
    }

    public LiveData<Transactions> findByRefIdLive(String referenceNumber) {
        return transactionsDao.findByRefIdLive(referenceNumber);
    }

    /**
     * Status is an int here but a String in the two total-count methods below.
     */
    public LiveData<List<Transactions>> findByStatus(int status) {
        return transactionsDao.findByStatus(status);
    }

    public Transactions findByTrace(String trace){
        return transactionsDao.findByTrace(trace);
    }

    /**
     * Blocks until the background insert finishes and returns the DAO's result, the new row id. A
     * failed insert, an interrupt or an execution error all give null instead.
     */
    public Long insert(Transactions transactions) {

        try {
            InsertTransactionTask insertTransactionTask = new InsertTransactionTask(transactionsDao);
            insertTransactionTask.execute(transactions);
            return insertTransactionTask.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public LiveData<List<Transactions>> lastTenTr() {
        return transactionsDao.lastTenTr();
    }


    public LiveData<List<Transactions>> newfindByDateTimeLive(String transactionType, String beginDate, String endDate, String beginTime, String endTime){
        return transactionsDao.newfindByDateTimeLive(transactionType, beginDate, endDate, beginTime, endTime);
    }

    public Transactions findLastTr(){
        return transactionsDao.findLastTr();
    }

    public LiveData<Transactions> findLastTrLive(){
        return transactionsDao.findLastTrLive();
    }

    public Transactions findSessionId(String sessionId,String applicationId){
        return transactionsDao.findSessionId(sessionId,applicationId);
    }

    /**
     * Returns a list of totals for the date range, while the three-argument overload below returns
     * a single total for one transaction type.
     */
    public List<TotalReportResult> findTotalTrDate(String servdate, String endTransactionDate) {
        return transactionsDao.totalTrDate(servdate, endTransactionDate);
    }

    public TotalReportResult findTotalTrDate(String starDate,String endDate,String transactionType){
        return transactionsDao.totalTrDate(starDate,endDate,transactionType);
    }

    public int findTotalTransactionDate(String servdate, String endTransactionDate, String status) {
        return transactionsDao.totalTransactionDate(servdate, endTransactionDate, status);
    }

    public Transactions findUnsettled(){
        return transactionsDao.findUnsettled();
    }

    public int newfindTotalTransactionDate(String servdate, String endTransactionDate, String status) {
        return transactionsDao.newtotalTransactionDate(servdate, endTransactionDate, status);
    }

    public List<TotalReportResult> newfindTotalTrDate(String servdate, String endTransactionDate) {
        return transactionsDao.newtotalTrDate(servdate, endTransactionDate);
    }

    public void updateTr(Transactions transactions){
        // Runs the update on the caller's thread, unlike insert, and gives back no count of
        // changed rows.
        transactionsDao.updateTask(transactions);
    }

    /**
     * Only insert uses this task, and it waits on get(); the task's result is the DAO's row id.
     */
    public static class InsertTransactionTask extends AsyncTask<Transactions, Void, Long> {

        public TransactionsDAO transactionsDao;

        public InsertTransactionTask(TransactionsDAO transactionsDao) {
            this.transactionsDao = transactionsDao;
        }

        @Override
        public Long doInBackground(Transactions... transactions) {
            try {
                // Any exception from the DAO is printed and swallowed here, so get() in insert
                // sees null rather than an ExecutionException.
                return transactionsDao.insertTask(transactions[0]);
            }catch (Exception e){
                e.printStackTrace();
            }
             return null;
        }
    }
}

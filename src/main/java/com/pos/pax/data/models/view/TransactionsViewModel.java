/*
 * A lifecycle-aware view model that exposes transaction storage to the UI. It forwards every call
 * to a TransactionsRepo that it builds from the Application, and adds no logic of its own. Queries
 * that return LiveData deliver results to observers and update them as the data changes.
 * findByRRN, findByRefId, findUnsettled, findtotalTrDate and findByDateTime return a value
 * directly, so their threading is whatever the repository does.
 */
package com.pos.pax.data.models.view;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pos.pax.data.models.entity.TotalReportResult;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.repository.TransactionsRepo;

import java.util.List;

public class TransactionsViewModel extends AndroidViewModel {

    /**
     * Created once per view model in the constructor. It is public, so callers can also reach the
     * repository directly.
     */
    public TransactionsRepo repository;

    public TransactionsViewModel(@NonNull Application application) {
        super(application);
        repository = new TransactionsRepo(application);
    }

    public void insert(Transactions transactions) {
        repository.insert(transactions);
    }

    public void update(Transactions transactions) {
        // Forwards to the repository's updateTr under a shorter name.
        repository.updateTr(transactions);
    }

    public LiveData<List<Transactions>> findAllTr() {
        return repository.findAllTr();
    }
    public LiveData<List<Transactions>> lastTenTr() {
        return repository.lastTenTr();
    }

    /**
     * Type, date and amount filters arrive as strings; their format is whatever the repository
     * query expects.
     */
    public LiveData<List<Transactions>> findByDate(String transactionType, String beginDate,String endDate) {
        return repository.findByDate(transactionType, beginDate,endDate);
    }

    /**
     * Combines the type, amount range and date range filters in a single repository query.
     */
    public LiveData<List<Transactions>> findByDateAmount(String transactionType, String beginAmount, String endAmount, String beginDate,String endDate) {
        return repository.findByDateAmount(transactionType, beginAmount, endAmount, beginDate,endDate);
    }

    public Transactions findByRRN(String rrn) {
        return repository.findByRRN(rrn);
    }

    public Transactions findByRefId(String refId) {
        return repository.findByRefId(refId);
    }

    /**
     * Live form of findByRefId: observers receive the record and any later changes instead of a
     * one-off value.
     */
    public LiveData<Transactions> findByRefIdLive(String refId) {
        return repository.findByRefIdLive(refId);
    }

    public LiveData<List<Transactions>> findByStatus(int status) {
        return repository.findByStatus(status);
    }

    public LiveData<Transactions> findLastTrLive() {
        return repository.findLastTrLive();
    }

    public Transactions findUnsettled() {
        return repository.findUnsettled();
    }

    /**
     * Mind the case difference: this forwards to findTotalTrDate, passing from and to unchanged.
     */
    public List<TotalReportResult> findtotalTrDate(String from, String to) {
        return repository.findTotalTrDate(from, to);
    }

    public LiveData<List<Transactions>> findByAmount(String transactionType,String beginAmount, String endAmount) {
        return repository.findByAmount(transactionType,beginAmount, endAmount);
    }

    /**
     * newfindByDateTimeLive and findByDateTimeLive take the same arguments but call different
     * repository queries. findByDateTime is the non-live form of findByDateTimeLive.
     */
    public LiveData<List<Transactions>> newfindByDateTimeLive(String transactionType, String beginDate, String endDate, String beginTime, String endTime) {
        return repository.newfindByDateTimeLive(transactionType,  beginDate,  endDate,  beginTime,  endTime);
    }
    public LiveData<List<Transactions>> findByDateTimeLive(String transactionType, String beginDate, String endDate, String beginTime, String endTime) {
        return repository.findByDateTimeLive(transactionType,  beginDate,  endDate,  beginTime,  endTime);
    }
    public List<Transactions> findByDateTime(String transactionType, String beginDate, String endDate, String beginTime, String endTime) {
        return repository.findByDateTime(transactionType,  beginDate,  endDate,  beginTime,  endTime);
    }


}

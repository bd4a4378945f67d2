package com.pos.pax.data.models.view;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pos.pax.data.models.entity.TotalReportResult;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.repository.TransactionsRepo;

import java.util.List;

/**
 * Thin pass-through to TransactionsRepo; every method forwards its arguments unchanged and adds no
 * caching or filtering.
 */
public class TransactionsViewModel extends AndroidViewModel {

    /**
     * Built once per ViewModel in the constructor, so it lives as long as the ViewModel survives
     * configuration changes.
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
        repository.updateTr(transactions);
    }

    public LiveData<List<Transactions>> findAllTr() {
        return repository.findAllTr();
    }
    public LiveData<List<Transactions>> lastTenTr() {
        return repository.lastTenTr();
    }

    /**
     * Date, amount and status filters arrive as strings; their format is whatever the repository
     * query expects.
     */
    public LiveData<List<Transactions>> findByDate(String from, String to,String status) {
        return repository.findByDate(from, to,status);
    }

    public LiveData<List<Transactions>> findByDateAmount(String from, String to, String amountFrom, String amountTo,String status) {
        return repository.findByDateAmount(from, to, amountFrom, amountTo,status);
    }

    /**
     * Returns a plain entity rather than LiveData, so callers get the result synchronously on
     * their own thread.
     */
    public Transactions findByRRN(String rrn) {
        return repository.findByRRN(rrn);
    }

    public Transactions findByRefId(String refId) {
        return repository.findByRefId(refId);
    }

    public LiveData<Transactions> findByRefIdLive(String refId) {
        return repository.findByRefIdLive(refId);
    }

    public LiveData<List<Transactions>> findByStatus(int status) {
        return repository.findByStatus(status);
    }

    public LiveData<Transactions> findLastTrLive() {
        return repository.findLastTrLive();
    }

    /**
     * Synchronous like findByRRN; the caller's thread receives the result directly.
     */
    public Transactions findUnsettled() {
        return repository.findUnsettled();
    }

    public List<TotalReportResult> findtotalTrDate(String from, String to) {
        return repository.findTotalTrDate(from, to);
    }

    public LiveData<List<Transactions>> findByAmount(String stants,String amountFrom, String amountTo) {
        return repository.findByAmount(stants,amountFrom, amountTo);
    }

    /**
     * Same five-argument filter as findByDateTimeLive, but routed to a separate repository query.
     */
    public LiveData<List<Transactions>> newfindByDateTimeLive(String datee, String timee, String status, String pan, String rrnn) {
        return repository.newfindByDateTimeLive(datee,  timee,  status,  pan,  rrnn);
    }
    public LiveData<List<Transactions>> findByDateTimeLive(String datee, String timee, String status, String pan, String rrnn) {
        return repository.findByDateTimeLive(datee,  timee,  status,  pan,  rrnn);
    }
    public List<Transactions> findByDateTime(String datee, String timee, String status, String pan, String rrnn) {
        return repository.findByDateTime(datee,  timee,  status,  pan,  rrnn);
    }


}

/*
 * Shows the ten most recent transactions, but only behind the merchant password. Each time the
 * page becomes visible it opens the password dialog. The passwordCorrect callback then loads the
 * transactions and shows either the list or a no-transactions message. When the page is hidden,
 * both views are hidden again, so a later visit reveals nothing until the password is entered
 * again.
 */
package com.pos.pax.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pos.pax.R;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.ui.activities.adapters.TransactionAdapter;
import com.pos.pax.ui.interfaces.customPasswordDialogListener;
import com.pos.pax.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Objects;

public class LastTransactionsFragment extends MyFragment implements customPasswordDialogListener {

    public ArrayList<RequestBox> transactions;

    public TransactionAdapter adapter;
    public RecyclerView recyclerView;

    public AppCompatTextView noTransactionsView;

    /**
     * Created on the first getInstance call and reused, so the loaded list and adapter survive
     * while the fragment object exists.
     */
    public static LastTransactionsFragment instance;

    public static LastTransactionsFragment getInstance() {
        if (instance == null) {
            instance = new LastTransactionsFragment();
        }
        return instance;
    }

    @Override
    public void after() {
        // NOTHING
    }

    public void getLatestTransactions() {
        // Casts the returned List to ArrayList, so RequestBiz must return an ArrayList for this to
        // succeed; recyclerView and noTransactionsView must already be set by onViewCreated.
        transactions = (ArrayList<RequestBox>) RequestBiz.getInstance(getActivity()).getLatestTransactions(10);
        // A non-empty result gets a new adapter and shows the list; an empty one shows only the
        // message and leaves the list hidden.
        if (transactions.size() > 0) {
            adapter = new TransactionAdapter(R.layout.transaction_list_item, transactions, getActivity());
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noTransactionsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getResId() {
        return R.layout.fragment_last_transactions;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        noTransactionsView = Objects.requireNonNull(getView()).findViewById(R.id.no_transactions_found);
        recyclerView = Objects.requireNonNull(getView()).findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void passwordCorrect() {
        getLatestTransactions();
    }

    /**
     * Dismissing the dialog loads nothing, so both views stay hidden.
     */
    @Override
    public void handleDismiss() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The two false flags are passed to DialogUtils.getMerchantPassword as given.
            DialogUtils.getMerchantPassword(getActivity(), getString(R.string.merchant_password), false, false);
        } else {
            // Null checks cover a visibility change that arrives before onViewCreated has found
            // the views.
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (noTransactionsView != null) {
                noTransactionsView.setVisibility(View.GONE);
            }
        }
    }
}

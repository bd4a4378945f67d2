/*
 * Shows a list of device and merchant details, each an Info entry with a label, a value and an
 * icon, under a title bar set to the device-info string. onViewCreated finds the views and builds
 * the list the first time; setUserVisibleHint rebuilds it each time the page becomes visible, so
 * values saved in Stash in the meantime appear. Each build clears infoItems, refills it through
 * populateItems and attaches a new InfoAdapter.
 */
package com.pos.pax.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fxn.stash.Stash;
import com.pos.pax.R;
import com.pos.pax.ui.fragments.adapters.InfoAdapter;
import com.pos.pax.ui.fragments.models.Info;
import com.pos.pax.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class InfoFragment extends MyFragment {
    public AppCompatTextView typeView;
    public AppCompatImageView topBarIcon;
    public RecyclerView recyclerView;
    public ArrayList<Info> infoItems = new ArrayList<>();
    public InfoAdapter adapter;

    /**
     * Created on the first getInstance call and reused afterwards, so infoItems persists across
     * view recreations; this is why every build clears it first.
     */
    public static InfoFragment instance;

    public static InfoFragment getInstance() {
        if (instance == null) {
            instance = new InfoFragment();
        }
        return instance;
    }

    @Override
    public void after() {
    }

    @Override
    public int getResId() {
        return R.layout.fragment_info;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView is non-null here because onViewCreated runs after the view exists;
        // requireNonNull throws if that ever fails.
        topBarIcon = Objects.requireNonNull(getView()).findViewById(R.id.top_bar_icon);
        typeView = Objects.requireNonNull(getView()).findViewById(R.id.type);
        typeView.setText(Objects.requireNonNull(getActivity()).getString(R.string.device_info));
        topBarIcon.setImageDrawable(getActivity().getDrawable(R.drawable.ic_error_outline));
        recyclerView = Objects.requireNonNull(getView()).findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Clearing first keeps the list at six entries; without it, every rebuild would append
        // another six.
        infoItems.clear();
        populateItems();
        adapter = new InfoAdapter(R.layout.info_list_item, infoItems, getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The visibility hint can arrive before onViewCreated; recyclerView is still null
            // then, and the first build is left to onViewCreated.
            if (recyclerView != null) {
                infoItems.clear();
                populateItems();
                adapter = new InfoAdapter(R.layout.info_list_item, infoItems, getActivity());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void populateItems() {
        // Missing Stash keys show "..." in place of a value.
        infoItems.add(new Info(getString(R.string.merchant_id), Stash.getString("MERCHANT_ID", "..."), R.drawable.id_card));
        infoItems.add(new Info(getString(R.string.serial_no), Utils.getDeviceSN(), R.drawable.serial));
        // The stored terminal id, or "...", goes through Utils.removeLeftZero before display.
        infoItems.add(new Info(getString(R.string.terminal_id), Utils.removeLeftZero(Stash.getString("TERMINAL_ID", "...")), R.drawable.terminal));
        infoItems.add(new Info(getString(R.string.account_id), Stash.getString("ACCOUNT_ID", "..."), R.drawable.check));
        infoItems.add(new Info(getString(R.string.app_version), Utils.getAppVersion(getActivity()), R.drawable.app));
        infoItems.add(new Info(getString(R.string.os_version), Utils.getOSVersion(), R.drawable.os));
    }
}

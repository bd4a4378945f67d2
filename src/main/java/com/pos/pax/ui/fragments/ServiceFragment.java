/*
 * Service menu screen with two cards whose clicks, wired by ServiceFragment_ViewBinding, are
 * passed to a fragmentMenuListener as menu keys. getInstance keeps one shared instance and stores
 * the newest listener, so clicks go to whichever listener was passed last. The card-owner card
 * first asks the POS device whether an IC card is inserted.
 */
package com.pos.pax.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.OnClick;

import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.ui.interfaces.fragmentMenuListener;
import com.pos.pax.utils.MsgUtils;

import java.util.Objects;

public class ServiceFragment extends MyFragment {

    /**
     * The shared instance is created on the first getInstance call and reused after that.
     */
    public static ServiceFragment obj;

    public static fragmentMenuListener listener;

    public AppCompatImageView topBarIcon;

    public AppCompatTextView typeLabel;

    public static ServiceFragment getInstance(fragmentMenuListener menuListener) {
        if (obj == null) {
            obj = new ServiceFragment();
        }
        listener = menuListener;
        return obj;
    }

    @OnClick(R.id.cardViewCardOwner)
    public void onCardOwnerClicked() {

        boolean isInserted = MyApplication.getPos().checkICCardInserted();

        // With no card inserted, only a long toast is shown; the "support" key and the beep happen
        // only when the card check passes.
        if (!isInserted) {
            MsgUtils.showStyledToastLong(getActivity(),getString(R.string.insert_smart_card_support));
        } else {
            listener.handleMenuClick("support");
            MyApplication.getPos().beep(0, 0);
        }
    }

    @OnClick(R.id.cardViewReceiver)
    public void onReceiverClicked() {
        listener.handleMenuClick("merchant");
        MyApplication.getPos().beep(0, 0);
    }

    @Override
    public int getResId() {
        return R.layout.fragment_service;
    }

    @Override
    public void after() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The top bar views are looked up by hand because they have no @BindView; requireNonNull
        // throws if the view or activity is gone.
        topBarIcon = Objects.requireNonNull(getView()).findViewById(R.id.top_bar_icon);
        typeLabel = Objects.requireNonNull(getView()).findViewById(R.id.type);
        typeLabel.setText(Objects.requireNonNull(getActivity()).getString(R.string.services_menu));
        topBarIcon.setImageDrawable(getActivity().getDrawable(R.drawable.ic_settings));
    }
}

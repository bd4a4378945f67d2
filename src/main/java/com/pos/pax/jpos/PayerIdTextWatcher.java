package com.pos.pax.jpos;

import android.text.Editable;
import android.text.TextWatcher;

import com.pos.pax.MyApplication;

/**
 * Watches the payer-id keyboard of a payment dialog: every change is copied into the
 * transaction's second input field, followed by a key beep (the payer-id twin of
 * SwitchTransaction's watcher for the first input).
 */
public class PayerIdTextWatcher implements TextWatcher {

    public final PaymentTransaction transaction;

    public PayerIdTextWatcher(PaymentTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        transaction.secondUserInput.setText(editable);
        MyApplication.getPos().beep(0, 0);
    }
}

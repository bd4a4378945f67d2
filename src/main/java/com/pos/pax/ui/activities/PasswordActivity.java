/*
 * Runs the PIN entry step of a card transaction. It first shows the amount or fee for the
 * transaction type code, then animates into PIN entry. There it sets up the PED keypad in fixed
 * layout mode and reads a PIN block on a background thread. On success it stores the block as hex
 * and moves to the progress screen. Back, pause or a failed read finishes the activity, and a
 * third-party caller then gets a JSON result with code 181. nowState records the mode: "04" while
 * entering the PIN, "01" while editing the amount.
 */
package com.pos.pax.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fxn.stash.Stash;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.pax.dal.entity.EPedType;
import com.pax.dal.exceptions.PedDevException;
import com.poovam.pinedittextfield.CirclePinField;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.custom.KeyBoardPedPin;
import com.pos.pax.custom.KeyBoardViewPin;
import com.pos.pax.data.json.PaymentResult;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.PinUtils;
import com.pos.pax.utils.RegxUtils;
import com.pos.pax.utils.ScreenUtils;
import com.pos.pax.utils.UtilHex;

import java.util.Objects;

/**
 * Password activity
 *
 */
public class PasswordActivity extends MyActivity {

    @BindView(R.id.amountKeyboard)
    public KeyBoardViewPin amountKeyboard;
    @BindView(R.id.btnDetails)
    public AppCompatImageButton btnClose;
    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;
    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.password_et)
    public CirclePinField password_et;
    @BindView(R.id.price_frame)
    public View amount_frame;
    @BindView(R.id.amount_et)
    public AppCompatEditText amount_et;
    @BindView(R.id.amount_tv)
    public AppCompatTextView amount_tv;
    @BindView(R.id.keyboard)
    public KeyBoardPedPin keyboard;
    @BindView(R.id.edit_price)
    public LinearLayout edit_price;

    @BindView(R.id.btnAccept)
    public AppCompatButton btn_accept;

    @BindView(R.id.password_layout)
    public View password_layout;

    @BindView(R.id.amount_layout)
    public View amount_layout;

    //for pin block
    public String pin2 = "";
    /**
     * Stays null until getPinBlock succeeds; the finally block uses that to decide whether to
     * continue to the progress screen.
     */
    public byte[] pinBlock = null;
    public Thread pinThread;
    /**
     * Set to "04" when PIN entry appears and to "01" when the user switches to editing the amount.
     */
    public String nowState = "04";
    /**
     * While true, the next non-empty amount input clears the error background on the amount frame.
     */
    public boolean hasError = false;
    /**
     * Layout bytes returned by the PED, which the on-screen pin pad then uses to arrange its keys.
     */
    public byte[] keyboardLayout;

    public PasswordActivity() {
        // restarts the timeout and beeps on each pin change; created but never attached
        new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                startTimeoutTimer();
                password_et.setText(s);
                pos.beep(0, 0);
            }
        };
    }

    @Override
    public int getResId() {
        return R.layout.activity_password;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void after() {

        ScreenUtils.turnOn(this.getApplicationContext());
        type.setText(getTransactionTitle());
        top_bar_icon.setImageDrawable(getDrawable(getTransactionIconRes()));

        // These codes show the payable amount with a pay-now button and hide the password section
        // until the animation brings it in.
        if (transactionType.equals("13") ||
                transactionType.equals("01") ||
                transactionType.equals("05") ||
                transactionType.equals("0F") ||
                transactionType.equals("3B")
        ) {
            password_layout.setVisibility(View.GONE);
            password_layout.setAlpha(0);
            amount_layout.setVisibility(View.VISIBLE);
            amount_tv.setText(getString(R.string.amount_to_pay));
            amount_et.setText(RegxUtils.toPrice(amount));
            btn_accept.setText(R.string.pay_now_button);
        }

        // These codes also add the mobile number to the title, and when chargeProviderCode is "1"
        // the amount label says the amount includes tax.
        if (transactionType.equals("4E") ||
                transactionType.equals("62") ||
                transactionType.equals("63")
        ) {
            type.setText(getTransactionTitle() + "\n" + mobile);
            password_layout.setVisibility(View.GONE);
            password_layout.setAlpha(0);
            amount_layout.setVisibility(View.VISIBLE);
            amount_et.setText(RegxUtils.toPrice(amount));
            if(chargeProviderCode.equals("1")){
                amount_tv.setText(getString(R.string.amount_to_pay) + " " + getString(R.string.with_tax));
            }else{
                amount_tv.setText(getString(R.string.amount_to_pay));
            }
            btn_accept.setText(R.string.pay_now_button);
        }

        // Code "04" shows only the fee label and hides the amount field.
        if (transactionType.equals("04")) {
            password_layout.setVisibility(View.GONE);
            password_layout.setAlpha(0);
            amount_layout.setVisibility(View.VISIBLE);
            amount_tv.setText(R.string.fee_rial);
            amount_et.setVisibility(View.GONE);
        }

        showPinEntry();
    }

    /**
     * Animates to the pin entry state and sets up the pin pad
     */
    public final void showPinEntry() {
        // The amount section slides up 130 while the password section slides down 110 and fades
        // in; then the edit-price control is revealed.
        ViewAnimator
                .animate(amount_layout).translationY(-130).duration(250)
                .andAnimate(password_layout).translationY(110).alpha(0, 1).duration(250)
                .thenAnimate(edit_price).fadeIn().slit().duration(250)
                .onStart(() -> {
                    // Locks the amount and swaps the amount keypad for the PIN pad as soon as the
                    // animation starts.
                    password_layout.setVisibility(View.VISIBLE);
                    amount_et.setEnabled(false);
                    amountKeyboard.setVisibility(View.GONE);
                    keyboard.setVisibility(View.VISIBLE);
                })
                .onStop(() -> {

                    // The PED keypad setup and the PIN read begin only after the animation has
                    // finished.
                    nowState = "04";
                    //fill edit text if entered by pin pad
                    keyboard.setInputListener(new KeyBoardPedPin.InputListener() {
                        @Override
                        public void onInputChanged(String gotPassword) {
                            // Mirrors PIN pad input into the circle field so the user sees how
                            // many digits are entered.
                            password_et.setText(gotPassword);
                        }
                    });

                    //setup pin pad buttons and keyboard layout
                    try {
                        keyboard.setCancelButton(btnClose);
                        keyboard.setEnterButton(btn_accept);
                        // Turns off PED-side key randomization, then asks the PED for the key
                        // layout that matches the on-screen keys.
                        MyApplication.getDal().getPed(EPedType.INTERNAL).setKeyboardRandom(false);
                        keyboardLayout = MyApplication.getDal().getPed(EPedType.INTERNAL).setKeyBoardLayout(true, keyboard.keyboardInputs);
                    } catch (PedDevException e) {
                        e.printStackTrace();
                    }
                    // If the PED call above threw, keyboardLayout keeps its previous value (null
                    // on the first pass) and that value is still passed here.
                    keyboard.shuffleKeyboard(keyboardLayout);

                    Log.e("test", "prepareForPIN: " + HexUtils.byteArrayToHexString(keyboardLayout));
                    fetchPinBlock();
                })
                .start();
    }

    /**
     * gets pin from user and creates pin block
     */
    public final void fetchPinBlock() {

        // getPinBlock blocks for up to 30 seconds (30 * 1000 ms), so it runs off the UI thread.
        pinThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MyApplication.getDal().getPed(EPedType.INTERNAL);

                    // The PIN block is built against the PAN extracted from the card number.
                    String pan = PinUtils.extractPAN(cardNumber);
                    pinBlock = MyApplication.getPos().getPinBlock(pan, 30 * 1000);
                } catch (PedDevException e) {
                    e.printStackTrace();
                    // A failed or interrupted read ends the screen through the same back path.
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                    onBackPressed();
                } finally {
                    // Runs after success or failure alike, but moves on only when a PIN block was
                    // actually obtained.
                    if (pinBlock != null) {
                        pin = UtilHex.bytesToHex(pinBlock);

                        // Third-party callers go to openProgressActivity with 40; all other flows
                        // use startProgressActivity.
                        if (isThirdParty) {
                            openProgressActivity(40);
                        } else {
                            startProgressActivity();
                        }
                    }
                }
            }
        });

        pinThread.start();
    }

    /**
     * On Back button pressed
     */
    @Override
    public void onBackPressed() {
        // Every exit path (back, pause, a failed PIN read, beepAndExit) ends here.
        finishWithResult();
    }

    /**
     * For a third-party caller, returns RESULT_OK with a PaymentResult JSON under the
     * "PaymentResult" extra, carrying code 181, the session and application ids, and the stored
     * terminal id, which defaults to "00000000". The activity finishes in every case.
     */
    public final void finishWithResult() {
        if (isThirdParty) {
            Intent returnIntent = new Intent();

            PaymentResult paymentResult = new PaymentResult();
            try {
                paymentResult.setSessionId(sessionId);
                // A non-numeric applicationId throws here; the catch skips setResult, but finish
                // still runs.
                paymentResult.setApplicationId(Integer.parseInt(applicationId));
                paymentResult.setResultCode("181");
                paymentResult.setTerminalID(Stash.getString("TERMINAL_ID", "00000000"));
                Gson gson = new Gson();
                String json = gson.toJson(paymentResult);
                returnIntent.putExtra("PaymentResult", json);
                this.setResult(RESULT_OK, returnIntent);
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        finish();
    }

    /**
     * Restarts the timeout timer unless a full 4 digit pin has been entered
     */
    public final void checkPinLength() {
        // Returns early only when the trimmed text is exactly 4 characters: "1234" keeps the timer
        // as it is, while "12" or "12345" restarts it.
        if (!TextUtils.isEmpty(Objects.requireNonNull(password_et.getText()).toString()) &&
                password_et.getText().toString().trim().length() == 4) {
            return;
        }
        startTimeoutTimer();
    }

    @OnClick(R.id.edit_price)
    public void onEditPriceClicked() {

        ViewAnimator
                .animate(password_layout).translationY(-110).duration(250).alpha(1f, 0f)
                .andAnimate(amount_layout).translationY(0).duration(250)
                .onStart(() -> {
                    password_layout.setVisibility(View.GONE);
                    amount_et.setEnabled(true);
                    amount_tv.setText(R.string.please_insert_amount);
                    edit_price.setVisibility(View.GONE);
                    btn_accept.setText(R.string.confirm_button);
                    keyboard.setVisibility(View.GONE);
                    amountKeyboard.setVisibility(View.VISIBLE);
                })
                .onStop(() -> {
                    nowState = "01";
                    // "01" marks amount-editing mode, the counterpart of the "04" set when PIN
                    // entry is shown.
                    amount_et.findFocus();
                })
                .start();
    }

    @OnTextChanged(R.id.amount_et)
    public void onEtChanged(CharSequence s) {
        // Only non-empty input clears a flagged error; clearing the field keeps the error
        // highlight.
        if (hasError) {
            if (!TextUtils.isEmpty(s.toString())) {
                hasError = false;
                amount_frame.setBackground(ContextCompat.getDrawable(this, android.R.color.transparent));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen in any way also finishes it, and a third-party caller receives the
        // 181 result.
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Interrupts the PIN read thread if one was started, and drops the reference.
        if (pinThread != null) {
            pinThread.interrupt();
            pinThread = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean isTimeoutEnabled() {
        // Reports the base inactivity timeout as disabled for this screen; the PIN read carries
        // its own 30-second limit.
        return false;
    }

    public final void beepAndExit() {
        // A 400 ms beep before leaving.
        pos.beep(0, 400);

        // Both branches end in finishWithResult, because onBackPressed calls it directly.
        if (isThirdParty) {
            finishWithResult();
        } else {
            onBackPressed();
        }
    }
}

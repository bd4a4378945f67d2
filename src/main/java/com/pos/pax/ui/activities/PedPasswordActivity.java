/*
 * Shows a PIN entry screen whose input comes from the device's internal PED rather than from
 * touch. after binds the views, hides the navigation bar, builds a map from each key view to its
 * role and registers a PED key listener; that listener edits pinInput and mirrors it into the
 * circle pin field, or finishes on cancel. showKeyboard relabels the ten digit keys from a byte
 * array. The screen then animates from the amount view to the password view, and onDestroy removes
 * the PED listener and shows the navigation bar again.
 */
package com.pos.pax.ui.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.pax.dal.IDAL;
import com.pax.dal.IPed;
import com.pax.dal.entity.EKeyCode;
import com.pax.dal.entity.EPedType;
import com.poovam.pinedittextfield.CirclePinField;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.utils.ScreenUtils;

import java.util.LinkedHashMap;

public class PedPasswordActivity extends MyActivity {
    public static final String CANCEL = "CANCEL";
    public static final String ENTER = "ENTER";
    public static final String CLEAR = "CLEAR";
    public static final String NUM = "NUM";
    /**
     * Maps each key view to CANCEL, ENTER, CLEAR or NUM in insertion order; nothing in this class
     * reads it after it is built.
     */
    public LinkedHashMap<View, String> keyMap;

    @BindView(R.id.amount_et)
    public AppCompatEditText amount_et;
    @BindView(R.id.amount_tv)
    public AppCompatTextView amount_tv;
    @BindView(R.id.amount_layout)
    public View amount_layout;
    @BindView(R.id.edit_price)
    public LinearLayout edit_price;
    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;
    @BindView(R.id.price_frame)
    public View amount_frame;
    @BindView(R.id.password_layout)
    public View password_layout;


    public AppCompatButton acceptButton;
    public AppCompatImageButton closeButton;
    public Button digitKey1, digitKey2, digitKey3, digitKey4, digitKey5, digitKey6, digitKey7, digitKey8, digitKey9,
            digitKey0;
    public ImageButton backspaceButton;
    public IDAL dal;
    public CirclePinField pinField;
    /**
     * Holds one "*" per star key event, so its length is the count of masked characters shown.
     */
    public String pinInput = "";
    /**
     * animateToAmount runs only while this equals "01"; after sets it to that value just before
     * calling it.
     */
    public String nowState = "04";

    public final void initKeyMap() {
        // Must run after bindViews, or every key is null and the map collapses to one null key.
        this.keyMap = new LinkedHashMap<>();
        this.keyMap.put(digitKey1, NUM);
        this.keyMap.put(digitKey2, NUM);
        this.keyMap.put(digitKey3, NUM);
        this.keyMap.put(digitKey4, NUM);
        this.keyMap.put(digitKey5, NUM);
        this.keyMap.put(digitKey6, NUM);
        this.keyMap.put(digitKey7, NUM);
        this.keyMap.put(digitKey8, NUM);
        this.keyMap.put(digitKey9, NUM);
        this.keyMap.put(digitKey0, NUM);
        this.keyMap.put(acceptButton, ENTER);
        this.keyMap.put(backspaceButton, CLEAR);
        this.keyMap.put(closeButton, CANCEL);
    }

    @Override
    public int getResId() {
        return R.layout.activity_ped_setkeyboardlayout;
    }

    public final void hideNavigationBar() {
        try {
            // The PED used by setupPinListener and onDestroy comes from this field, so this must
            // run first.
            dal = MyApplication.getDal();
            dal.getSys().showNavigationBar(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindViews() {

        digitKey0 = findViewById(R.id.t9_key_0);
        digitKey1 = findViewById(R.id.t9_key_1);
        digitKey2 = findViewById(R.id.t9_key_2);
        digitKey3 = findViewById(R.id.t9_key_3);
        digitKey4 = findViewById(R.id.t9_key_4);
        digitKey5 = findViewById(R.id.t9_key_5);
        digitKey6 = findViewById(R.id.t9_key_6);
        digitKey7 = findViewById(R.id.t9_key_7);
        digitKey8 = findViewById(R.id.t9_key_8);
        digitKey9 = findViewById(R.id.t9_key_9);
        acceptButton = findViewById(R.id.btnAccept);
        backspaceButton = findViewById(R.id.t9_key_backspace);
        closeButton = findViewById(R.id.btnDetails);
        pinField = findViewById(R.id.password_et);
    }

    public final void setupPinListener() {
        // Key codes other than the three below are ignored.
        dal.getPed(EPedType.INTERNAL).setInputPinListener(new IPed.IPedInputPinListener() {
            @Override
            public void onKeyEvent(EKeyCode EKeyCode) {
                switch (EKeyCode) {
                    case KEY_STAR:
                        pinInput += "*";
                        pinField.setText(pinInput);
                        break;
                    case KEY_CLEAR:
                        // Clear on an empty pinInput leaves it empty and still refreshes the
                        // field.
                        if (pinInput.length() > 0) {
                            pinInput = pinInput.substring(0, pinInput.length() - 1);
                        }
                        pinField.setText(pinInput);
                        break;
                    case KEY_CANCEL:
                        // Finishing leads to onDestroy, which removes this listener.
                        finish();
                        break;
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void after() {
        ScreenUtils.turnOn(getApplicationContext());

        // Order matters: views before the key map, and dal set by hideNavigationBar before
        // setupPinListener reads it.
        bindViews();
        hideNavigationBar();
        initKeyMap();
        setupPinListener();

        type.setText(getTransactionTitle());
        top_bar_icon.setImageDrawable(getDrawable(getTransactionIconRes()));

        this.nowState = "01";
        // Shows the amount inherited from MyActivity in the now-visible amount view.
        this.amount_et.setText(this.amount);
        amount_layout.setVisibility(View.VISIBLE);
        animateToAmount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when dal was never set, so a failed setup does not add a second failure here.
        if (this.dal != null) {
            this.dal.getPed(EPedType.INTERNAL).setInputPinListener(null);
            this.dal.getSys().showNavigationBar(true);
        }
    }

    /**
     * Index 0 to 8 label keys 1 to 9 and index 9 labels key 0; for example data[0] = 0x35 shows
     * "5" on key 1. A short array throws after the earlier keys are set, and the catch keeps those
     * labels.
     */
    public void showKeyboard(byte[] data) {
        try {
            digitKey1.setText(byteToDigit(data[0]));
            digitKey2.setText(byteToDigit(data[1]));
            digitKey3.setText(byteToDigit(data[2]));
            digitKey4.setText(byteToDigit(data[3]));
            digitKey5.setText(byteToDigit(data[4]));
            digitKey6.setText(byteToDigit(data[5]));
            digitKey7.setText(byteToDigit(data[6]));
            digitKey8.setText(byteToDigit(data[7]));
            digitKey9.setText(byteToDigit(data[8]));
            digitKey0.setText(byteToDigit(data[9]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Maps an ASCII digit byte to its digit; any other byte gives "0".
    public final String byteToDigit(byte b) {

        // Default returned for any byte no case matches.
        String digit = "0";

        switch (b) {
            case 0x31:
                digit = "1";
                break;
            case 0x32:
                digit = "2";
                break;
            case 0x33:
                digit = "3";
                break;
            case 0x34:
                digit = "4";
                break;
            case 0x35:
                digit = "5";
                break;
            case 0x36:
                digit = "6";
                break;
            case 0x37:
                digit = "7";
                break;
            case 0x38:
                digit = "8";
                break;
            case 0x39:
                digit = "9";
                break;
        }

        return digit;
    }


    public final void animateToAmount() {
        AppLog.e(PasswordActivity.class.getSimpleName(), "ConfirmPix 1");
        if (nowState.equals("01")) {
            // The amount layout moves up 130 while the password layout moves down 110 and fades
            // in, both over 250 ms; then edit_price fades in with a slit effect.
            ViewAnimator
                    .animate(amount_layout)
                    .translationY(-130f)
                    .duration(250)
                    .andAnimate(password_layout)
                    .translationY(110f)
                    .alpha(0f, 1f)
                    .duration(250)
                    .thenAnimate(edit_price)
                    .fadeIn()
                    .slit()
                    .duration(250)
                    .onStart(() ->
                    {
                        // Makes edit_price visible for its fade-in, locks the amount field against
                        // edits and relabels the amount text.
                        edit_price.setVisibility(View.VISIBLE);
                        amount_et.setEnabled(false);
                        amount_tv.setText(R.string.buy_amount);
                    })
                    .onStop(() ->
                    {
                    })
                    .start();
        }
    }
}

/*
 * Walks a user through buying a mobile charge across three stacked layouts: first choosing a
 * serial charge or a top-up, then a provider, then an amount from a list. The type and provider
 * handlers write the inherited transactionType, chargeProviderCode and related fields. switchStep
 * animates to the next layout, and loadCharges fills the amount list from the per-provider maps
 * built in after(). Picking an amount computes the payable amount and fee, then starts the
 * password step directly for type "0F", or first asks for a mobile number whose dialog
 * confirmation starts it. after() must run before any provider is chosen, because loadCharges
 * reads the maps it fills.
 */
package com.pos.pax.ui.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.florent37.viewanimator.ViewAnimator;
import com.pos.pax.R;
import com.pos.pax.model.ServiceEnum;
import com.pos.pax.ui.activities.adapters.ChargesAdapter;
import com.pos.pax.ui.activities.adapters.listener.OnItemClickListener;
import com.pos.pax.ui.activities.adapters.models.BankAccount;
import com.pos.pax.ui.activities.adapters.models.Charge;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;
import com.pos.pax.utils.DialogUtils;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.SwitchServiceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import vn.luongvo.widget.iosswitchview.SwitchView;

public class ChargeActivity extends MyActivity implements OnItemClickListener, customDialogConfirmListener {

    public String operatorName;
    public int operatorLogoRes;
    /**
     * Rows shown in the amount list; loadCharges clears and refills the list each time a provider
     * is chosen.
     */
    public ArrayList<Charge> charges = new ArrayList<>();
    /**
     * Per-provider tables from charge code to amount, filled in after(); LinkedHashMap keeps
     * insertion order, and that order becomes the on-screen row order.
     */
    public Map<String, String> irancellAmounts = new LinkedHashMap<>(), mciAmounts = new LinkedHashMap<>(),
            rightelAmounts = new LinkedHashMap<>(), taliaAmounts = new LinkedHashMap<>(),
            serialAmounts = new LinkedHashMap<>();
    /**
     * Maps a provider code to its amount table; loadCharges looks the table up with the code set
     * by the provider handlers, e.g. "2" gives mciAmounts.
     */
    public Map<String, Map<String, String>> amountsByOperator = new LinkedHashMap<>();

    @BindView(R.id.type)
    public AppCompatTextView type;

    /**
     * Holds transactionType as it was before the wow toggle could change it to "62", so that
     * turning the toggle off or leaving the provider restores it.
     */
    public String previousType;

    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;
    @BindView(R.id.chargeTypeSelectionLayout)
    public LinearLayout chargeTypeSelectionLayout;
    @BindView(R.id.chargeSerialLayout)
    public RelativeLayout chargeSerialLayout;
    @BindView(R.id.topUpLayout)
    public RelativeLayout topUpLayout;
    @BindView(R.id.chargeOperatorSelectionLayout)
    public LinearLayout chargeOperatorSelectionLayout;
    @BindView(R.id.mciCharge)
    public RelativeLayout mciCharge;
    @BindView(R.id.irancellCharge)
    public RelativeLayout irancellCharge;
    @BindView(R.id.rightelCharge)
    public RelativeLayout rightelCharge;
    @BindView(R.id.taliaCharge)
    public RelativeLayout taliaCharge;
    @BindView(R.id.chargeAmountSelectionLayout)
    public LinearLayout chargeAmountSelectionLayout;
    @BindView(R.id.chargeAmountsList)
    public RecyclerView chargeAmountsList;
    @BindView(R.id.selectedOperatorLogo)
    public AppCompatImageView selectedOperatorLogo;
    @BindView(R.id.wowTopUpText)
    public AppCompatTextView wowTopUpText;
    @BindView(R.id.wowChargeToggle)
    public SwitchView wowChargeToggle;
    @BindView(R.id.previousStep)
    public LinearLayout previousStep;

    /**
     * Consulted both when the screen is set up and again on each click, to tell whether a service
     * is enabled.
     */
    public SwitchServiceUtil switchService = SwitchServiceUtil.getInstance();


    @Override
    public int getResId() {
        return R.layout.activity_charge;
    }

    @Override
    public boolean isTimeoutEnabled() {
        return true;
    }

    /**
     * A confirmation without input has no effect here; the mobile number path goes through the
     * String overloads.
     */
    @Override
    public void handleDialogConfirm() {

    }

    /**
     * Receives the mobile number from the dialog that onItemClick opens for types other than "0F";
     * the number is stored before the password step starts.
     */
    @Override
    public void handleDialogConfirm(String input) {
        mobile = input;
        startPasswordActivity();
    }

    /**
     * Behaves the same as the single-argument form; the mode value is ignored.
     */
    @Override
    public void handleDialogConfirm(String input, int mode) {
        mobile = input;
        startPasswordActivity();
    }

    @Override
    public void after() {
        type.setText(getTransactionTitle());
        top_bar_icon.setImageDrawable(getDrawable(getTransactionIconRes()));
        // A disabled service is only dimmed to 40% opacity, not blocked; its click handler checks
        // the status again and shows an error toast.
        if (!switchService.getServiceStatus(ServiceEnum.CREDIT_CHARG.getMTI()))
            chargeSerialLayout.setAlpha(.4f);
        if (!switchService.getServiceStatus(ServiceEnum.TOPUP.getMTI()))
            topUpLayout.setAlpha(.4f);
        // Keys are the charge codes later copied into chargeCode; values are amounts as decimal
        // strings, which onItemClick parses with Long.parseLong.
        irancellAmounts.put("1" /* Code */, "10000" /* Amount */);
        irancellAmounts.put("2", "20000");
        irancellAmounts.put("3", "50000");
        irancellAmounts.put("4", "100000");
        irancellAmounts.put("5", "200000");
        mciAmounts.put("6", "10000");
        mciAmounts.put("7", "20000");
        mciAmounts.put("8", "50000");
        mciAmounts.put("9", "100000");
        mciAmounts.put("10", "200000");
        mciAmounts.put("31", "500000");
        mciAmounts.put("32", "1000000");
        serialAmounts.put("12", "5000");
        serialAmounts.put("13", "100000");
        serialAmounts.put("15", "200000");
        serialAmounts.put("23", "300000");
        serialAmounts.put("24", "400000");
        serialAmounts.put("25", "500000");
        taliaAmounts.put("19", "20000");
        taliaAmounts.put("20", "50000");
        taliaAmounts.put("21", "100000");
        taliaAmounts.put("22", "200000");
        rightelAmounts.put("26", "20000");
        rightelAmounts.put("27", "50000");
        rightelAmounts.put("28", "100000");
        rightelAmounts.put("29", "200000");
        rightelAmounts.put("30", "500000");
        // Keys here must match the chargeProviderCode values set by the provider click handlers,
        // or loadCharges finds no table.
        amountsByOperator.put("1", irancellAmounts);
        amountsByOperator.put("2", mciAmounts);
        amountsByOperator.put("3", serialAmounts);
        amountsByOperator.put("5", taliaAmounts);
        amountsByOperator.put("6", rightelAmounts);
    }

    @OnClick(R.id.chargeSerialLayout)
    public void onChargeSerialClicked() {
        // Every user action calls startTimeoutTimer, since isTimeoutEnabled returns true for this
        // screen.
        startTimeoutTimer();
        if (!switchService.getServiceStatus(ServiceEnum.CREDIT_CHARG.getMTI())) {
            MsgUtils.showErrorToast(this, getString(R.string.service_is_not_available));
            return;
        }
        // Type code read later by loadCharges and calculateAmountWithFee; "0F" skips the mobile
        // number prompt in onItemClick and never gets the fee.
        transactionType = "0F";
        switchStep(chargeTypeSelectionLayout, chargeOperatorSelectionLayout);
    }

    @OnClick(R.id.mciCharge)
    public void onMciChargeClicked() {
        startTimeoutTimer();
        // The provider code is also the amountsByOperator key. operatorName and the logo must be
        // set before loadCharges, which copies them into each Charge row; switchStep later shows
        // the same logo when the animation starts.
        chargeProviderCode = "2";
        operatorName = "\u0647\u0645\u0631\u0627\u0647 \u0627\u0648\u0644";
        operatorLogoRes = R.drawable.mci;
        loadCharges(chargeProviderCode);
        switchStep(chargeOperatorSelectionLayout, chargeAmountSelectionLayout);
    }

    @OnClick(R.id.irancellCharge)
    public void onIrancellChargeClicked() {
        startTimeoutTimer();
        chargeProviderCode = "1";
        operatorName = "\u0627\u06cc\u0631\u0627\u0646\u0633\u0644";
        operatorLogoRes = R.drawable.irancell;
        loadCharges(chargeProviderCode);
        switchStep(chargeOperatorSelectionLayout, chargeAmountSelectionLayout);
    }

    @OnClick(R.id.rightelCharge)
    public void onRightelChargeClicked() {
        startTimeoutTimer();
        chargeProviderCode = "6";
        operatorName = "\u0631\u0627\u06cc\u062a\u0644";
        operatorLogoRes = R.drawable.rightel;
        loadCharges(chargeProviderCode);
        switchStep(chargeOperatorSelectionLayout, chargeAmountSelectionLayout);
    }

    @OnClick(R.id.taliaCharge)
    public void onTaliaChargeClicked() {
        startTimeoutTimer();
        chargeProviderCode = "5";
        operatorName = "\u062a\u0627\u0644\u06cc\u0627";
        operatorLogoRes = R.drawable.talia;
        loadCharges(chargeProviderCode);
        switchStep(chargeOperatorSelectionLayout, chargeAmountSelectionLayout);
    }

    @OnClick(R.id.topUpLayout)
    public void onTopUpClicked() {
        startTimeoutTimer();
        if (!switchService.getServiceStatus(ServiceEnum.TOPUP.getMTI())) {
            MsgUtils.showErrorToast(this, getString(R.string.service_is_not_available));
            return;
        }
        // Top-up type. Unlike "0F", it leads to the mobile number dialog, and with provider "1" it
        // enables the wow option and the 9% fee.
        transactionType = "4E";
        switchStep(chargeTypeSelectionLayout, chargeOperatorSelectionLayout);
    }


    /**
     * Fades the current layout out over 100 ms, then slides the next one up from 300 px below
     * while fading it in over 300 ms. The next layout becomes visible when its animation starts
     * and the old one is hidden when the chain stops, so both are briefly on screen. The back
     * button is shown and focused only when moving to the amount list, which is also when the
     * chosen provider logo is applied.
     */
    @SuppressLint("CheckResult")
    public final void switchStep(View from, View to) {
        pos.beep(0, 0);
        ViewAnimator.animate(from)
                .fadeOut()
                .duration(100)
                .thenAnimate(to)
                .translationY(300, 0)
                .fadeIn()
                .duration(300)
                .onStart(() -> {
                    to.setVisibility(View.VISIBLE);
                    if (to == chargeAmountSelectionLayout) {
                        previousStep.setVisibility(View.VISIBLE);
                        previousStep.requestFocus();
                        selectedOperatorLogo.setImageResource(operatorLogoRes);
                    } else
                        previousStep.setVisibility(View.GONE);
                })
                .onStop(() -> from.setVisibility(View.GONE))
                .start();
    }

    /**
     * Reverse of switchStep: the current layout slides down 300 px while fading out, then the
     * earlier one fades back in; the back button's visibility is left unchanged.
     */
    public final void reverseStep(View from, View to) {
        pos.beep(0, 0);
        ViewAnimator.animate(from)
                .translationY(0, 300)
                .fadeOut()
                .duration(100)
                .thenAnimate(to)
                .fadeIn()
                .duration(300)
                .onStart(() ->
                        to.setVisibility(View.VISIBLE))
                .onStop(() ->
                        from.setVisibility(View.GONE))
                .start();
    }


    /**
     * Required by OnItemClickListener; a checked-state event has no effect on this screen.
     */
    public void onItemClick(Boolean isChecked) {
    }

    /**
     * Handles a tapped amount row: copies its provider code and charge code into the inherited
     * fields, then sets amount and tax through calculateAmountWithFee.
     */
    public void onItemClick(Charge charge) {
        startTimeoutTimer();
        pos.beep(0, 0);
        chargeProviderCode = charge.getOperatorCode();
        chargeCode = charge.getCode();
        // Long.parseLong throws NumberFormatException on a non-numeric amount; every amount put in
        // after() is a plain digit string.
        calculateAmountWithFee(Long.parseLong(charge.getAmount()));
        // Serial charges go straight to the password step; other types open a mobile number dialog
        // with mode 1, and handleDialogConfirm continues from there.
        if (transactionType.equals("0F"))
            startPasswordActivity();
        else
            DialogUtils.userInputFullscreen(this, R.string.charge,
                    R.string.please_enter_mobile_number,
                    R.drawable.charge, 1);
    }

    /**
     * Rebuilds the amount list for the given provider code; the parameter hides the operatorName
     * field, so this.operatorName is used for the display name. The code must be a key put in
     * amountsByOperator, otherwise get returns null and the iterator call throws before the try
     * block is reached. Afterwards the wow toggle is reset, and it is shown only for non-"0F"
     * types with provider "1" while the WOW_TOPUP service is on.
     */
    @SuppressLint("CheckResult")
    public final void loadCharges(String operatorName) {
        charges.clear();
        // The adapter receives the list right after it is cleared; rows are then added to that
        // same list below.
        ChargesAdapter mAdapter = new ChargesAdapter(R.layout.charges_list_item, charges, this);
        chargeAmountsList.setLayoutManager(new LinearLayoutManager(this));
        chargeAmountsList.setItemAnimator(new DefaultItemAnimator());
        chargeAmountsList.setAdapter(mAdapter);

        Iterator<Map.Entry<String, String>> iterator = amountsByOperator.get(operatorName).entrySet().iterator();
        // Any exception while building rows is swallowed, so the list keeps whatever rows were
        // added before it.
        try {
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                charges.add(new Charge(chargeProviderCode, this.operatorName, getDrawable(operatorLogoRes), entry.getKey(), entry.getValue()));
            }
        } catch (Exception e) {
        }
        // When coming from a provider with the toggle on, the toggle is turned off and the saved
        // type restored first, so "62" does not carry over to the next provider.
        if (wowChargeToggle.isChecked()) {
            wowChargeToggle.toggle(false);
            transactionType = previousType;
        }
        wowChargeToggle.setVisibility(View.GONE);
        wowTopUpText.setVisibility(View.GONE);

        // previousType is saved only here; e.g. type "4E" with provider "1" saves "4E", then
        // toggling on sets "62" and toggling off restores "4E".
        if (!transactionType.equals("0F") && chargeProviderCode.equals("1")) {
            previousType = transactionType;
            if (SwitchServiceUtil.getInstance().getServiceStatus(ServiceEnum.WOW_TOPUP.getMTI())) {
                wowChargeToggle.setVisibility(View.VISIBLE);
                wowTopUpText.setVisibility(View.VISIBLE);
                // The listener is set again each time this branch runs; it keeps transactionType
                // in step with direct flips of the switch.
                wowChargeToggle.setOnCheckedChangeListener((switchView, isChecked) -> {
                    if (isChecked)
                        transactionType = "62";
                    else transactionType = previousType;
                });
            }
        }
    }

    /**
     * Sets the inherited amount, tax and chargeTaxPercent strings from a base amount. Provider "1"
     * with any type other than "0F" (so "4E" and "62") gets a 9% fee and percent string "0900";
     * every other case gets "0000" and no fee. Example: 100000 with provider "1" and "4E" gives
     * fee 9000, amount "109000" and tax "9000"; the same amount with "0F" gives "100000" and "0".
     */
    public final void calculateAmountWithFee(long amount) {
        float wowFeeRate;
        if (chargeProviderCode.equals("1") && !transactionType.equals("0F")) {
            wowFeeRate = .09f;
            chargeTaxPercent = "0900";
        } else {
            chargeTaxPercent = "0000";
            wowFeeRate = 0;
        }
        // The sum is computed as a float and Math.round returns an int, so results stay exact only
        // while values fit float's 24-bit integer range; the largest listed amount, 1000000, does.
        float wowFee = (wowFeeRate * amount);
        this.amount = String.valueOf(Math.round(amount + wowFee));
        tax = String.valueOf(Math.round(wowFee));
    }

    /**
     * Tapping the label flips the switch and sets transactionType directly: on gives "62", off
     * restores previousType.
     */
    @OnClick(R.id.wowTopUpText)
    public void onWowTexClicked() {
        startTimeoutTimer();
        if (wowChargeToggle.isChecked()) {
            wowChargeToggle.toggle(false);
            transactionType = previousType;
        } else {
            wowChargeToggle.toggle(true);
            transactionType = "62";
        }
    }

    /**
     * A two-input confirmation has no effect on this screen.
     */
    @Override
    public void handleDialogConfirm(String input1, String input2, int mode) {

    }

    @OnClick(R.id.previousStep)
    public void onPreviousStepClicked() {
        // Returns from the amount list to the provider list; the chosen provider fields stay set
        // until another provider is picked.
        reverseStep(chargeAmountSelectionLayout, chargeOperatorSelectionLayout);
    }

    @OnClick({R.id.btnDetails})
    public void onViewClicked(View view) {
        // Beeps, then leaves the screen through the same back navigation as the returnBack button.
        pos.beep(0, 400);
        onBackPressed();
    }

    @OnClick(R.id.returnBack)
    public void onReturnClicked() {
        onBackPressed();
    }

    @Override
    public void handleDialogClose() {

    }

    /**
     * Required by OnItemClickListener; a bank account click has no effect here.
     */
    @Override
    public void onItemClick(BankAccount bankAccount) {

    }
}

/*
 * Runs the supervisor menu that opens once the PIN on the inserted smart card has been checked,
 * and most menu actions run only while that card is still in the reader. after() either starts
 * terminal initialization at once, when the launching intent carries FirstInitCommand, or selects
 * the card applet and asks for the PIN. supervisorCardPinVerify records an errorState, and
 * handleDismiss turns it into an exit message. Longer requests run in a progress activity started
 * for a result, and onActivityResult branches on request codes 200, 201 and 202. Code 202 applies
 * the downloaded config file: it stores terminal and merchant data in Stash and injects keys
 * through the POS device, with hasError shared across those steps. Leaving goes through
 * onExitCardOwnerClicked, which waits for the card to be pulled out before finishing.
 */
package com.pos.pax.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.fxn.stash.Stash;
import com.github.florent37.viewanimator.ViewAnimator;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.pax.dal.entity.EPedKeyType;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.models.Charge;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.view.TransactionsViewModel;
import com.pos.pax.model.ServiceEnum;
import com.pos.pax.ui.activities.adapters.PrintKeyValAdapter;
import com.pos.pax.ui.activities.adapters.models.KeyVal;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;
import com.pos.pax.ui.interfaces.customPasswordDialogListener;
import com.pos.pax.ui.interfaces.merchantPasswordChangeListener;
import com.pos.pax.utils.BankUtils;
import com.pos.pax.utils.ConnectivityUtils;
import com.pos.pax.utils.ConvertUtf8;
import com.pos.pax.utils.ConvertUtils;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.DialogUtils;
import com.pos.pax.utils.FileUtil;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.PrintUtils;
import com.pos.pax.utils.RcpErrorsUtils;
import com.pos.pax.utils.SmartCardManager;
import com.pos.pax.utils.StringUtil;
import com.pos.pax.utils.SwitchServiceUtil;
import com.pos.pax.utils.Utils;

/**
 * Extends ReportActivity for the report and print helpers and implements the three dialog listener
 * interfaces whose callbacks appear further down.
 */
public class SupervisorActivity extends ReportActivity implements customDialogConfirmListener, customPasswordDialogListener, merchantPasswordChangeListener {

    public static final String TAG = SupervisorActivity.class.getSimpleName();
    /**
     * handleDialogConfirm(String) starts the initialization progress activity with this code, and
     * onActivityResult applies its result, then finishes the screen when firstInit is set.
     */
    public static final int INIT_CARD_OWNER_ACTIVITY_REQUEST_CODE = 202;
    public String supervisorName;
    @BindView(R.id.other_dropdown_icon)
    public AppCompatImageView other_dropdown_icon;
    @BindView(R.id.other_items_container)
    public LinearLayout other_items_container;
    @BindView(R.id.reports_dropdown_icon)
    public AppCompatImageView reports_dropdown_icon;
    @BindView(R.id.reports_items_container)
    public LinearLayout reports_items_container;
    @BindView(R.id.system_manager_dropdown_icon)
    public AppCompatImageView system_manager_dropdown_icon;
    @BindView(R.id.system_manager_items_container)
    public LinearLayout system_manager_items_container;
    @BindArray(R.array.banks)
    public String[] banks;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.FadingCircle)
    public SpinKitView FadingCircle;
    @BindView(R.id.print_recycler_view)
    public RecyclerView print_recycler_view;
    @BindView(R.id.customPrintLayout)
    public View customPrintLayout;
    @BindView(R.id.type)
    public AppCompatTextView type;
    /**
     * All three dropdown sections start expanded; toggleSection flips the matching flag only after
     * each animation ends.
     */
    public boolean reportsExpanded = true;
    public boolean systemManagerExpanded = true;
    public boolean otherExpanded = true;
    /**
     * Set from requestItemRefId when a support request (code 201) succeeds, and printed as the
     * last line of the support receipt.
     */
    public String refId;
    /**
     * Error flag for one applyConfigFile run: cleared at its start, set by field 24 handling,
     * injectKeys or parseTerminalInfo, and read at the end to choose the toast.
     */
    public boolean hasError = false;
    /**
     * Read from the FirstInitCommand intent extra; when true, the screen skips the PIN step and
     * closes after the initialization result arrives.
     */
    public boolean firstInit = false;
    /**
     * Holds the positive value that verifyPin returned on a wrong PIN, so handleDismiss can put it
     * into the exit message.
     */
    public int wrongPinCount = 0;
    /**
     * Null until a verify fails, then one of block, wrongPin or wrongState; handleDismiss picks
     * the exit text from it.
     */
    public String errorState = null;
    /**
     * With polls 500 ms apart, 30 checks give the user about 15 seconds to pull the card before
     * the screen closes anyway.
     */
    public int maxCardChecks = 30;
    public int cardCheckCount = 0;
    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;

    @Override
    public int getResId() {
        return R.layout.activity_support;
    }

    /**
     * Returns true whenever RequestBiz found a successful request, even if saveTransaction then
     * skipped or failed the insert, because that method only logs its errors.
     */
    public final boolean saveLastSuccessTransaction() {
        RequestBox box = RequestBiz.getInstance(this).findSuccessTr();
        if (box != null) {
            saveTransaction(box);
            return true;
        }
        return false;
    }

    @Override
    public boolean isTimeoutEnabled() {
        return false;
    }

    @Override
    public void after() {

        type.setText(getString(R.string.support_card_owner));

        // Runs before any card check, so the last successful request is stored even when the
        // screen then closes because no card is inserted.
        saveLastSuccessTransaction();


        firstInit = getIntent().getBooleanExtra("FirstInitCommand", false);

        top_bar_icon.setImageDrawable(getDrawable(R.drawable.system_admin));

        // In first-init mode no card or PIN is needed; initialization starts at once through the
        // same path as the confirm dialog.
        if (firstInit) {
            handleDialogConfirm("firstInit");
        } else {
            // prepareICCard comes before the inserted and ready checks. finish() only schedules
            // the close, so the readiness check below still runs when no card is found.
            pos.prepareICCard();
            if (!MyApplication.getPos().checkICCardInserted()) {
                finish();

            }
            if (MyApplication.getPos().ICCardIsReady()) {
                SmartCardManager smartCardManager = new SmartCardManager();
                // The applet must be selected before the PIN dialog is shown; if selection fails,
                // the exit flow starts with the select-applet error as its title.
                if (smartCardManager.selectApplet() == true) {
                    DialogUtils.getSupervisorPasswordFullScreen(this, getString(R.string.support_card_owner), getString(R.string.supervisor_password));
                } else {
                    onExitCardOwnerClicked(getString(R.string.select_applet_error));
                }
            }
        }


    }


    @Override
    public void onPasswordChange() {

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @OnClick(R.id.btnDetails)
    public void onViewClicked(View view) {
        onExitCardOwnerClicked(getString(R.string.exit_the_card_now));
    }


    @Override
    public void onBackPressed() {
        onExitCardOwnerClicked(getString(R.string.exit_the_card_now));
    }

    /**
     * In these animations, "expanded" is the section's current expanded flag. When it is true the
     * section collapses, and when it is false it expands. The flag is flipped only when the
     * animation stops, so a second tap during an animation still sees the old state.
     */
    public final void animateDropDown(View container, View icon, boolean expanded, int section) {

        // Expanding makes the container visible as the chain starts, fades it in over 200 ms, then
        // turns the icon to 180 degrees.
        if (!expanded) {
            ViewAnimator.animate(container).fadeIn().duration(200)
                    .thenAnimate(icon).duration(200).rotation(180f)
                    .onStart(() -> container.setVisibility(View.VISIBLE)).onStop(() -> toggleSection(section)).start();
        } else {
            // Collapsing sets the container GONE as the chain starts, so it disappears at once
            // while the icon turns to 360 degrees, which looks the same as its starting angle.
            ViewAnimator.animate(container).fadeOut().duration(100)
                    .thenAnimate(icon).duration(200).rotation(360f)
                    .onStart(() -> container.setVisibility(View.GONE)).onStop(() -> toggleSection(section))
                    .start();
        }


    }

    /**
     * Section numbers are fixed by the click handlers: 1 reports, 2 system manager, 3 other; any
     * other number changes nothing.
     */
    public final void toggleSection(int section) {
        if (section == 1) reportsExpanded = !reportsExpanded;
        else if (section == 2) systemManagerExpanded = !systemManagerExpanded;
        else if (section == 3) otherExpanded = !otherExpanded;
    }

    @OnClick(R.id.systemManagerDropDownlayout)
    public void onSystemManagerDropDownLayoutClicked() {
        animateDropDown(system_manager_items_container, system_manager_dropdown_icon, systemManagerExpanded, 2);
    }

    @OnClick(R.id.reportsDropDownlayout)
    public void onReportsDropDownLayoutClicked() {
        animateDropDown(reports_items_container, reports_dropdown_icon, reportsExpanded, 1);

    }

    @OnClick(R.id.otherDropDownLayout)
    public void onOtherDropDownLayoutClicked() {
        animateDropDown(other_items_container, other_dropdown_icon, otherExpanded, 3);

    }

    @OnClick(R.id.cardOwnerPass)
    public void onCardOwnerPassClicked() {
        if (checkCardStillInserted()) {
            pos.beep(0, 0);
            // The beep confirms the tap before the full-screen change-password dialog opens.
            DialogUtils.changeSupervisorPasswordFullScreen(this,
                    getString(R.string.change_supervisor_card_password),
                    getString(R.string.enter_new_merchant_password), true, false
            );
        }
    }

    @OnClick(R.id.cardOwnerParams)
    public void onCardOwnerParamsClicked() {
        if (checkCardStillInserted()) {
            startParamsActivity(false);
        }
    }


    @OnClick({R.id.exit})
    public void onExitClicked() {
        if (checkCardStillInserted()) {
            // Navigation and power keys are enabled again before finishAffinity closes every
            // activity in this task.
            MyApplication.pos.navigationKeyStatus(true);
            MyApplication.pos.powerKeyStatus(true);
            finishAffinity();
        }
    }

    @OnClick(R.id.returnLayout)
    public void onReturnClicked() {
        onBackPressed();
    }

    @OnClick(R.id.update)
    public void onUpdateClicked() {
        if (checkCardStillInserted()) {
            if (ConnectivityUtils.isConnect(this)) {
                // Any exception from starting the update screen is only printed, so the user stays
                // on this menu with no message.
                try {
                    startUpdateActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                MsgUtils.showErrorToast(this, getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Closes the screen only after the card is removed. With no card inserted it finishes at once;
     * otherwise a waiting dialog titled with the given text stays up while a runnable polls the
     * reader.
     */
    public void onExitCardOwnerClicked(String title) {
        if (pos.checkICCardInserted()) {
            cardCheckCount = 0;
            Dialog dialog = DialogUtils.showWaitingMessage(this, title, false);
            Handler handler = new Handler();
            // Poll every 500 ms until the card is removed or the check limit is reached
            handler.postDelayed(new Runnable() {
                public void run() {
                    AppLog.e("handler", "checking card removal...");
                    // The next poll is queued before the check, so each exit path below has to
                    // remove this callback or the runnable would keep firing after finish().
                    handler.postDelayed(this, 500);

                    // Polls run at about 500, 1000, ... 15000 ms and each one counts; the 31st, at
                    // about 15.5 s, takes the else branch and closes the screen even if the card
                    // is still in.
                    if (cardCheckCount < maxCardChecks) {
                        cardCheckCount++;

                        if (!pos.checkICCardInserted()) {
                            dialog.dismiss();
                            handler.removeCallbacks(this);
                            SupervisorActivity.this.finish();
                        }
                    } else {
                        dialog.dismiss();
                        handler.removeCallbacks(this);
                        SupervisorActivity.this.finish();
                    }
                }
            }, 500);
        } else {
            finish();
        }

    }

    @Override
    @OnClick(R.id.accumulativeReceipt)
    public void onAccumulativeReceiptClicked() {
        if (checkCardStillInserted()) {
            super.onAccumulativeReceiptClicked();
        }

    }

    @Override
    @OnClick(R.id.unSettledTransactions)
    public void onUnSettledTransactionsClicked() {
        if (checkCardStillInserted()) {
            super.onUnSettledTransactionsClicked();
        }
    }

    @Override
    @OnClick(R.id.lastReceiptPrint)
    public void onLastReceiptPrintClicked() {
        if (checkCardStillInserted()) {
            super.onLastReceiptPrintClicked();
        }
    }

    @Override
    @OnClick(R.id.specialReceiptPrint)
    public void onSpecialReceiptPrintClicked() {
        if (checkCardStillInserted()) {
            super.onSpecialReceiptPrintClicked();
        }
    }

    @Override
    @OnClick(R.id.dataileReport)
    public void Report() {
        if (checkCardStillInserted()) {
            super.startFilterActivity();
        }
    }

    @Override
    public void handleDismiss() {
        // An empty or null errorState leaves the screen as it is; any other state leads to the
        // card-removal exit flow.
        if (!StringUtil.StringEmpty(errorState)) {
            if (errorState.equals("wrongState")) {
                onExitCardOwnerClicked(getString(R.string.exit_the_card_now) + "\n" + getString(R.string.invalid_state));
            } else if (errorState.equals("block")) {
                onExitCardOwnerClicked(getString(R.string.exit_the_card_now) + "\n" + getString(R.string.block_card));
            } else if (errorState.equals("wrongPin")) {
                // The wrong-PIN message is filled with wrongPinCount, the positive value that
                // verifyPin returned.
                String msg = String.format(getString(R.string.incorrect_supervisor_count_password), String.valueOf(wrongPinCount));
                onExitCardOwnerClicked(getString(R.string.exit_the_card_now) + "\n" + msg);
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void handleDialogConfirm(String action) {
        // Both action strings start the same initialization request: transaction type 38 with the
        // device serial number, and the result comes back under request code 202.
        if (action.equals("firstInit") || action.equals("firstInitDoneBefore")) {
            transactionType = "38";
            deviceSerialNo = Utils.getDeviceSN();
            startProgressActivityForResult(INIT_CARD_OWNER_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void handleDialogConfirm(String data, int keyCode) {
        // Key code 5 is the service-id input that onSupportServiceClicked opens. The entered text
        // becomes supportRequestParam, and the result comes back under request code 201.
        if (keyCode == 4) {
            // Key code 4 is handled by the parent; key codes other than 4 and 5 are ignored.
            super.handleDialogConfirm(data, keyCode);
        } else if (keyCode == 5) {
            transactionType = "25";
            supportRequestCode = "8602";
            supportRequestParam = data;
            startProgressActivityForResult(201);
        }
    }

    @Override
    public void handleDialogConfirm(String data, String password, int keyCode) {

    }

    @Override
    public void handleDialogConfirm() {

    }

    @Override
    public void handleDialogClose() {

    }

    @OnClick(R.id.supportService)
    public void onSupportServiceClicked() {
        if (checkCardStillInserted()) {
            if (ConnectivityUtils.isConnect(this)) {
                // The support-service input opens only when the stored merchant password is
                // neither empty nor 1111; otherwise the message asking to change the merchant
                // password is shown instead.
                if (!Stash.getString("merchantPass").isEmpty() && !Stash.getString("merchantPass").equals("1111")) {
                    DialogUtils.userInputFullscreen(this, R.string.merchant_support_service, R.string.insert_service_id, R.drawable.system_admin, 5);
                } else {

                    DialogUtils.showChangeDefaultMerchantPassMessage(SupervisorActivity.this, SupervisorActivity.this);
                }
            } else {
                MsgUtils.showErrorToast(SupervisorActivity.this, getString(R.string.internet_connection_error));
            }
        }

    }


    /**
     * Prints the bank list receipt by filling a fresh PrintKeyValAdapter on print_recycler_view
     * and sending customPrintLayout to the printer; without paper it returns before touching the
     * view.
     */
    public void bankReceipt() {
        if (!Utils.checkForPaper(this)) {
            return;
        }
        final PrintKeyValAdapter adapter = new PrintKeyValAdapter(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        // The same recycler setup is repeated in every print method because each one replaces the
        // adapter on the shared print view.
        print_recycler_view.setNestedScrollingEnabled(false);

        print_recycler_view.setLayoutManager(mLayoutManager);

        print_recycler_view.setItemAnimator(new DefaultItemAnimator());

        print_recycler_view.setAdapter(adapter);
        headerPrint(getString(R.string.bank_list_receipt));
        // The terminal id row is printed with its leading zeros removed.
        adapter.addItem(new KeyVal(getString(R.string.terminal_id), Utils.removeLeftZero(Stash.getString("TERMINAL_ID"))));

        PrintUtils.bindBanktems(
                adapter, this
        );
        pos.beep(0, 0);
        pos.print(customPrintLayout);
    }

    @OnClick(R.id.generalReceipt3)
    public void onFirstInitClicked() {
        if (checkCardStillInserted()) {
            if (ConnectivityUtils.isConnect(this)) {
                // If the terminal was initialized before, the confirm dialog also offers three
                // print buttons, and its confirm action is firstInitDoneBefore instead of
                // firstInit.
                if (Utils.isPosInitiatedBefore()) {
                    DialogUtils.confirmDialogForFirstInit(this,
                            getString(R.string.first_init_done_before), "firstInitDoneBefore", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The dispatch uses view ids from the dialog's layout:
                                    // generalReceipt prints the init info, serviceList prints the
                                    // service status, and allowedCards prints the bank list.
                                    switch (view.getId()) {
                                        case R.id.generalReceipt: {
                                            printInitIfoReceipt();
                                            break;
                                        }
                                        case R.id.serviceList: {
                                            printServiceStatus();
                                            break;
                                        }
                                        case R.id.allowedCards:
                                            bankReceipt();

                                            break;
                                    }
                                }
                            });
                } else {
                    // The click listener here is empty, so confirming runs only the firstInit
                    // action.
                    DialogUtils.confirmDialog(this, getString(R.string.first_init_confirm), "firstInit", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            } else {
                MsgUtils.showErrorToast(this, getString(R.string.internet_connection_error));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent handles the result first; the branches below act only on codes 200, 201 and
        // 202.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                String requestItemResponseCode = data.getStringExtra("requestItemResponseCode");
                // The response code 000 means success; any other code is turned into a message by
                // RcpErrorsUtils.
                if (requestItemResponseCode.equals("000")) {
                    MsgUtils.showSuccessToast(this, getString(R.string.transaction_done));
                } else {

                    MsgUtils.showErrorToast(this, RcpErrorsUtils.PrintErrorTypeMessage(requestItemResponseCode, this));
                }
            }
        } else if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                String requestItemResponseCode = data.getStringExtra("requestItemResponseCode");
                if (requestItemResponseCode.equals("000")) {
                    // The reference id has to be stored before printSupportReceipt runs, because
                    // the receipt prints refId as its last row.
                    refId = data.getStringExtra("requestItemRefId");
                    MsgUtils.showSuccessToast(this, getString(R.string.transaction_done));
                    printSupportReceipt();
                } else {
                    MsgUtils.showErrorToast(this, RcpErrorsUtils.PrintErrorTypeMessage(requestItemResponseCode, this));
                }
            }
        } else if (requestCode == INIT_CARD_OWNER_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Clear bit 1 of the first byte in both stored commands
                byte[] writeCommandBytes = HexUtils.hexStringToByteArray(Stash.getString("WriteCommand"));
                byte[] readCommandBytes = HexUtils.hexStringToByteArray(Stash.getString("CommandResponse"));
                // AND with the complement of IdleActivity.Mask1 clears, in the first byte of each
                // stored command, every bit set in the mask and keeps all other bits.
                readCommandBytes[0] &= (byte) ~IdleActivity.Mask1;
                writeCommandBytes[0] &= (byte) ~IdleActivity.Mask1;
                Stash.put("CommandResponse", HexUtils.byteArrayToHexString(readCommandBytes));
                Stash.put("WriteCommand", HexUtils.byteArrayToHexString(writeCommandBytes));

                String requestItemResponseCode = data.getStringExtra("requestItemResponseCode");
                // posInitiatedBefore is stored only for the 000 response, after applyConfigFile
                // returns, whatever its hasError ends as.
                if (requestItemResponseCode.equals("000")) {
                    applyConfigFile();
                    Stash.put("posInitiatedBefore", true);
                } else {
                    MsgUtils.showErrorToast(this, RcpErrorsUtils.PrintErrorTypeMessage(requestItemResponseCode, this));
                }

            }
            // In first-init mode the screen closes after any result, even a canceled one.
            if (firstInit) {
                firstInit = false;
                finish();
            }
        }
    }

    /**
     * Needs at least 32 characters: chars 0 to 15 are injected as both TPK and TDK, and chars 16
     * to 31 as TAK, each followed by a KCV check; anything past 32 is ignored. A shorter field or
     * any thrown exception sets hasError.
     */
    public final void injectKeys(String field) {
        AppLog.e("processing...", "getKeys");
        if (field.length() < 32) {
            hasError = true;
            return;
        }
        try {
            MyApplication.getPos().injectTPK(field.substring(0, 16), null, false);
            MyApplication.getPos().checkKCV(EPedKeyType.TPK, (byte) 0x03);
            MyApplication.getPos().injectTDK(field.substring(0, 16), null);
            MyApplication.getPos().checkKCV(EPedKeyType.TDK, (byte) 0x04);
            MyApplication.getPos().injectTAK(field.substring(16, 32), null, false);
            MyApplication.getPos().checkKCV(EPedKeyType.TAK, (byte) 0x05);
        } catch (Exception e) {
            e.printStackTrace();
            hasError = true;
        }

    }

    /**
     * Reads the CFG file, applies the tagged fields it knows to Stash, the service switches and
     * the key store, and ends with one toast based on hasError.
     */
    public final void applyConfigFile() {
        try {
            // The merchant message is cleared first, so a config without field 44 leaves no old
            // message behind.
            Stash.clear("MERCHANT_MESSAGE");
            hasError = false;
            String cfgContent = FileUtil.readCFG(this);
            // For example, "41:12345678:42:00099" gives tag 41 with value 12345678 and tag 42 with
            // value 00099, stored as 99.
            String[] fields = cfgContent.split(":");

            // Each field number is followed by its value in the next entry
            for (int i = 0; i < fields.length; i++) {
                // The loop moves one entry at a time, so each value entry is also compared against
                // the tag names.
                switch (fields[i]) {
                    case "24": {
                        if (fields[i + 1] != null) {
                            AppLog.e(TAG, "Field 24 : " + fields[i + 1]);
                            SwitchServiceUtil.getInstance().setServicesStatus(fields[i + 1]);
                            for (ServiceEnum service : SwitchServiceUtil.getInstance().cardholderMenuList()) {
                                AppLog.e(TAG, "Service : " + service.toString());
                            }
                        } else {
                            AppLog.e(TAG, "Field 24 is null");
                            hasError = true;
                        }
                        break;
                    }
                    case "41": {
                        String terminalIdOld = Stash.getString("TERMINAL_ID");
                        // An empty stored terminal id or 00000000 may be overwritten; any other
                        // stored id must match the incoming one.
                        if (!StringUtil.StringEmpty(terminalIdOld) && !terminalIdOld.equals("00000000")) {
                            if (!terminalIdOld.equals(fields[i + 1])) {
                                MsgUtils.showErrorToast(this, getString(R.string.invalid_terminal));
                                // The return skips all later fields and the final toast, so only
                                // the invalid-terminal error is shown.
                                return;
                            }
                        }
                        Stash.put("TERMINAL_ID", fields[i + 1]);
                        break;
                    }
                    case "42": {
                        if (!StringUtil.StringEmpty(fields[i + 1])) {
                            String merchantId = Utils.removeLeftZero(fields[i + 1]);
                            Stash.put("MERCHANT_ID", merchantId);
                        }
                        break;
                    }
                    case "43": {
                        if (!StringUtil.StringEmpty(fields[i + 1])) {
                            String merchantName = ConvertUtf8.convertIranSystemToWindows1256(fields[i + 1]);
                            Stash.put("CARD_ACCEPTOR_NAME", merchantName);
                        }

                        break;
                    }
                    case "44": {
                        // Each row is converted on its own and the rows are joined with newlines
                        // and no trailing newline, so "a\nb" becomes converted a, a newline, then
                        // converted b.
                        StringBuilder merchantMessage = new StringBuilder();
                        if (!StringUtil.StringEmpty(fields[i + 1])) {
                            String toPrint = fields[i + 1];
                            String[] rows = toPrint.split("\n");
                            if (rows.length != 0) {
                                for (int j = 0; j < rows.length; j++) {
                                    String row = ConvertUtf8.convertIranSystemToWindows1256(rows[j]);
                                    merchantMessage.append(row);
                                    if (j < rows.length - 1) merchantMessage.append("\n");
                                }
                            }

                            Stash.clear("MERCHANT_MESSAGE");
                            Stash.put("MERCHANT_MESSAGE", merchantMessage.toString());

                        }

                        break;
                    }
                    case "53": {
                        String keys = fields[i + 1];
                        AppLog.e("53field", keys);
                        // Key injection errors are not shown here; they only set hasError, which
                        // the final toast reports.
                        injectKeys(keys);
                        break;
                    }
                    case "60": {
                        String terminalInfo = fields[i + 1];
                        parseTerminalInfo(terminalInfo);
                        break;
                    }
                }
            }
            // The success toast is shown only if no field handler set hasError during this run.
            if (!hasError)
                MsgUtils.showSuccessToast(this, getString(R.string.transaction_done));
            else
                MsgUtils.showErrorToast(SupervisorActivity.this, getString(R.string.error_please_try_again));

        } catch (Exception e) {
            e.printStackTrace();
            MsgUtils.showErrorToast(SupervisorActivity.this, getString(R.string.error_please_try_again));
        }
    }

    /**
     * An empty string sets hasError and shows the error toast right away. The four values are
     * saved only after all of them parse, so a failure part way stores none of them.
     */
    public final void parseTerminalInfo(String terminalInfo) {
        if (terminalInfo.isEmpty()) {
            hasError = true;
            MsgUtils.showErrorToast(SupervisorActivity.this, getString(R.string.error_please_try_again));
            return;
        }
        try {
            // Each entry is prefixed with a two-digit length; the last character is the payer-id flag
            int index = 0;
            int entityLength = 0;

            // Worked example: "03ABC02NM02120412341" gives ACCOUNT_ID ABC, TERMINAL_NAME NM,
            // MERCHANT_TEL 12, SUPPORT_TEL 1234 and, from the final character, PAYER_ID_ACTIVE 1.
            entityLength = Integer.parseInt(Utils.removeLeftZero(terminalInfo.substring(index, index += 2)));
            String ACCOUNT_ID = (terminalInfo.substring(index, index += entityLength));
            entityLength = Integer.parseInt(Utils.removeLeftZero(terminalInfo.substring(index, index += 2)));
            String TERMINAL_NAME = (terminalInfo.substring(index, index += entityLength));
            entityLength = Integer.parseInt(Utils.removeLeftZero(terminalInfo.substring(index, index += 2)));
            String MERCHANT_TEL = (terminalInfo.substring(index, index += entityLength));
            entityLength = Integer.parseInt(Utils.removeLeftZero(terminalInfo.substring(index, index += 2)));
            String SUPPORT_TEL = (terminalInfo.substring(index, index += entityLength));
            // The flag is read from the last character whatever the index reached, so it must be a
            // single digit or parseInt throws and hasError is set.
            int PAYER_ID_ACTIVE = Integer.parseInt(terminalInfo.substring(terminalInfo.length() - 1, terminalInfo.length()));

            Stash.put("ACCOUNT_ID", ACCOUNT_ID);
            Stash.clear("TERMINAL_NAME");
            // The terminal name is cleared and then stored after charset conversion; the phone
            // numbers and account id are stored as they are.
            Stash.put("TERMINAL_NAME", ConvertUtils.convertIranSystemToWindows1256(TERMINAL_NAME));
            Stash.put("MERCHANT_TEL", MERCHANT_TEL);
            Stash.put("SUPPORT_TEL", SUPPORT_TEL);
            Stash.put("PAYER_ID_ACTIVE", PAYER_ID_ACTIVE);
        } catch (Exception e) {
            e.printStackTrace();
            MsgUtils.showErrorToast(SupervisorActivity.this, getString(R.string.error_please_try_again));
            hasError = true;
        }
    }

    /**
     * Prints the general init info receipt, with rows from PrintUtils.bindInfoItems; without paper
     * it returns before touching the view.
     */
    public void printInitIfoReceipt() {
        if (!Utils.checkForPaper(this)) {
            return;
        }
        final PrintKeyValAdapter adapter = new PrintKeyValAdapter(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        print_recycler_view.setNestedScrollingEnabled(false);

        print_recycler_view.setLayoutManager(mLayoutManager);

        print_recycler_view.setItemAnimator(new DefaultItemAnimator());

        print_recycler_view.setAdapter(adapter);
        headerPrint(getString(R.string.init_genral_receipt));

        PrintUtils.bindInfoItems(
                adapter, this
        );
        pos.beep(0, 0);
        pos.print(customPrintLayout);
    }

    public void printServiceStatus() {
        if (!Utils.checkForPaper(this)) {
            return;
        }
        final PrintKeyValAdapter adapter = new PrintKeyValAdapter(this);
        SwitchServiceUtil switchService = SwitchServiceUtil.getInstance();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        print_recycler_view.setNestedScrollingEnabled(false);

        print_recycler_view.setLayoutManager(mLayoutManager);

        print_recycler_view.setItemAnimator(new DefaultItemAnimator());

        print_recycler_view.setAdapter(adapter);
        headerPrint(getString(R.string.services_list_receipt));
        // groupId starts at 0, which no Android resource id uses, so the first menu service always
        // prints a group header.
        int groupId = 0;
        for (ServiceEnum service : ServiceEnum.values()) {
            AppLog.e(TAG, "Services : " + service.toString());
            if (service.isServiceMenu()) {
                String name = getString(service.getResId());
                String status = getString(switchService.getServiceStatus(service.getMTI()) ? R.string.active : R.string.inactive);
                // A header is added each time the group changes from the one before, so services
                // in groups A, A, B, A print headers A, B, A.
                if (groupId != service.getGroupResId()) {
                    adapter.addItem(new KeyVal(getString(service.getGroupResId())));
                    groupId = service.getGroupResId();
                }
                adapter.addItem(new KeyVal(name, status));
            }
        }
        pos.beep(0, 0);
        pos.print(customPrintLayout);
    }

    /**
     * Prints the support request details, including the operator data set by a successful PIN
     * verify and the service id entered for key code 5.
     */
    public void printSupportReceipt() {
        if (!Utils.checkForPaper(this)) {
            return;
        }
        final PrintKeyValAdapter adapter = new PrintKeyValAdapter(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        print_recycler_view.setNestedScrollingEnabled(false);

        print_recycler_view.setLayoutManager(mLayoutManager);

        print_recycler_view.setItemAnimator(new DefaultItemAnimator());

        print_recycler_view.setAdapter(adapter);

        headerPrint(getString(R.string.merchant_support_service));

        adapter.addItem(new KeyVal(getString(R.string.terminal_id), Utils.removeLeftZero(Stash.getString("TERMINAL_ID"))));
        adapter.addItem(new KeyVal(getString(R.string.operator_code), supervisorUserId));
        adapter.addItem(new KeyVal(getString(R.string.operator_name), supervisorName));
        adapter.addItem(new KeyVal(getString(R.string.card_number), supervisorCardId));
        adapter.addItem(new KeyVal(getString(R.string.insert_service_id), supportRequestParam));
        adapter.addItem(new KeyVal(3));
        adapter.addItem(new KeyVal(getString(R.string.ref_id), refId));


        // Unlike the other print methods, this one prints without a beep.
        pos.print(customPrintLayout);


    }

    /**
     * Stores only responses whose code is 000. Any exception, such as a response date shorter than
     * twelve characters, is printed and skips the insert.
     */
    public void saveTransaction(RequestBox box) {

        try {
            if (box.getResponseCode().equals("000")) {
                TransactionsViewModel model = ViewModelProviders.of(this).get(TransactionsViewModel.class);
                Transactions transaction = new Transactions();
                transaction.setAmount(box.getAmount());
                transaction.setPan(BankUtils.convertCardToSecureShow(this, box.getCard()));
                transaction.setTransactionType(box.getType());
                transaction.setRequestDate(box.getRequestDate());
                // The first six characters of the response date become the converted date, and
                // characters 6 to 11 become the response time.
                transaction.setResponseDate(DateUtils.convertPersianDateNonSlash(DateUtils.toPersianDate(box.getResponseDate().substring(0, 6))));
                transaction.setResponseTime(box.getResponseDate().substring(6, 12));
                transaction.setInternalRefrenceId(box.getTraceNumber());
                transaction.setTerminalId(Stash.getString("TERMINAL_ID"));
                transaction.setRRN(String.valueOf(box.getRRN()));
                transaction.setStatus(box.getStatus());
                transaction.setResponseCode(box.getResponseCode());
                transaction.setAccountId(box.getAccountID());
                transaction.setPayerId(box.getpayerID());
                transaction.setBillPayment(box.getBillPaymentID());
                transaction.setBillID(box.getBillID());
                transaction.setDiscount(box.getDiscount());
                // The charge data is built in its own try, so a failure there leaves charge unset
                // but the transaction is still inserted.
                try {
                    Charge chargeObject = new Charge();
                    chargeObject.setOperatorCode(box.getOperatorCode());
                    chargeObject.setChargeCode(box.getChargeCode());
                    chargeObject.setTax(box.getTax());
                    chargeObject.setMobileNumber(box.getMobileNumber());
                    chargeObject.setAdditionalData(box.getAdditionalData());
                    chargeObject.setAdditionalData2(box.getAdditionalData2());
                    chargeObject.setDiscount(box.getDiscount());
                    Gson gson = new Gson();
                    String chargeString = gson.toJson(chargeObject);
                    transaction.setCharge(chargeString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                transaction.setSessionId(box.getSessionId());
                transaction.setApplicationId(box.getApplicationId());
                model.insert(transaction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the card again before changing the PIN and updates supervisorPassword only when
     * changePin succeeds; a card that is not ready returns false.
     */
    public boolean supervisorCardChangePin(String pin) {

        pos.prepareICCard();
        if (pos.ICCardIsReady()) {

            SmartCardManager smartCardManager = new SmartCardManager();
            // The result of selectApplet is not checked here; a failed selection only shows up as
            // changePin returning false.
            smartCardManager.selectApplet();
            if (smartCardManager.changePin(pin)) {
                supervisorPassword = pin;
                return true;
            } else {


                return false;
            }
        } else {

            return false;
        }

    }

    /**
     * verifyPin returns 0 on success, -1 for a blocked card, a positive value for a wrong PIN and
     * less than -1 for an invalid state; each failure sets errorState for handleDismiss.
     */
    public boolean supervisorCardPinVerify(String pin) {
        SmartCardManager smartCardManager = new SmartCardManager();
        int verifyPass = smartCardManager.verifyPin(pin);
        if (verifyPass == 0) {
            supervisorPassword = pin;

            supervisorUserId = smartCardManager.getSupervisorID();
            supervisorCardId = smartCardManager.getCardNumber();
            supervisorName = smartCardManager.getRegistrationInfo();
            // The operator id and name are saved to Stash before the emptiness check, so they are
            // stored even when verify then returns false.
            Stash.put("SupervisorID", supervisorUserId);
            Stash.put("SupervisorName", supervisorName);

            // A correct PIN still fails if the card number, operator id or name is empty, and
            // errorState is left unset in that case.
            if (!supervisorCardId.isEmpty() && !supervisorUserId.isEmpty() && !supervisorName.isEmpty()) {
                return true;
            } else {

                return false;
            }

        } else if (verifyPass == -1) {
            errorState = "block";


            return false;
        } else if (verifyPass > 0) {
            errorState = "wrongPin";

            // This value is shown in the wrong-PIN exit message.
            wrongPinCount = verifyPass;

            return false;
        } else if (verifyPass < -1) {
            errorState = "wrongState";

            return false;
        }

        // The four branches above cover every int, so this return is reached only because Java
        // requires one after the if chain.
        return false;
    }

    @Override
    public void passwordCorrect() {
        // The menu becomes visible only after a correct PIN, and the print layout stays hidden.
        parentLayout.setVisibility(View.VISIBLE);
        customPrintLayout.setVisibility(View.GONE);
        MsgUtils.showSuccessToast(this, supervisorName + " " + getString(R.string.welcome));

        // After login, an empty merchant password or 1111 still leads to the
        // change-merchant-password message, as long as the card is still inserted.
        if (checkCardStillInserted() && (Stash.getString("merchantPass").isEmpty() || Stash.getString("merchantPass").equals("1111"))) {


            DialogUtils.showChangeDefaultMerchantPassMessage(SupervisorActivity.this, SupervisorActivity.this);

        }
    }


}

/*
 * Runs the terminal's merchant settings screen, which stays hidden until the full-screen merchant
 * password dialog calls passwordCorrect. Its buttons start requests through
 * startProgressActivityForResult with request code 100 for paper or support requests, 101 to fetch
 * the account list and 102 to select an account. onActivityResult routes each reply by that code,
 * and response code "000" counts as success. Shared fields such as transactionType,
 * supportRequestCode, selectedAccountId and refId are set before a request starts and read when
 * its result returns, so set-then-start order matters. A broadcast receiver registered in onResume
 * and removed in onPause shows settlement results as toasts.
 */
package com.pos.pax.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.fxn.stash.Stash;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.models.Charge;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.view.TransactionsViewModel;
import com.pos.pax.model.ServiceEnum;
import com.pos.pax.services.ReverseSettleService;
import com.pos.pax.ui.activities.adapters.PrintKeyValAdapter;
import com.pos.pax.ui.activities.adapters.models.KeyVal;
import com.pos.pax.ui.fragments.RecyclerViewDialogFragment;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;
import com.pos.pax.ui.interfaces.customPasswordDialogListener;
import com.pos.pax.ui.interfaces.dialogFragmentRecyclerviewListener;
import com.pos.pax.ui.interfaces.merchantPasswordChangeListener;
import com.pos.pax.utils.BankUtils;
import com.pos.pax.utils.ConnectivityUtils;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.DialogUtils;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.RcpErrorsUtils;
import com.pos.pax.utils.StringUtil;
import com.pos.pax.utils.SwitchServiceUtil;
import com.pos.pax.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.luongvo.widget.iosswitchview.SwitchView;

public class MerchantActivity extends ReportActivity
        implements customDialogConfirmListener, customPasswordDialogListener, dialogFragmentRecyclerviewListener, merchantPasswordChangeListener {


    public static final String LOG_TAG = MerchantActivity.class.getSimpleName();
    /**
     * Static accessor used by the anonymous receiver below to log under this class's tag.
     */
    public static String getLogTag() {

        return LOG_TAG;
    }
    @BindArray(R.array.banks)
    public String[] banks;
    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;
    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.parentLayoutMerchant)
    public RelativeLayout parentLayout;
    @BindView(R.id.customPrintLayout)
    public View customPrintLayout;
    @BindView(R.id.print_recycler_view)
    public RecyclerView print_recycler_view;
    @BindView(R.id.merchantReceiptToggle)
    public SwitchView merchantReceiptToggle;
    @BindView(R.id.reports_dropdown_icon)
    public AppCompatImageView reports_dropdown_icon;
    @BindView(R.id.other_dropdown_icon)
    public AppCompatImageView other_dropdown_icon;
    @BindView(R.id.services_dropdown_icon)
    public AppCompatImageView services_dropdown_icon;
    @BindView(R.id.other_items_container)
    public LinearLayout other_items_container;
    @BindView(R.id.service_items_container)
    public LinearLayout service_items_container;
    @BindView(R.id.reports_items_container)
    public LinearLayout reports_items_container;
    @BindView(R.id.terminalAccountsList)
    public FrameLayout terminalAccountsList;

    /**
     * animateDropdown reads each flag as the section's current state: true means collapse on the
     * next tap, false means expand. Only toggleSectionState flips a flag, once an animation ends.
     */
    public boolean reportsExpanded = true;
    public boolean servicesExpanded = true;
    public boolean otherExpanded = true;


    /**
     * Filled by splitting the additionalData of a successful request 101 reply on ';'.
     * showBankAccountsDialog reads it.
     */
    public String[] accountsArray;
    /**
     * Reference id from the last request 100 reply. printRequestReceipt prints it when the
     * merchant confirms.
     */
    public String refId;
    public FragmentManager fragmentManager;
    /**
     * Set when an account is picked in the dialog. After a successful request 102 it is stored in
     * Stash as ACCOUNT_ID, passed through Utils.removeLeftZero.
     */
    public String selectedAccountId;
    /**
     * Created once in after() and reused each time the account list opens, with fresh arguments
     * set on every showing.
     */
    public RecyclerViewDialogFragment accountsDialog;
    public SwitchServiceUtil switchServiceUtil = SwitchServiceUtil.getInstance();
    /**
     * Declared as List but created as ArrayList; the cast in showBankAccountsDialog depends on
     * that.
     */
    public List<String> merchantAccountsList = new ArrayList<>();
    /**
     * Handles only the com.pos.pax.settelment action. A result that StringUtil.StringEmpty treats
     * as empty is ignored, "000" shows a success toast, and any other code shows the message
     * RcpErrorsUtils maps it to.
     */
    public final BroadcastReceiver settlementReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLog.e(MerchantActivity.getLogTag(), "sendResult: getintent");
            String action = intent.getAction();
            if (action.equals("com.pos.pax.settelment")) {
                String getstringExtra = intent.getStringExtra("result");
                if (StringUtil.StringEmpty(getstringExtra))
                    return;
                if (getstringExtra.equals("000"))
                    MsgUtils.showSuccessToast(MerchantActivity.this, getString(R.string.success_settel));
                else
                    MsgUtils.showErrorToast(MerchantActivity.this, RcpErrorsUtils.PrintErrorTypeMessage(getstringExtra, MerchantActivity.this));
            }
        }
    };

    @Override
    public int getResId() {
        return R.layout.activity_merchant;
    }

    @Override
    public void after() {
        // When the key-injection check fails, the activity starts leaving through onBackPressed,
        // but the setup below still runs in this call.
        if (!Utils.isKeyInject(this))
            onBackPressed();

        type.setText(getString(R.string.merchant));
        top_bar_icon.setImageDrawable(getDrawable(R.drawable.pos));
        // The content stays hidden until the password dialog shown just below succeeds and
        // passwordCorrect makes it visible.
        parentLayout.setVisibility(View.GONE);
        // If RequestBiz finds a successful request, it is saved as a transaction record before the
        // password prompt appears.
        saveSuccessfulTransaction();
        DialogUtils.getMerchantPasswordFullScreen(this, getString(R.string.merchant),
                getString(R.string.merchant_password), false, false, this);
        fragmentManager = getSupportFragmentManager();

        // The account-list entry is shown only when the switch service reports the ACCOUNT_REQUEST
        // message type as enabled.
        if (switchServiceUtil.getServiceStatus(ServiceEnum.ACCOUNT_REQUEST.getMTI())) {
            terminalAccountsList.setVisibility(View.VISIBLE);
        } else {
            terminalAccountsList.setVisibility(View.GONE);
        }

        accountsDialog = new RecyclerViewDialogFragment();

        setupReceiptToggle();

    }

    /**
     * Loads the switch from the stored merchantReceiptPrinting flag, which defaults to on when
     * nothing is stored. Each later change is written straight back under the same key.
     */
    public final void setupReceiptToggle() {
        if (Stash.getBoolean("merchantReceiptPrinting", true))
            merchantReceiptToggle.setChecked(true);
        else
            merchantReceiptToggle.setChecked(false);

        merchantReceiptToggle.setOnCheckedChangeListener((switchView, isChecked) -> {
            if (isChecked) {
                Stash.put("merchantReceiptPrinting", true);
            } else {
                Stash.put("merchantReceiptPrinting", false);
            }
        });

    }

    /**
     * accountsArray must already hold the accounts from request 101. The list is cleared before
     * refilling, so opening the dialog again does not duplicate rows. showNow attaches the
     * fragment synchronously under the tag bank-accounts.
     */
    public final void showBankAccountsDialog() {
        merchantAccountsList.clear();
        merchantAccountsList.addAll(Arrays.asList(accountsArray));
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("merchantAccountsList", (ArrayList<String>) merchantAccountsList);
        accountsDialog.setArguments(bundle);
        accountsDialog.showNow(fragmentManager, "bank-accounts");
    }

    /**
     * Returns true whenever findSuccessTr finds a request, even if saveTransaction then skips it
     * because its response code is not "000".
     */
    public final boolean saveSuccessfulTransaction() {
        RequestBox requestBox = RequestBiz.getInstance(this).findSuccessTr();
        if (requestBox != null) {
            saveTransaction(requestBox);
            return true;
        }
        return false;
    }

    /**
     * Returns early when Utils.checkForPaper reports no paper. Otherwise it attaches a fresh
     * adapter to the print list, prints the header, and adds one row built from the change_pass
     * format filled with the Stash value merchantPass. It then beeps and prints customPrintLayout
     * as a view.
     */
    public final void printPasswordChangeReceipt() {
        if (!Utils.checkForPaper(this))
            return;

        PrintKeyValAdapter printKeyValAdapter = new PrintKeyValAdapter(this);

        LinearLayoutManager eLayoutManager = new LinearLayoutManager(this.getApplicationContext());

        print_recycler_view.setNestedScrollingEnabled(false);
        print_recycler_view.setLayoutManager(eLayoutManager);
        print_recycler_view.setItemAnimator(new DefaultItemAnimator());
        print_recycler_view.setAdapter(printKeyValAdapter);

        headerPrint(getString(R.string.change_merchant_password));

        printKeyValAdapter.addItem(new KeyVal(1,
                String.format(getString(R.string.change_pass),
                        Stash.getString("merchantPass"))));

        pos.beep(0, 0);
        pos.print(customPrintLayout);
    }

    // Flips the expanded state of section 1 (reports), 2 (services) or 3 (other).
    public final void toggleSectionState(int sectionNumber) {
        switch (sectionNumber) {
            case 1:
                reportsExpanded = !reportsExpanded;
                break;
            case 2:
                servicesExpanded = !servicesExpanded;
                break;
            case 3:
                otherExpanded = !otherExpanded;
                break;
        }

    }

    @Override
    public void handleDialogConfirm(String callbackId) {
        // transactionType "24" is set for every callback id, including the two print confirmations
        // that send no request.
        transactionType = "24";
        // "paper" and "support" come from the confirm dialogs in onRequestPaperClicked and
        // onSupportRequestClicked and start request 100 with support code 8601 or 8600.
        // "paperConfirm" and "supportConfirm" come from the dialogs shown after that request
        // succeeds, and they print its receipt.
        if (callbackId.equals("paper")) {
            supportRequestCode = "8601";
            startProgressActivityForResult(100);
        } else if (callbackId.equals("paperConfirm")) {
            printRequestReceipt(getString(R.string.paper_request));
        } else if (callbackId.equals("supportConfirm")) {
            printRequestReceipt(getString(R.string.support_request));
        } else if (callbackId.equals("support")) {
            supportRequestCode = "8600";
            startProgressActivityForResult(100);
        }
    }

    @Override
    public void handleDialogConfirm(String callbackId, String data, int reqCode) {

    }

    @Override
    public void handleDialogConfirm() {
    }

    @Override
    public void handleDialogConfirm(String callbackId, int reqCode) {
        // Only reqCode 4 is passed to the parent's handler; every other code is ignored here.
        if (reqCode == 4)
            super.handleDialogConfirm(callbackId, reqCode);
    }

    @Override
    public void handleDialogClose() {
    }

    @Override
    public void handleDismiss() {
        // Dismissing the password dialog closes the whole activity.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 result: on "000", supportRequestCode picks which confirm dialog to show.
        // Each dialog includes refId and returns callback id paperConfirm or supportConfirm, which
        // leads to printRequestReceipt.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {

                String responseCode = data.getStringExtra("requestItemResponseCode");
                refId = data.getStringExtra("requestItemRefId");


                if (responseCode.equals("000")) {


                    if (supportRequestCode == "8601") {

                        // Confirming this dialog calls handleDialogConfirm with "paperConfirm".
                        DialogUtils.confirmDialog(this, "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u0627\u063a\u0630 \u0686\u0627\u067e\u06af\u0631 \u0628\u0627 \u0634\u0645\u0627\u0631\u0647 \u0645\u0631\u062c\u0639: " + refId + " \u0686\u0627\u067e \u0634\u0648\u062f\u061f",
                                "paperConfirm", null);

                    } else if (supportRequestCode == "8600") {

                        // Confirming this dialog calls handleDialogConfirm with "supportConfirm".
                        DialogUtils.confirmDialog(this, "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0628\u0627 \u0634\u0645\u0627\u0631\u0647 \u0645\u0631\u062c\u0639: " + refId + " \u0686\u0627\u067e \u0634\u0648\u062f\u061f",
                                "supportConfirm", null);
                    }

                } else {
                    MsgUtils.showErrorToast(this, RcpErrorsUtils.PrintErrorTypeMessage(responseCode, this));
                }
            }
        } else if (requestCode == 101) {
            // Request 101 result: on "000", the stored request is reloaded by requestItemID,
            // defaulting to 0 when the extra is missing, and its additionalData is split into
            // accounts. For example "A;B;C" gives 3 entries and opens the dialog, while 11 or more
            // entries open nothing and show no message.
            if (resultCode == RESULT_OK) {
                String responseCode = data.getStringExtra("requestItemResponseCode");

                // Immersive mode is restored when the progress activity returns, before any toast
                // or dialog appears.
                enableImmersiveMode();

                if (responseCode.equals("000")) {
                    requestBox = RequestBiz.getInstance(this).findById(data.getLongExtra("requestItemID", 0));
                    if (requestBox != null) {
                        AppLog.e("onActivityResult: ", requestBox.getAdditionalData());
                        // Splitting an empty additionalData gives one empty entry, so the dialog
                        // would still open with a single blank row.
                        accountsArray = requestBox.getAdditionalData().split(";");
                        // The accounts dialog is shown only for 1 to 10 accounts.
                        if (accountsArray.length < 11 && accountsArray.length > 0) {
                            showBankAccountsDialog();
                        }
                    } else {
                        MsgUtils.showErrorToast(this, getString(R.string.account_error));
                    }

                } else {
                    MsgUtils.showErrorToast(this, RcpErrorsUtils.PrintErrorTypeMessage(responseCode, this));
                }
            }
        } else if (requestCode == 102) {

            // Request 102 result: on "000", the account chosen in onRecyclerViewClicked is saved
            // as ACCOUNT_ID. Other codes show the mapped error, and nothing is saved.
            if (resultCode == RESULT_OK) {
                String responseCode = data.getStringExtra("requestItemResponseCode");

                enableImmersiveMode();
                if (responseCode.equals("000")) {
                    MsgUtils.showSuccessToast(this, getString(R.string.transaction_done));

                    Stash.put("ACCOUNT_ID", Utils.removeLeftZero(selectedAccountId));
                } else {
                    MsgUtils.showErrorToast(this, RcpErrorsUtils.PrintErrorTypeMessage(responseCode, this));
                }
            }


        }
    }

    @OnClick(R.id.update_btn)
    public void onUpdateClicked() {
        // Update needs connectivity. Any exception from startUpdateActivity is printed and
        // swallowed, so the screen stays open.
        if (ConnectivityUtils.isConnect(this)) {
            try {
                startUpdateActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MsgUtils.showErrorToast(this, getString(R.string.internet_connection_error));
        }
    }

    @OnClick(R.id.changeMerchantPassBtn)
    public void onChangeMerchantPasswordClicked() {
        pos.beep(0, 0);
        // Opens the same password dialog as after(), with the new-password prompt and a different
        // first flag. A completed change arrives through onPasswordChange, which prints a receipt.
        DialogUtils.getMerchantPasswordFullScreen(this, getString(R.string.merchant),
                getString(R.string.enter_new_merchant_password), true, false, this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @OnClick(R.id.returnBack)
    public void onReturnClicked() {
        onBackPressed();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is active only between resume
        // and pause.
        unregisterReceiver(settlementReceiver);
        AppLog.e(LOG_TAG, "onPause: unregisterReceiver");

    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pos.pax.settelment");
        registerReceiver(settlementReceiver, filter);
        AppLog.e(LOG_TAG, "onResume: registerReceiver");
    }

    @Override
    public void passwordCorrect() {
        parentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPasswordChange() {
        printPasswordChangeReceipt();
    }


    @Override
    public void onRecyclerViewClicked(String accountNo, String accountID) {
        // Picking an account starts request 102 with transactionType "09" and
        // terminalRequest53Field "02". The number goes to selectedAccountNumber, and the id is
        // kept for the result handler.
        pos.beep(0, 0);
        transactionType = "09";
        selectedAccountNumber = accountNo;
        terminalRequest53Field = "02";
        selectedAccountId = accountID;
        startProgressActivityForResult(102);
    }

    @OnClick(R.id.reports_dropdown_layout)
    public void onReportsDropDownLayoutClicked() {
        animateDropdown(reports_items_container, reports_dropdown_icon, reportsExpanded, 1);
    }

    @OnClick(R.id.services_dropdown_layout)
    public void onServicesDropDownLayoutClicked() {
        animateDropdown(service_items_container, services_dropdown_icon, servicesExpanded, 2);
    }

    @OnClick(R.id.other_dropdown_layout)
    public void onOtherDropDownLayoutClicked() {
        animateDropdown(other_items_container, other_dropdown_icon, otherExpanded, 3);
    }

    /**
     * viewState is the section's current flag. When false, the container fades in over 200 ms and
     * the icon then rotates to 180. When true, the container fades out over 100 ms and the icon
     * then rotates to 360. The flag flips only in onStop, so a tap before the animation ends reads
     * the old state and repeats the same direction.
     */
    public final void animateDropdown(View container, View icon, boolean viewState, int viewNumber) {
        if (!viewState) {
            ViewAnimator.animate(container)
                    .fadeIn()
                    .duration(200)
                    .thenAnimate(icon)
                    .duration(200)
                    .rotation(180)
                    .onStart(() -> {
                        // The container is made visible as the animation starts, so the fade-in
                        // can be seen.
                        container.setVisibility(View.VISIBLE);
                    })
                    .onStop(() -> {
                        toggleSectionState(viewNumber);
                    })
                    .start();
        } else {
            ViewAnimator.animate(container)
                    .fadeOut()
                    .duration(100)
                    .thenAnimate(icon)
                    .duration(200)
                    .rotation(360)
                    .onStart(() -> {
                        // The container goes GONE as the animation starts, so the section
                        // disappears at once rather than after the fade.
                        container.setVisibility(View.GONE);
                    })
                    .onStop(() -> {
                        toggleSectionState(viewNumber);
                    })
                    .start();
        }

    }


    @OnClick(R.id.settleWithSwitchBtn)
    public void onSettleWithSwitchClicked() {
        // Settlement needs connectivity and a request found by findSuccessTr. That request is
        // saved as a transaction first, then ReverseSettleService is started with type "verify".
        // settlementReceiver shows any result broadcast on com.pos.pax.settelment.
        if (ConnectivityUtils.isConnect(this)) {
            RequestBox requestBox = RequestBiz.getInstance(this).findSuccessTr();
            if (requestBox != null) {
                saveTransaction(requestBox);
                MsgUtils.showStyledToast(this, R.string.settel_in_progress);
                Intent intent2 = new Intent(this, ReverseSettleService.class);
                intent2.putExtra("type", "verify");
                Log.e("HEHE", "*************************************2");
                startService(intent2);
            } else {
                MsgUtils.showErrorToast(this, getString(R.string.no_transaction_found));
            }
        } else {

            MsgUtils.showErrorToast(this, getString(R.string.internet_connection_error));
        }
    }

    @OnClick(R.id.request_paper_btn)
    public void onRequestPaperClicked() {
        if (ConnectivityUtils.isConnect(this)) {
            // This only asks for confirmation. The request itself starts in handleDialogConfirm
            // when the callback id "paper" comes back.
            DialogUtils.confirmDialog(this, getString(R.string.paper_request_confirm),
                    "paper", null);
        } else {
            MsgUtils.showErrorToast(this, getString(R.string.internet_connection_error));
        }
    }

    @OnClick(R.id.supportRequestBtn)
    public void onSupportRequestClicked() {
        if (ConnectivityUtils.isConnect(this)) {
            // Same flow as the paper request, with callback id "support", which leads to support
            // code 8600.
            DialogUtils.confirmDialog(this, getString(R.string.support_request_confirm),
                    "support", null);
        } else {
            MsgUtils.showErrorToast(this, getString(R.string.internet_connection_error));
        }

    }

    @OnClick(R.id.terminalAccountsList)
    public void onTerminalAccountsListClicked() {
        if (ConnectivityUtils.isConnect(this)) {
            // Fetching the account list sends request 101 with an empty account number and
            // terminalRequest53Field "01". Selecting an account later uses "02".
            pos.beep(0, 0);
            transactionType = "09";
            selectedAccountNumber = "";
            terminalRequest53Field = "01";
            startProgressActivityForResult(101);
        } else {
            MsgUtils.showErrorToast(this, getString(R.string.internet_connection_error));
        }

    }

    /**
     * Only requests with response code "000" are stored. The first 6 characters of responseDate
     * are converted to a Persian date, and characters 6 to 11 become the response time, so a
     * responseDate shorter than 12 characters throws. Any exception, including a null response
     * code, is printed, and nothing is inserted.
     */
    public void saveTransaction(RequestBox requestBox) {
        try {
            if (requestBox.getResponseCode().equals("000")) {
                TransactionsViewModel transactionsViewModel = ViewModelProviders.of(this).get(TransactionsViewModel.class);
                Transactions transaction = new Transactions();

                transaction.setAmount(requestBox.getAmount());

                transaction.setPan(BankUtils.convertCardToSecureShow(this, requestBox.getCard()));
                transaction.setTransactionType(requestBox.getType());
                transaction.setRequestDate(requestBox.getRequestDate());
                transaction.setResponseDate(DateUtils.convertPersianDateNonSlash(DateUtils.toPersianDate(requestBox.getResponseDate().substring(0, 6))));
                transaction.setResponseTime(requestBox.getResponseDate().substring(6, 12));
                transaction.setInternalRefrenceId(requestBox.getTraceNumber());
                transaction.setTerminalId(Stash.getString("TERMINAL_ID"));
                transaction.setRRN(String.valueOf(requestBox.getRRN()));
                transaction.setStatus(requestBox.getStatus());
                transaction.setResponseCode(requestBox.getResponseCode());
                transaction.setAccountId(requestBox.getAccountID());
                transaction.setPayerId(requestBox.getpayerID());
                transaction.setBillPayment(requestBox.getBillPaymentID());
                transaction.setBillID(requestBox.getBillID());
                transaction.setDiscount(requestBox.getDiscount());
                // The charge-related fields are serialised with Gson into one JSON string. A
                // failure here only leaves the charge unset, and the transaction is still
                // inserted.
                try {
                    Charge charge = new Charge();
                    charge.setOperatorCode(requestBox.getOperatorCode());
                    charge.setChargeCode(requestBox.getChargeCode());
                    charge.setTax(requestBox.getTax());
                    charge.setMobileNumber(requestBox.getMobileNumber());
                    charge.setAdditionalData(requestBox.getAdditionalData());
                    charge.setAdditionalData2(requestBox.getAdditionalData2());
                    charge.setDiscount(requestBox.getDiscount());
                    Gson gson = new Gson();
                    String json = gson.toJson(charge);
                    transaction.setCharge(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                transaction.setSessionId(requestBox.getSessionId());
                transaction.setApplicationId(requestBox.getApplicationId());

                // The insert is handed to the activity-scoped TransactionsViewModel, obtained
                // through ViewModelProviders above.
                transactionsViewModel.insert(transaction);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Follows the same print flow as printPasswordChangeReceipt, except headerPrint runs before
     * the adapter is attached. The single row pairs the ref_id label with refId from the last
     * request 100 reply.
     */
    public final void printRequestReceipt(String title) {
        if (!Utils.checkForPaper(this))
            return;

        headerPrint(title);
        PrintKeyValAdapter printKeyValAdapter = new PrintKeyValAdapter(this);

        LinearLayoutManager eLayoutManager = new LinearLayoutManager(this.getApplicationContext());

        print_recycler_view.setNestedScrollingEnabled(false);
        print_recycler_view.setLayoutManager(eLayoutManager);
        print_recycler_view.setItemAnimator(new DefaultItemAnimator());
        print_recycler_view.setAdapter(printKeyValAdapter);

        printKeyValAdapter.addItem(new KeyVal(getString(R.string.ref_id), refId));

        pos.beep(0, 0);
        pos.print(customPrintLayout);
    }

    @Override
    public boolean isTimeoutEnabled() {
        // Reports that the timeout is not enabled for this screen.
        return false;
    }
}

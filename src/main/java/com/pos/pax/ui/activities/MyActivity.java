/*
 * Base activity for the terminal's screens: it keeps one transaction's state in public fields and
 * passes it from screen to screen through intent extras. onCreate reads the extras into the fields
 * through readExtras, inflates the layout from getResId, binds the views and then calls the
 * subclass hook after. Every start, launch and open method goes through pushExtra, which writes
 * the same keys that readExtras reads, so a value set on one screen reappears on the next. While
 * visible, each screen runs in immersive fullscreen and, unless a subclass turns it off, finishes
 * itself 60 seconds after the timer is armed in onResume.
 */
package com.pos.pax.ui.activities;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.connections.MySocket;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.json.PaymentResult;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.factory.abstracts.Pos;
import com.pos.pax.jpos.TerminalConfig;
import com.pos.pax.utils.Utils;

/**
 * Parent class containing some common methods and variables for all activities
 */
@SuppressLint("Registered")
public abstract class MyActivity extends AppCompatActivity {


    /**
     * Intent extra keys; most other keys are inline literals in pushExtra and readExtras, and both
     * methods must use identical strings for a value to survive the hop between screens.
     */
    public static final String SESSIONID_EXTRA = "SESSIONID";
    public static final String APPLICATIONID_EXTRA = "APPLICATIONID";
    public static final String MERCHANTMESSAGE_EXTRA = "MERCHANTMESSAGE";
    public static final String ADDITIONALPRINT_EXTRA = "ADDITIONALPRINT";
    public static final String ACCOUNTID_EXTRA = "ACCOUNTID";
    public static final String PAYERID_EXTRA = "PAYERID";
    public static final String PAYMENT_DETAILS_EXTRA = "PAYMENTDETAILS";

    /**
     * Static, so the value is shared by every activity instance in the process rather than passed
     * through intents; neither pushExtra nor readExtras touches these two.
     */
    public static String callerServiceName;
    public static String callerPackageName;
    public static String currentUserId;

    /**
     * retrieved payment transaction amount
     */
    public String amount;
    /**
     * retrieved payment transaction type
     */
    public String transactionType;
    /**
     * retrieved payment transaction error message
     */
    public String errorMessage = "";
    /**
     * retrieved payment transaction PIN
     */
    public String pin;
    /**
     * service available in merchant
     */
    public String serviceId;
    /**
     * Supervisor values travel in extras like every other field and are null unless the starting
     * intent carried SUPERVISOR_USER_ID, SUPERVISOR_CARD_ID and SUPERVISOR_PASS.
     */
    public String supervisorUserId;
    public String supervisorCardId;
    public String supervisorPassword;

    public String mobile;
    public String chargeCode;
    public String chargeProviderCode;
    public String tax;
    public String discount;
    public String profileId;
    /**
     * The initial value only lasts until onCreate: readExtras assigns getStringExtra's result,
     * which is null when the intent has no CHARGE_TAX_PERCENT.
     */
    public String chargeTaxPercent = "0000";
    public String billId;
    public String billPaymentId;
    public String billOrganizationCode;
    public String billOrganizationName;
    public String supportRequestCode;
    public String supportRequestParam;
    public String terminalRequest53Field;
    public String selectedAccountNumber;
    /**
     * Terminal / Pos instance
     */
    public Pos pos = MyApplication.getPos();


    /**
     * Filled only from the DEVICE_SERIAL_NO_ID and APP_NAME extras; this class never reads them
     * from the device itself.
     */
    public String deviceSerialNo, appName;


    public String additionalData = "";

    public String accountId = "";

    /**
     * Null when the starting intent has no PAYERID extra, because readExtras overwrites it on
     * every creation.
     */
    public String payerId = null;

    /**
     * retrieved payment transaction card number
     */
    public String cardNumber;
    /**
     * retrieved payment transaction iccard track 2 data
     */
    public String iccardData;

    /**
     * Never sent as a parcel: pushExtra passes only its id under "REQUEST", and readExtras reloads
     * it through RequestBiz.findById, so it is null on a screen whose intent carried no id above
     * zero.
     */
    public RequestBox requestBox;

    /**
     * Replaced in readExtras by the TRANSACTION_LIMIT extra, which falls back to 10 when that key
     * is absent.
     */
    public int transactionLimit = 10;

    /**
     * Boxed, but not null after onCreate, since readExtras reads it with getBooleanExtra and a
     * false default.
     */
    public Boolean isFromReport;

    /**
     * Like isFromReport, set to false by readExtras when the IS_THIRD_PARTY key is missing.
     */
    public Boolean isThirdParty;

    public String sessionId;

    public String applicationId;

    public String paymentDetails;

    public String merchantMessage = "";

    /**
     * Handed on in process memory, with only a marker under ADDITIONALPRINT_EXTRA + "_HELD"; the
     * print screen prints it after the main receipt when it is non-null.
     */
    public Bitmap additionalPrintBitmap;

    private static Bitmap heldAdditionalPrintBitmap;


    /**
     * Subclasses set this to true before onStart to keep the system bars visible; onStart checks
     * it every time the activity becomes visible.
     */
    public Boolean skipImmersiveMode = false;


    /**
     * start Parameter Activity
     */
    public void startParamsActivity(boolean withFinish) {
        // withFinish true removes this screen from the back stack once the parameter screen has
        // been started.
        launchActivityWithFinish(ParamsActivity.class, withFinish);
    }

    public String getErrorMessage() {

        return errorMessage;
    }

    /**
     * Casts the Application object, so the app must run with MyApplication as its application
     * class; the socket belongs to the application, not to this activity.
     */
    public MySocket getSocket() {
        MyApplication app = (MyApplication) getApplication();
        return app.getSocket();
    }

    /**
     * Set activity layout resource Id
     */
    public abstract int getResId();

    /**
     * Called at the end of onCreate after the views are bound
     */
    public abstract void after();

    /**
     * Icon resource of the current transaction type
     */
    public int getTransactionIconRes() {
        // Maps transactionType to a drawable; several codes share one icon, e.g. "0F", "4E" and
        // "62" all give R.drawable.charge, and any unlisted code falls back to R.drawable.ic_pin.
        // transactionType must be non-null here, since a switch on a null String throws
        // NullPointerException.
        int imageRes;
        switch (transactionType) {

            case "01":
                imageRes = R.drawable.buy;
                break;
            case "0F":
            case "4E":
            case "62":
                imageRes = R.drawable.charge;
                break;
            case "05":
                imageRes = R.drawable.bill;
                break;
            case "04":
                imageRes = R.drawable.inventory;
                break;
            case "13":
            case "3B":
                imageRes = R.drawable.payment;
                break;
            case "63":
                imageRes = R.drawable.sim_internet;
                break;
            default:
                imageRes = R.drawable.ic_pin;
                break;
        }

        return imageRes;

    }

    /**
     * Title of the current transaction type
     */
    public String getTransactionTitle() {
        // Unlike the icon lookup, "38" has a title of its own, and an unlisted code yields an
        // empty string rather than a fallback title; transactionType must be non-null here as
        // well.
        String title;
        //each case named by according to transactionType
        switch (transactionType) {
            // 01 = Sale | خرید
            case "01":
                title = getString(R.string.buy);
                break;
            // 38 = FirstInit
            case "38":
                title = getString(R.string.first_init);
                break;
            // 0F = recharge | شارژ
            case "0F":
                title = getString(R.string.charge);
                break;
            // 4E = topup
            case "4E":
                title = getString(R.string.topup);
                break;
            case "62":
                title = getString(R.string.wowTopUp);
                break;
            case "13":
                title = getString(R.string.payment);
                break;
            case "63":
                title = getString(R.string.sim_internet);
                break;
            // 05 = billpayment | پرداخن قبض
            case "05":
                title = getString(R.string.billPayment);
                break;
            // 04 = تراکنش موجودی
            case "04":
                title = getString(R.string.inventory);
                break;
            // 3B = چند پرداختی
            case "3B":
                title = getString(R.string.multiPayment);
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called with false on every screen creation, through the static pos of MyApplication
        // rather than the instance field, before the extras are read.
        MyApplication.pos.powerKeyStatus(false);
        Intent intent = getIntent();
        // Extras are read before setContentView and after, so subclass code in after can rely on
        // every transaction field already holding the incoming values.
        readExtras(intent);

        setContentView(getResId());
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays, and
        // because it is set here it applies to every subclass screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Binding must follow setContentView, because ButterKnife looks up the @BindView ids in
        // the inflated layout; calling after any earlier would leave it with unbound views.
        ButterKnife.bind(this);
        // مقدار دهی نهایی اکتیویتی و اجرای دستورات پس از مقدار دهی اولیه
        after();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Armed on every resume, so coming back to a screen starts the 60-second countdown again.
        startTimeoutTimer();
    }

    /**
     * fullscreen activity
     */
    @Override
    public void onStart() {

        super.onStart();
        // Applied in onStart rather than once in onCreate, so fullscreen is restored each time the
        // screen becomes visible again.
        if (!skipImmersiveMode)
            enableImmersiveMode();
    }

    public void enableImmersiveMode() {
        // The LAYOUT flags let content draw under the bars, FULLSCREEN and HIDE_NAVIGATION hide
        // them, and IMMERSIVE_STICKY lets a swipe show them only briefly before they hide again.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * start ProgressActivity
     */
    public void startProgressActivity() {
        // Finishes this screen, so pressing back on the progress screen does not return here.
        launchActivityWithFinish(ProgressActivity.class, true);
    }

    public void startFilterActivity() {
        // Keeps this screen on the back stack beneath the filter screen.
        launchActivityWithFinish(FilterActivity.class, false);
    }

    /**
     * start BillActivity
     */
    public void startBillActivity() {

        launchActivityWithFinish(BillActivity.class, true);
    }

    /**
     * start ChargeActivity
     */
    public void startChargeActivity() {
        launchActivityWithFinish(ChargeActivity.class, true);
    }

    public void startErrorActivity() {
        Intent i = new Intent(this, ErrorActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT passes the error screen's result on to whoever started this
        // one, which works only because this screen finishes right after starting it.
        pushExtra(i);
        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(i);
        finish();
    }

    /**
     * start ProgressActivity For Result
     */
    public void startProgressActivityForResult(int requestCode) {
        // The result comes back to this activity's onActivityResult with requestCode, so unlike
        // the other progress starters this one stays open.
        launchActivityForResult(ProgressActivity.class, requestCode);
    }

    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service with no cap, and the match is on the
        // fully qualified class name, so a class with the same simple name in another package does
        // not count.
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * start InternetActivity
     */
    public void startInternetActivity() {
        launchActivityWithFinish(InternetActivity.class, true);
    }

    /**
     * start LastTransActivity
     */
    public void startLastTransActivity() {
        // launchActivity keeps this screen alive, so back on the new screen returns here; the
        // merchant, menu and supervisor starters below behave the same way.
        launchActivity(LastTransActivity.class);
    }

    /**
     * start MenuGridViewActivity
     */
    public void startMenuGridViewActivity() {
        launchActivity(MenuGridViewActivity.class);
    }

    /**
     * start MerchantActivity
     */
    public void startMerchantActivity() {
        launchActivity(MerchantActivity.class);
    }


    /**
     * start PasswordActivity
     */
    public void startPasswordActivity() {
        launchActivityWithFinish(PasswordActivity.class, true);
    }

    public void openPasswordActivity() {
        // Hands this screen's result target to the password screen and finishes, instead of
        // stacking the password screen on top of this one.
        startActivityClearTop(PasswordActivity.class);
    }


    /**
     * start PaymentActivity
     */
    public void startPaymentActivity() {
        launchActivityWithFinish(PaymentActivity.class, true);
    }

    /**
     * get extra intent for new activity
     */
    public void pushExtra(Intent intent) {
        // Keys written here must match readExtras one for one; every field is written, null ones
        // included, so the next screen starts with exactly this screen's current state.
        intent.putExtra("CARD", cardNumber);
        intent.putExtra("ICCARD", iccardData);
        intent.putExtra("TRANSACTION", transactionType);
        intent.putExtra("PIN", pin);
        intent.putExtra("AMOUNT", amount);
        intent.putExtra(SESSIONID_EXTRA, sessionId);
        intent.putExtra(MERCHANTMESSAGE_EXTRA, merchantMessage);
        intent.putExtra(APPLICATIONID_EXTRA, applicationId);
        if (additionalPrintBitmap != null) {
            heldAdditionalPrintBitmap = additionalPrintBitmap;
            intent.putExtra(ADDITIONALPRINT_EXTRA + "_HELD", true);
        }
        intent.putExtra("ADDITIONAL_DATA", additionalData);
        intent.putExtra("MOBILE", mobile);
        intent.putExtra("CHARGE_CODE", chargeCode);
        intent.putExtra("CHARGE_PROVIDER_CODE", chargeProviderCode);
        intent.putExtra("TAX", tax);
        intent.putExtra("DISCOUNT", discount);
        intent.putExtra("PROFILE_ID", profileId);
        intent.putExtra("CHARGE_TAX_PERCENT", chargeTaxPercent);
        intent.putExtra("BILL_ID", billId);
        intent.putExtra("BILL_PAYMENT_ID", billPaymentId);
        intent.putExtra("BILL_ORGANIZATION_CODE", billOrganizationCode);
        intent.putExtra("BILL_ORGANIZATION_NAME", billOrganizationName);
        intent.putExtra("SUPPORT_REQUEST_CODE", supportRequestCode);
        intent.putExtra("SUPPORT_REQUEST_PARAM", supportRequestParam);
        intent.putExtra("TERMINAL_REQUEST_53_FIELD", terminalRequest53Field);
        intent.putExtra("SELECTED_ACCOUNT_NUMBER", selectedAccountNumber);

        intent.putExtra("SERVICE_ID", serviceId);
        intent.putExtra("SUPERVISOR_USER_ID", supervisorUserId);
        intent.putExtra("SUPERVISOR_CARD_ID", supervisorCardId);
        intent.putExtra("SUPERVISOR_PASS", supervisorPassword);
        intent.putExtra("DEVICE_SERIAL_NO_ID", deviceSerialNo);
        intent.putExtra("APP_NAME", appName);
        intent.putExtra("ADDITIONAL_DATA", additionalData);
        intent.putExtra(ACCOUNTID_EXTRA, accountId);
        intent.putExtra(PAYERID_EXTRA, payerId);
        intent.putExtra(PAYMENT_DETAILS_EXTRA, paymentDetails);
        intent.putExtra("IS_THIRD_PARTY", isThirdParty);
        intent.putExtra("ERROR_MSG", errorMessage);
        intent.putExtra("TRANSACTION_LIMIT", transactionLimit);
        intent.putExtra("IS_FROM_REPORT_EXTRA", isFromReport);
        // Only the id travels; readExtras treats an id of 0 or below as absent, so such a box is
        // not reloaded on the next screen.
        if (requestBox != null)
            intent.putExtra("REQUEST", requestBox.getId());


    }

    /**
     * start PrintActivity
     */
    public void startPrintActivity() {
        launchActivityWithFinish(PrintActivity.class, true);
    }

    public void openPrintActivity() {
        startActivityClearTop(PrintActivity.class);
    }


    /**
     * this function send error to calling app
     */
    // initialize on demand payment response class
    // کلاس پاسخ را مقدار دهی اولیه میکنیم
    public void sendError(int errorCode) {
        // Builds the reply for the app that called this screen: errorCode goes out as its decimal
        // text (7 becomes "7") in a JSON PaymentResult under "PaymentResult", with the terminal id
        // from TerminalConfig and an empty session id.
        Intent intent = new Intent();
        PaymentResult paymentResult = new PaymentResult();
        try {
            paymentResult.setResultCode(String.valueOf(errorCode));
            paymentResult.setTerminalID(TerminalConfig.getTerminalId(this));
            paymentResult.setSessionId("");
            intent.putExtra("PaymentResult",
                    new Gson().toJson(paymentResult));
            // RESULT_OK only means that a result object was delivered; the caller has to read
            // resultCode inside the JSON to learn the error.
            setResult(RESULT_OK, intent);
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        } catch (Exception e1) {
            e1.printStackTrace();
            // If building the result throws, the caller gets RESULT_CANCELED with an intent that
            // may lack the PaymentResult extra.
            setResult(RESULT_CANCELED, intent);
        }
        // Finishes in both branches, so the result is delivered whether or not the JSON was built.
        finish();
    }

    /**
     * start PurchaseActivity
     */
    public void startPurchaseActivity() {
        launchActivityWithFinish(PurchaseActivity.class, true);
    }

    /**
     * start SupervisorActivity
     */
    public void startSupervisorActivity() {
        launchActivity(SupervisorActivity.class);
    }

    /**
     * start UpdateActivity
     */
    public void startUpdateActivity() {
        // withFinish false keeps this screen under the update screen.
        launchActivityWithFinish(UpdateActivity.class, false);
    }

    /**
     * @return false if there is no time out else true
     */
    public boolean isTimeoutEnabled() {
        // On by default; subclasses return false to keep a screen open with no time limit.
        return true;
    }


    /**
     * start time out runnable activity
     */
    public void startTimeoutTimer() {
        if (isTimeoutEnabled()) {
            // After 60 * 1000 = 60,000 ms, Utils runs this::finish; what happens to a timer armed
            // earlier is up to Utils.setTimeoutRunnable.
            Utils.setTimeoutRunnable(60 * 1000L, this::finish);
        }
    }

    /**
     * restart time out timer
     */
    public void restartTimeoutTimer() {
        if (isTimeoutEnabled()) {
            Utils.setTimeoutRunnable(60 * 1000L, this::finish);
        }
    }

    /**
     * read extra from calling intent
     */
    public final void readExtras(Intent intent) {

        // getStringExtra returns null for a missing key, so every String field here is overwritten
        // on each creation, including those with initial values such as chargeTaxPercent's "0000"
        // and merchantMessage's "".
        cardNumber = intent.getStringExtra("CARD");
        iccardData = intent.getStringExtra("ICCARD");
        transactionType = intent.getStringExtra("TRANSACTION");
        pin = intent.getStringExtra("PIN");
        amount = intent.getStringExtra("AMOUNT");

        chargeCode = intent.getStringExtra("CHARGE_CODE");
        chargeProviderCode = intent.getStringExtra("CHARGE_PROVIDER_CODE");
        mobile = intent.getStringExtra("MOBILE");
        tax = intent.getStringExtra("TAX");
        discount = intent.getStringExtra("DISCOUNT");
        profileId = intent.getStringExtra("PROFILE_ID");
        chargeTaxPercent = intent.getStringExtra("CHARGE_TAX_PERCENT");

        billId = intent.getStringExtra("BILL_ID");
        billPaymentId = intent.getStringExtra("BILL_PAYMENT_ID");
        billOrganizationCode = intent.getStringExtra("BILL_ORGANIZATION_CODE");
        billOrganizationName = intent.getStringExtra("BILL_ORGANIZATION_NAME");

        supportRequestCode = intent.getStringExtra("SUPPORT_REQUEST_CODE");
        supportRequestParam = intent.getStringExtra("SUPPORT_REQUEST_PARAM");
        terminalRequest53Field = intent.getStringExtra("TERMINAL_REQUEST_53_FIELD");
        selectedAccountNumber = intent.getStringExtra("SELECTED_ACCOUNT_NUMBER");
        // Read as a parcelable when a caller put the Bitmap itself under this key; otherwise taken
        // from memory when pushExtra set the marker.
        additionalPrintBitmap = intent.getParcelableExtra(ADDITIONALPRINT_EXTRA);
        if (additionalPrintBitmap == null && intent.getBooleanExtra(ADDITIONALPRINT_EXTRA + "_HELD", false))
            additionalPrintBitmap = heldAdditionalPrintBitmap;

        serviceId = intent.getStringExtra("SERVICE_ID");
        supervisorUserId = intent.getStringExtra("SUPERVISOR_USER_ID");
        supervisorCardId = intent.getStringExtra("SUPERVISOR_CARD_ID");
        supervisorPassword = intent.getStringExtra("SUPERVISOR_PASS");
        deviceSerialNo = intent.getStringExtra("DEVICE_SERIAL_NO_ID");
        appName = intent.getStringExtra("APP_NAME");
        additionalData = intent.getStringExtra("ADDITIONAL_DATA");
        // The primitive reads take explicit defaults: false for the two flags and 10 for the limit
        // when their keys are missing.
        isThirdParty = intent.getBooleanExtra("IS_THIRD_PARTY", false);

        sessionId = intent.getStringExtra(SESSIONID_EXTRA);
        merchantMessage = intent.getStringExtra(MERCHANTMESSAGE_EXTRA);
        applicationId = intent.getStringExtra(APPLICATIONID_EXTRA);

        accountId = intent.getStringExtra(ACCOUNTID_EXTRA);
        payerId = intent.getStringExtra(PAYERID_EXTRA);
        paymentDetails = intent.getStringExtra(PAYMENT_DETAILS_EXTRA);

        errorMessage = intent.getStringExtra("ERROR_MSG");
        transactionLimit = intent.getIntExtra("TRANSACTION_LIMIT", 10);
        isFromReport = intent.getBooleanExtra("IS_FROM_REPORT_EXTRA", false);
        long requetId = intent.getLongExtra("REQUEST", 0L);
        // 0 is the absent default of getLongExtra, so only a positive id triggers the lookup
        // through RequestBiz; otherwise requestBox keeps its earlier value, which is null on a
        // fresh activity.
        if (requetId > 0)
            requestBox = RequestBiz.getInstance(this).findById(requetId);
    }

    public void openProgressActivity(int requetCode) {
        // Hands this screen's result target to the progress screen and finishes this one.
        startActivityClearTop(ProgressActivity.class);
    }

    /**
     * Start new activity that forwards the result of this one, then finish this one
     */
    public final void startActivityClearTop(Class<?> cls) {
        // FLAG_ACTIVITY_FORWARD_RESULT gives the started activity this one's result target, so
        // whatever started this screen for a result receives the new screen's result; that needs
        // this screen to finish, which it does right after startActivity.
        Intent i = new Intent(this, cls);
        pushExtra(i);
        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(i);
        finish();
    }

    /**
     * Start New  activity
     */
    public final void launchActivity(Class<?> cls) {
        // Wrapper for launchActivityWithFinish with false, which keeps the current screen on the
        // back stack.
        launchActivityWithFinish(cls, false);
    }

    /**
     * Start New  activity and destroy the old one
     */
    public final void launchActivityWithFinish(Class<?> cls, boolean withFinish) {
        // Extras are pushed before startActivity, since the intent is delivered as it stands at
        // that moment.
        Intent i = new Intent(this, cls);
        pushExtra(i);
        startActivity(i);
        if (withFinish) {
            finish();
        }
    }

    /**
     * Start New  activity for an expected return
     */
    public void launchActivityForResult(Class<?> cls, int requestCode) {
        Intent i = new Intent(this, cls);
        pushExtra(i);
        // A plain startActivityForResult with no FLAG_ACTIVITY_FORWARD_RESULT, so the reply comes
        // back to this activity and it stays open.
        startActivityForResult(i, requestCode);
    }

    public void setErrorMessageByCode(int errorCode) {
        // Codes outside 1 to 20 match no case and leave errorMessage as it was.
        switch (errorCode) {
            case 1:
                errorMessage = getString(R.string.error_connect_to_server_please_try_again);
                break;
            case 2:
                errorMessage = getString(R.string.error_app_is_update);
                break;
            case 3:
                errorMessage = getString(R.string.error_incorrect_app_name);
                break;
            case 4:
                errorMessage = getString(R.string.error_tms_setting);
                break;
            case 5:
                errorMessage = getString(R.string.error_tms_app);
                break;
            case 6:
                errorMessage = getString(R.string.error_tms_file_format);
                break;
            case 7:
                errorMessage = getString(R.string.error_json_parser);
                break;
            case 8:
                errorMessage = getString(R.string.error_tms_ip);
                break;
            case 9:
                errorMessage = getString(R.string.error_apn_ip);
                break;
            case 10:
                errorMessage = getString(R.string.error_mac);
                break;
            case 11:
                errorMessage = getString(R.string.error_mac);
                break;
            case 12:
                errorMessage = getString(R.string.not_complete_transaction);
                break;
            case 13:
                errorMessage = getString(R.string.no_response);
                break;
            case 14:
                errorMessage = getString(R.string.send_error);
                break;
            case 15:
                errorMessage = getString(R.string.reversal_error);
                break;
            case 16:
                errorMessage = getString(R.string.verify_error);
                break;
            case 17:
                errorMessage = getString(R.string.invalid_information);
                break;
            case 18:
                errorMessage = getString(R.string.invalid_amount);
                break;
            case 19:
                errorMessage = getString(R.string.invalid_thp_resp);
                break;
            case 20:
                errorMessage = getString(R.string.thp_resp_timeout);
                break;
        }
    }
}

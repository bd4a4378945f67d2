/*
 * Collects a bill ID and a payment ID, then shows a bill info dialog with the organization and
 * amount. IDs can be typed into two fullscreen dialogs, bill ID first (index 2) and payment ID
 * second (index 3), or read from a barcode by the terminal's rear scanner. A barcode is split
 * after its 13th character and both parts are validated through BillUtils. The organization and
 * amount are then read from BillUtils fields. The bill fields it assigns are inherited from
 * MyActivity.
 */
package com.pos.pax.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.pax.dal.IScanner;
import com.pax.dal.entity.EScannerType;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;
import com.pos.pax.ui.interfaces.scannerListener;
import com.pos.pax.utils.BillUtils;
import com.pos.pax.utils.DialogUtils;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.ScreenUtils;
import com.pos.pax.utils.StringUtil;

public class BillActivity extends MyActivity implements customDialogConfirmListener, scannerListener {
    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;

    /**
     * Static, so shared across instances; it is set to REAR each time scanning starts.
     */
    public static EScannerType scannerType;
    /**
     * The scanner opened by the last scan click. The scan callbacks and onDestroy close it.
     */
    public IScanner scanner;

    @Override
    public int getResId() {
        return R.layout.activity_bill_pay;
    }

    @OnClick(R.id.billManualLayout)
    public void onManualBillBtnClicked(View view) {
        restartTimeoutTimer();
        pos.beep(0, 0);
        showBillIdInput();
    }

    @OnClick(R.id.billScanLayout)
    public void onStartScanBtnClicked(View view) {
        restartTimeoutTimer();
        pos.beep(0, 0);

        scannerType = EScannerType.REAR;
        // Closing the previous scanner before fetching a new one keeps at most one scanner open.
        if (scanner != null) {
            scanner.close();
        }
        scanner = MyApplication.getDal().getScanner(scannerType);
        scanner.open();

        // Must come after scanner is assigned, since setTimeOut calls through that field.
        setTimeOut(50000);

        // Asks for a single read, with a 1000 interval between repeated reads.
        scanner.setContinuousTimes(1);
        scanner.setContinuousInterval(1000);

        scanner.start(new IScanner.IScanListener() {
            @Override
            public void onRead(String content) {
                // An empty read only closes the scanner without an error message; a non-empty one
                // goes to processBarcode.
                if (!StringUtil.StringEmpty(content)) {
                    AppLog.e("onRead", "onRead: " + content);
                    BillActivity.this.processBarcode(content);
                } else {
                    close();
                }
            }

            @Override
            public void onFinish() {
                AppLog.e("scan", "onFinish: onFinish");
                close();
            }

            @Override
            public void onCancel() {
                AppLog.e("scan", "start: start");
                close();
            }
        });
        AppLog.e("scan", "start: start");
    }

    @Override
    public void after() {
        ScreenUtils.turnOn(getApplicationContext());
        type.setText(getTransactionTitle());
        top_bar_icon.setImageDrawable(getDrawable(getTransactionIconRes()));
    }

    @Override
    public boolean isTimeoutEnabled() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (scanner != null) {
            scanner.close();
        }
        super.onDestroy();
    }

    @Override
    public void getBarcodeValue(String barcodeValue) {
        // The first 13 characters are the bill ID and the rest is the payment ID; input shorter
        // than 13 characters is reported as invalid bill info.
        if (barcodeValue.length() < 13) {
            MsgUtils.showErrorToast(this, getString(R.string.invalid_bill_info));
            return;
        }
        billId = barcodeValue.substring(0, 13);
        billPaymentId = barcodeValue.substring(13, barcodeValue.length());
        if (BillUtils.validateBillId(billId) && BillUtils.validatePaymentId(billPaymentId)) {
            // These values are taken from BillUtils only after both IDs pass validation.
            billOrganizationCode = BillUtils.organizationCode;
            billOrganizationName = BillUtils.organization;

            amount = BillUtils.amount;

            // getIdentifier turns the organization icon name into a drawable id at runtime and
            // gives 0 when no drawable has that name.
            DialogUtils.billInfo(this, billOrganizationName,
                    getResources().getIdentifier(BillUtils.organizationIcon, "drawable", getPackageName()), amount);
        } else {
            MsgUtils.showErrorToast(this, getString(R.string.invalid_bill_info));
        }
    }

    /**
     * Example: a 26-character value gives a bill ID of characters 0 to 12 and a payment ID of
     * characters 13 to 25. A value of exactly 13 characters passes an empty payment ID to
     * validatePaymentId.
     */
    public void processBarcode(String barCodeValue) {
        if (barCodeValue.length() < 13) {
            MsgUtils.showErrorToast(this, getString(R.string.invalid_bill_info));
            return;
        }
        billId = barCodeValue.substring(0, 13);
        billPaymentId = barCodeValue.substring(13, barCodeValue.length());
        if (BillUtils.validateBillId(billId) && BillUtils.validatePaymentId(billPaymentId)) {
            billOrganizationCode = BillUtils.organizationCode;
            billOrganizationName = BillUtils.organization;

            amount = BillUtils.amount;

            DialogUtils.billInfo(this, billOrganizationName,
                    getResources().getIdentifier(BillUtils.organizationIcon, "drawable", getPackageName()), amount);
        } else {
            MsgUtils.showErrorToast(this, getString(R.string.invalid_bill_info));
        }
    }

    @Override
    public void handleDialogConfirm(String data, int index) {
        startTimeoutTimer();

        if (index == 2) {
            billId = data;
            billOrganizationCode = BillUtils.organizationCode;
            billOrganizationName = BillUtils.organization;
            showBillPaymentInput();
        }
        if (index == 3) {
            billPaymentId = data;
            amount = BillUtils.amount;
            DialogUtils.billInfo(this, billOrganizationName,
                    getResources().getIdentifier(BillUtils.organizationIcon, "drawable", getPackageName()), amount);
        }
    }

    @Override
    public void handleDialogConfirm(String data1, String data2, int index) {
        startTimeoutTimer();
        BillActivity.this.billId = data1;
        billOrganizationCode = BillUtils.organizationCode;
        billOrganizationName = BillUtils.organization;
        BillActivity.this.billPaymentId = data2;
        amount = BillUtils.amount;
        DialogUtils.billInfo(this, billOrganizationName,
                getResources().getIdentifier(BillUtils.organizationIcon, "drawable", getPackageName()), amount);
    }

    @Override
    public void handleDialogConfirm(String data) {

    }

    @Override
    public void handleDialogConfirm() {
        startPasswordActivity();
    }

    @Override
    public void handleDialogClose() {

    }

    public final void showBillIdInput() {
        restartTimeoutTimer();
        DialogUtils.userInputFullscreen(this, R.string.billPayment, R.string.please_enter_bill_id, R.drawable.bill, 2);
    }

    public final void showBillPaymentInput() {
        restartTimeoutTimer();
        DialogUtils.userInputFullscreen(this, R.string.billPayment, R.string.please_enter_bill_payment_id, R.drawable.bill, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (scanningResult != null) {
                if (scanningResult.getContents() == null) {
                    MsgUtils.showErrorToast(this, getString(R.string.invalid_bill_info));
                } else {
                    pos.beep(0, 0);
                    processBarcode(scanningResult.getContents());
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Needs scanner to be non-null, so it is only called after a scanner has been opened.
     */
    public void setTimeOut(int timeOut) {
        scanner.setTimeOut(timeOut);
        AppLog.e("scan", "setTimeOut: setTimeOut");
    }

    /**
     * Called from the scan callbacks, where scanner has already been opened.
     */
    public void close() {
        scanner.close();
        AppLog.e("scan", "close: close");
    }

    @OnClick(R.id.btnDetails)
    public void onViewClicked(View view) {
        pos.beep(0, 400);
        onBackPressed();
    }
}

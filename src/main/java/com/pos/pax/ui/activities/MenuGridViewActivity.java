/*
 * Grid main menu that lists cardholder services from SwitchServiceUtil and launches the chosen one
 * after a printer or paper check. On setup, after() clears the "KillApp" flag, saves any pending
 * successful transaction, calls getSocket and starts ReverseSettleService with type "both", and
 * only then builds the grid. Each grid item carries a lowercase id and an enabled flag. Clicking a
 * disabled item only shows a toast, while an enabled item sets the inherited transactionType code
 * before starting the service screen. onStart closes the activity whenever the stored "KillApp"
 * flag is true.
 */
package com.pos.pax.ui.activities;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.fxn.stash.Stash;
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
import com.pos.pax.ui.activities.adapters.MenuAdapter;
import com.pos.pax.ui.activities.adapters.models.Menu;
import com.pos.pax.utils.BankUtils;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.SwitchServiceUtil;
import com.pos.pax.utils.Utils;

import java.util.ArrayList;

public class MenuGridViewActivity extends MyActivity {

    public static final String TAG = MenuGridViewActivity.class.getSimpleName();
    @BindView(R.id.gridView)
    public GridView gridView;
    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;
    /**
     * Filled by loadMenuItems, which appends without clearing, so the method relies on being
     * called once per activity instance.
     */
    public ArrayList<Menu> menuList = new ArrayList<>();
    public MenuAdapter menuAdapter;

    @Override
    public int getResId() {
        return R.layout.activity_menu_gridview;
    }

    @Override
    public boolean isTimeoutEnabled() {
        return true;
    }

    // Fills the grid with the enabled cardholder services, padded with disabled ones up to six items
    public final void loadMenuItems() {
        // Enabled items come first, in the order that cardholderMenuList returns them.
        SwitchServiceUtil switchServiceUtil = SwitchServiceUtil.getInstance();
        for (ServiceEnum serviceEnum : switchServiceUtil.cardholderMenuList()) {
            // The menu id is the lowercase of serviceEnum.toString(), and the click switch below
            // matches that text, so changing that text changes which case runs.
            menuList.add(new Menu(serviceEnum.getResId(), serviceEnum.toString().toLowerCase(), serviceEnum.getIconId(),
                    true));
            AppLog.e(TAG, "Services : " + (serviceEnum.toString()));
        }
        // Padding example: with 4 enabled services, the loop adds disabled cardholder services in
        // enum order until the list holds 6; with 6 or more enabled it adds none, and with too few
        // disabled candidates the list stays shorter.
        if (menuList.size() < 6) {
            for (ServiceEnum serviceEnum : ServiceEnum.values()) {
                // A service is a padding candidate when getServiceStatus for its MTI is false and
                // it belongs to the cardholder menu.
                if (!switchServiceUtil.getServiceStatus(serviceEnum.getMTI()) && serviceEnum.isCardholderMenu()) {
                    menuList.add(new Menu(serviceEnum.getResId(), serviceEnum.toString().toLowerCase(), serviceEnum.getIconId(),
                            false));
                    if (menuList.size() == 6) break;
                }
            }
        }
        menuAdapter = new MenuAdapter(menuList, this);
        gridView.setAdapter(menuAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            AppLog.e(TAG, "Menu : " + menuList.get(position).getMenuId() + "," + menuList.get(position).isEnabled());
            // Disabled padding items stay clickable but only show the not-available toast.
            if (!menuList.get(position).isEnabled()) {
                MsgUtils.showErrorToast(MenuGridViewActivity.this, getString(R.string.service_is_not_available));
                return;
            }
            // An id with no matching case does nothing.
            switch (menuList.get(position).getMenuId()) {
                case "buy":
                    // If the printer check fails, transactionType keeps its previous value and
                    // nothing starts.
                    if (checkPrinterReady()) {
                        transactionType = "01";
                        startPurchaseActivity();
                    }
                    break;
                case "charge":
                    if (checkPrinterReady()) {
                        transactionType = "0F";
                        startChargeActivity();
                    }
                    break;
                case "inventory":
                    // Inventory skips the printer check and goes through the password screen.
                    transactionType = "04";
                    startPasswordActivity();
                    break;
                case "bill":
                    if (checkPrinterReady()) {
                        transactionType = "05";
                        startBillActivity();
                    }
                    break;
                case "sim_internet":
                    // This service checks paper through Utils.checkForPaper instead of
                    // checkPrinterReady.
                    if (Utils.checkForPaper(this)) {
                        transactionType = "63";
                        startInternetActivity();
                    }
                    break;
                case "payment":
                    if (checkPrinterReady()) {
                        transactionType = "13";
                        startPaymentActivity();
                    }
                    break;
            }
        });
    }

    @Override
    public void after() {
        // Cleared here because onStart finishes the activity while this flag is true.
        Stash.put("KillApp", false);
        type.setText(getString(R.string.main_menu));
        top_bar_icon.setImageDrawable(getDrawable(R.drawable.ic_menu));
        // Runs before the service is started, so a pending box is copied into the Transactions
        // table first.
        saveSuccessfulTransaction();
        getSocket();
        Intent intent = new Intent(MenuGridViewActivity.this, ReverseSettleService.class);
        // The "both" value is passed for ReverseSettleService to read.
        intent.putExtra("type", "both");
        Log.e("HEHE","*************************************1");
        startService(intent);
        // The grid is built last, after the background work has been started.
        loadMenuItems();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so back always closes this menu.
        finish();
    }

    // Stores a pending successful transaction in the local database, if there is one
    public final boolean saveSuccessfulTransaction() {
        RequestBox lastBox = RequestBiz.getInstance(MenuGridViewActivity.this).findSuccessTr();
        if (lastBox != null) {
            saveTransaction(lastBox);
            return true;
        }
        return false;
    }

    public final boolean checkPrinterReady() {
        // On failure, the timeout timer is restarted and the toast is shown; callers then skip
        // setting transactionType.
        if (!pos.checkPrinter()) {
            startTimeoutTimer();
            MsgUtils.showErrorToast(MenuGridViewActivity.this, getString(R.string.PRINTER_STATUS_ERROR));
            return false;
        }
        return true;
    }

    @Override
    public void onStart() {
        // Checked before super.onStart; finish() only requests closing, so the rest of onStart
        // still runs.
        if (Stash.getBoolean("KillApp")) {
            finish();
        }
        super.onStart();
    }

    @OnClick(R.id.btnDetails)
    public void onViewClicked(View view) {
        pos.beep(0, 400);
        onBackPressed();
    }

    public void saveTransaction(RequestBox requestBox) {
        try {
            // Only boxes whose response code is "000" are stored; any exception, such as a null
            // code or a short response date, is caught and the box is not saved.
            if (requestBox.getResponseCode().equals("000")) {
                TransactionsViewModel transactionsViewModel =
                        ViewModelProviders.of(MenuGridViewActivity.this).get(TransactionsViewModel.class);

                Transactions transactions = new Transactions();
                transactions.setAmount(requestBox.getAmount());
                // The masked card number comes from the inherited cardNumber field, not from the
                // box.
                transactions.setPan(BankUtils.convertCardToSecureShow(this, cardNumber));
                transactions.setTransactionType(requestBox.getType());
                transactions.setRequestDate(requestBox.getRequestDate());
                transactions.setResponseDate(DateUtils.convertPersianDateNonSlash(DateUtils.toPersianDate(
                        requestBox.getResponseDate().substring(0, 6))));
                // Characters 0 to 5 of the response date form the date and characters 6 to 11 form
                // the time, so the date must hold at least 12 characters.
                transactions.setResponseTime(requestBox.getResponseDate().substring(6, 12));
                transactions.setInternalRefrenceId(requestBox.getTraceNumber());
                // The terminal id is read from Stash, not from the box.
                transactions.setTerminalId(Stash.getString("TERMINAL_ID"));
                transactions.setRRN(String.valueOf(requestBox.getRRN()));
                transactions.setStatus(requestBox.getStatus());
                transactions.setResponseCode(requestBox.getResponseCode());
                transactions.setAccountId(requestBox.getAccountID());
                transactions.setPayerId(requestBox.getpayerID());
                transactions.setBillPayment(requestBox.getBillPaymentID());
                transactions.setBillID(requestBox.getBillID());
                transactions.setDiscount(requestBox.getDiscount());
                // A failure while building the charge JSON leaves that column empty but still
                // inserts the row.
                try {
                    Charge charge = new Charge();
                    charge.setOperatorCode(requestBox.getOperatorCode());
                    charge.setChargeCode(requestBox.getChargeCode());
                    charge.setTax(requestBox.getTax());
                    charge.setMobileNumber(requestBox.getMobileNumber());
                    charge.setAdditionalData(requestBox.getAdditionalData());
                    charge.setAdditionalData2(requestBox.getAdditionalData2());
                    charge.setDiscount(requestBox.getDiscount());
                    transactions.setCharge(new Gson().toJson(charge));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                transactions.setSessionId(requestBox.getSessionId());
                transactions.setApplicationId(requestBox.getApplicationId());
                transactionsViewModel.insert(transactions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

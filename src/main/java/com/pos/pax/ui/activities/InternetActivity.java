/*
 * Shows a fixed list of internet data packages. When one is tapped, it records the charge details
 * in shared fields, computes the amount with a 9 percent addition, and moves toward the password
 * screen. For transaction type 0F the password screen opens at once. Otherwise a fullscreen dialog
 * first asks for a mobile number, and its confirm callback stores the number and then opens the
 * password screen. The inactivity timeout is on and restarts on each item tap.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.ui.activities.adapters.ChargesMerchantAdapter;
import com.pos.pax.ui.activities.adapters.listener.OnItemClickListener;
import com.pos.pax.ui.activities.adapters.models.BankAccount;
import com.pos.pax.ui.activities.adapters.models.Charge;
import com.pos.pax.ui.activities.adapters.models.ChargeMerchant;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;
import com.pos.pax.utils.DialogUtils;

import java.util.ArrayList;

public class InternetActivity extends MyActivity implements OnItemClickListener, customDialogConfirmListener {
    @BindView(R.id.type)
    AppCompatTextView type;
    @BindView(R.id.top_bar_icon)
    ImageView top_bar_icon;
    @BindView(R.id.internetChargeAmountsList)
    RecyclerView internetChargeAmountsList;
    private ArrayList<ChargeMerchant> chargeMerchants = new ArrayList<>();

    @Override
    public void onItemClick(Boolean isClicked) {
    }

    @Override
    public int getResId() {
        return R.layout.activity_internet;
    }

    @Override
    public boolean isTimeoutEnabled() {
        return true;
    }

    /**
     * Tax and chargeTaxPercent are set only for provider code 1, but the 9 percent is added to
     * amount for every provider. For example, 50000 gives tax 4500 and amount 54500, and 128000
     * gives 11520 and 139520.
     */
    private void updateAmountWithFee(long amount1) {
        if (chargeProviderCode.equals("1")) {
            chargeTaxPercent = "0900";
            tax = String.valueOf(Math.round(amount1 * 0.09f));
        }
        float amountValue = amount1;
        amount = String.valueOf(Math.round(amountValue + 0.09f * amountValue));
    }

    @Override
    public void onItemClick(Charge charge) {
        startTimeoutTimer();
        pos.beep(0,0);
        chargeProviderCode = charge.getOperatorCode();
        chargeCode = charge.getCode();
        profileId = charge.getProfileId();
        AppLog.e("profile id ",profileId);
        // charge.getAmount must parse as a long. The amount with the addition replaces the stored
        // amount before the next screen starts.
        updateAmountWithFee(Long.parseLong(charge.getAmount()));
        if( transactionType.equals("0F")){
            startPasswordActivity();
        }else{
            // Dialog id 1 is answered in handleDialogConfirm(String, int), which does not check
            // the id.
            DialogUtils.userInputFullscreen(this,R.string.sim_internet,R.string.please_enter_mobile_number,R.drawable.sim_internet,1);
        }
    }

    @Override
    public void onItemClick(BankAccount bankAccount) {

    }

    @Override
    public void handleDialogClose() {

    }

    @Override
    public void handleDialogConfirm() {

    }

    @Override
    public void handleDialogConfirm(String string) {

    }

    @Override
    public void handleDialogConfirm(String inputValue, String secondValue, int dialogId) {

    }

    @Override
    public void handleDialogConfirm(String inputValue, int dialogId) {
        // The entered number is stored as given, with no format check here, before the password
        // screen opens.
        mobile = inputValue;
        startPasswordActivity();
        return;
    }

    @Override
    public void after() {
        type.setText(getTransactionTitle());
        top_bar_icon.setImageDrawable(getDrawable(getTransactionIconRes()));
        // Set before loadChargeList because every list entry is built with the current value, so
        // all six entries carry 1.
        chargeProviderCode = "1";
        loadChargeList();
        ChargesMerchantAdapter merchantAdapter = new ChargesMerchantAdapter(R.layout.charges_list_item, chargeMerchants,this);
        internetChargeAmountsList.setLayoutManager(new LinearLayoutManager(this));
        internetChargeAmountsList.setItemAnimator(new DefaultItemAnimator());
        internetChargeAmountsList.setAdapter(merchantAdapter);
        internetChargeAmountsList.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.returnBack)
    public void onReturnClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btnDetails)
    public void onViewClicked(View view) {
        // Same as the return button apart from the beep.
        pos.beep(0,400);
        onBackPressed();
    }


    /**
     * Adds six entries for the same operator, indexed 0 to 5, each with an amount string and a
     * label resource. A second call would duplicate them; after calls it once.
     */
    private void loadChargeList(){
        chargeMerchants.add(new ChargeMerchant(chargeProviderCode,"ایرانسل",getDrawable(R.drawable.irancell),"0","50000",getString(R.string.Weekly_1GBTD_50000),"150"));
        chargeMerchants.add(new ChargeMerchant(chargeProviderCode,"ایرانسل",getDrawable(R.drawable.irancell),"1","128000",getString(R.string.Monthly_4GBTD_128000),"151"));
        chargeMerchants.add(new ChargeMerchant(chargeProviderCode,"ایرانسل",getDrawable(R.drawable.irancell),"2","187000",getString(R.string.Monthly_8GBTD_187000),"152"));
        chargeMerchants.add(new ChargeMerchant(chargeProviderCode,"ایرانسل",getDrawable(R.drawable.irancell),"3","80000",getString(R.string.Weekly_1GBFD_80000),"160"));
        chargeMerchants.add(new ChargeMerchant(chargeProviderCode,"ایرانسل",getDrawable(R.drawable.irancell),"4","160000",getString(R.string.Monthly_3GBFD_160000),"161"));
        chargeMerchants.add(new ChargeMerchant(chargeProviderCode,"ایرانسل",getDrawable(R.drawable.irancell),"5","206000",getString(R.string.Monthly_5GBFD_206000),"162"));

    }
}

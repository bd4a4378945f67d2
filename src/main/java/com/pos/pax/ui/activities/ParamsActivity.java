/*
 * Server parameters form opened from the supervisor screen. after() fills the form from Stash, and
 * the save button checks the main server (and the second server when it is switched on), writes
 * every value back under the keys that MySocket, ProgressActivity, ReverseSettleService and
 * PurchaseActivity read, refreshes MySocket's static copies and closes the screen. The protocol is
 * stored as "http://" for the normal radio button and "https://" for SSL; "http://" is also the
 * value MySocket assumes when nothing is stored.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.fxn.stash.Stash;
import com.pos.pax.R;
import com.pos.pax.connections.MySocket;
import com.pos.pax.utils.MsgUtils;

import vn.luongvo.widget.iosswitchview.SwitchView;

public class ParamsActivity extends MyActivity {

    public static final String NORMAL_PROTOCOL = "http://";
    public static final String SSL_PROTOCOL = "https://";

    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;
    @BindView(R.id.scrollview)
    public ScrollView scrollview;
    @BindView(R.id.saveParams)
    public AppCompatButton saveParams;
    @BindView(R.id.mainServerProtocol)
    public RadioGroup mainServerProtocol;
    @BindView(R.id.mainServerNormalProtocol)
    public AppCompatRadioButton mainServerNormalProtocol;
    @BindView(R.id.mainServerSSLProtocol)
    public AppCompatRadioButton mainServerSSLProtocol;
    @BindView(R.id.mainServerIP)
    public AppCompatEditText mainServerIP;
    @BindView(R.id.mainServerPort)
    public AppCompatEditText mainServerPort;
    @BindView(R.id.secondServerActivateToggle)
    public SwitchView secondServerActivateToggle;
    @BindView(R.id.secondServerProtocol)
    public RadioGroup secondServerProtocol;
    @BindView(R.id.secondServerNormalProtocol)
    public AppCompatRadioButton secondServerNormalProtocol;
    @BindView(R.id.secondServerSSLProtocol)
    public AppCompatRadioButton secondServerSSLProtocol;
    @BindView(R.id.secondServerIP)
    public AppCompatEditText secondServerIP;
    @BindView(R.id.secondServerPort)
    public AppCompatEditText secondServerPort;
    @BindView(R.id.defaultID)
    public AppCompatEditText defaultID;
    @BindView(R.id.defaultIDActivateToggle)
    public SwitchView defaultIDActivateToggle;
    @BindView(R.id.customPrintLayout)
    public View customPrintLayout;
    @BindView(R.id.print_recycler_view)
    public RecyclerView print_recycler_view;
    @BindView(R.id.print_txtTransactionType)
    public AppCompatTextView print_txtTransactionType;
    @BindArray(R.array.banks)
    public String[] banks;

    @Override
    public int getResId() {
        return R.layout.activity_params;
    }

    @Override
    public void after() {
        type.setText(getString(R.string.support_card_owner));
        top_bar_icon.setImageDrawable(getDrawable(R.drawable.ic_settings));

        // Anything other than the SSL value, including an absent key, shows as the normal protocol.
        boolean mainSSL = SSL_PROTOCOL.equals(Stash.getString("mainServerProtocol", NORMAL_PROTOCOL));
        mainServerNormalProtocol.setChecked(!mainSSL);
        mainServerSSLProtocol.setChecked(mainSSL);
        mainServerIP.setText(Stash.getString("mainServerIP"));
        mainServerPort.setText(Stash.getString("mainServerPort"));

        secondServerActivateToggle.setChecked(Stash.getBoolean("secondServerActivate", false));
        boolean secondSSL = SSL_PROTOCOL.equals(Stash.getString("secondServerProtocol", NORMAL_PROTOCOL));
        secondServerNormalProtocol.setChecked(!secondSSL);
        secondServerSSLProtocol.setChecked(secondSSL);
        secondServerIP.setText(Stash.getString("secondServerIP"));
        secondServerPort.setText(Stash.getString("secondServerPort"));

        defaultID.setText(Stash.getString("payerID"));
        defaultIDActivateToggle.setChecked(Stash.getBoolean("payerIDActivate", false));
    }

    /**
     * The second server's address is checked only while its toggle is on; when it is off its
     * fields are stored as typed, since every reader tests the toggle first.
     */
    @OnClick(R.id.saveParams)
    public void onSaveParamsClicked() {
        String mainIP = textOf(mainServerIP);
        String mainPort = textOf(mainServerPort);
        String secondIP = textOf(secondServerIP);
        String secondPort = textOf(secondServerPort);
        boolean secondActive = secondServerActivateToggle.isChecked();

        if (mainIP.isEmpty() || !isValidPort(mainPort)) {
            MsgUtils.showErrorToast(this, getString(R.string.invalid_data));
            return;
        }
        if (secondActive && (secondIP.isEmpty() || !isValidPort(secondPort))) {
            MsgUtils.showErrorToast(this, getString(R.string.invalid_data));
            return;
        }

        Stash.put("mainServerProtocol", mainServerSSLProtocol.isChecked() ? SSL_PROTOCOL : NORMAL_PROTOCOL);
        Stash.put("mainServerIP", mainIP);
        Stash.put("mainServerPort", mainPort);
        Stash.put("secondServerActivate", secondActive);
        Stash.put("secondServerProtocol", secondServerSSLProtocol.isChecked() ? SSL_PROTOCOL : NORMAL_PROTOCOL);
        Stash.put("secondServerIP", secondIP);
        Stash.put("secondServerPort", secondPort);
        Stash.put("payerID", textOf(defaultID));
        Stash.put("payerIDActivate", defaultIDActivateToggle.isChecked());

        MySocket.updateServerProps();
        MsgUtils.showSuccessToast(this, getString(R.string.transaction_done));
        finish();
    }

    @OnClick(R.id.btnDetails)
    public void onViewClicked(View view) {
        pos.beep(0, 400);
        onBackPressed();
    }

    /**
     * Trimmed text of a form field, "" when it holds nothing.
     */
    public static String textOf(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * True for 1 to 5 digits with a value from 1 to 65535.
     */
    public static boolean isValidPort(String port) {
        if (!port.matches("[0-9]{1,5}"))
            return false;
        int value = Integer.parseInt(port);
        return value >= 1 && value <= 65535;
    }
}

/*
 * Shows an error message under a repeating icon animation and decides how the screen closes. When
 * the inherited isThirdParty flag is set, closing by button or by back first reports result code
 * 1036 to the calling app through sendErrorTo3rdParty; otherwise the screen just finishes.
 */
package com.pos.pax.ui.activities;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fxn.stash.Stash;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.pos.pax.R;
import com.pos.pax.data.json.PaymentResult;

public class ErrorActivity extends MyActivity {

    @BindView(R.id.btnDetails)
    public ImageButton btnClose;

    @BindView(R.id.errorIcon)
    public ImageView errorIcon;

    @BindView(R.id.error_message_text)
    public AppCompatTextView error_message_text;

    private ViewAnimator iconAnimator;

    @Override
    public int getResId() {
        return R.layout.activity_error;
    }

    @Override
    public void after() {

        // Repeats until onDestroy cancels it; the reference is kept only for that purpose.
        iconAnimator = ViewAnimator
                .animate(errorIcon)
                .tada()
                .duration(1000)
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.RESTART)
                .start();
        error_message_text.setText(getErrorMessage());

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the infinite repeat once the screen is gone; the null check covers
        // a destroy before after() ran.
        if (iconAnimator != null) {
            iconAnimator.cancel();
            iconAnimator = null;
        }
        super.onDestroy();
    }


    @OnClick(R.id.btnDetails)
    public void onCloseButtonClicked() {

        Log.e("ERRORActivity1", "onCloseButtonClicked: ");
        if (isThirdParty) {
            Log.e("ERRORActivity2", "onCloseButtonClicked: ");
            sendErrorTo3rdParty(1036);
            finish();
        } else {
            finish();
            Log.e("ERRORActivity3", "onCloseButtonClicked: ");
        }

    }

    @Override
    public void onBackPressed() {
        if (isThirdParty) {
            Log.e("ERRORActivity4", "onCloseButtonClicked: ");

            sendErrorTo3rdParty(1036);
            // Only the back path stores this flag; the close button path does not.
            Stash.put("IS_THIRD_PARTYAC", true);
            finish();
        } else {
            super.onBackPressed();

        }
    }

    /**
     * Returns a PaymentResult as JSON in the "PaymentResult" extra with RESULT_OK, carrying the
     * code, the stored terminal ID (or "00000000" if none) and the inherited sessionId. If
     * building it throws, RESULT_OK is still set with the intent as built so far. The KillApp flag
     * is then stored and the activity finishes.
     */
    public void sendErrorTo3rdParty(int resultCode) {

        Intent i = new Intent();
        PaymentResult result = new PaymentResult();
        try {
            result.setResultCode(String.valueOf(resultCode));
            result.setTerminalID(Stash.getString("TERMINAL_ID", "00000000"));
            result.setSessionId(sessionId);
            i.putExtra("PaymentResult", new Gson().toJson(result));
            setResult(Activity.RESULT_OK, i);
            i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(Activity.RESULT_OK, i);
        }
        Stash.put("KillApp", true);
        finish();
        new IdleActivity().kill();
    }
}

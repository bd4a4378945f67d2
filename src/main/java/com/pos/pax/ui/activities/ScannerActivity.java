/*
 * A full-screen barcode scanning screen built on the ZXing embedded library's CaptureManager and
 * DecoratedBarcodeView. onCreate fills the top bar, builds the CaptureManager from the launching
 * intent and any saved state, and starts decoding. The lifecycle callbacks pass pause, resume,
 * save and destroy to the manager so the camera follows the activity. Key presses go to the
 * scanner view first, and the close button ends the activity.
 */
package com.pos.pax.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.OnClick;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pos.pax.MyApplication;
import com.pos.pax.R;

public class ScannerActivity extends Activity {
    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeScannerView;
    public AppCompatTextView type;
    public AppCompatImageButton btnClose;
    public ImageView top_bar_icon;


    /**
     * Hides the status and navigation bars and lays content under them. The sticky flag brings the
     * bars back only briefly when swiped. onStart reapplies it each time the screen becomes
     * visible.
     */
    public void enableImmersiveMode() {
        int flags;
        flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        type = findViewById(R.id.type);
        top_bar_icon = findViewById(R.id.top_bar_icon);
        // The close button uses the btnDetails id, the same id onViewClicked is annotated with.
        btnClose = findViewById(R.id.btnDetails);
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        type.setText(getString(R.string.barcodeScan));
        top_bar_icon.setImageDrawable(getDrawable(R.drawable.barcode));
        captureManager = new CaptureManager(this, barcodeScannerView);
        // Reads the scan options from the intent that started this activity and from saved state,
        // and must run before decode.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
        // This listener finishes directly, without the beep that onViewClicked plays.
        btnClose.setOnClickListener(view-> finish());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view may handle the key first. Only keys it does not consume reach the
        // default Activity handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.enableImmersiveMode();
    }

    @OnClick(R.id.btnDetails)
    public void onViewClicked(View view) {
        // Beeps through the application's POS instance, then leaves the same way the back key
        // does.
        MyApplication.getPos().beep(0, 400);
        onBackPressed();
    }
}

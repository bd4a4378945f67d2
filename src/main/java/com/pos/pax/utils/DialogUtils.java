/*
 * Builds and shows the terminal's modal screens: alerts, waiting notices, confirmations, bill and
 * discount summaries, numeric input and PIN entry or change. Each screen is made from a layout
 * resource, and typing goes through an on-screen KeyBoardViewPin keypad whose TextWatcher copies
 * the keypad text into an EditText or CirclePinField. Results go back by casting the Activity to
 * listener interfaces (customDialogConfirmListener, customPasswordDialogListener,
 * customPrintDialogListener) or through a listener passed in. Most screens share one window
 * sequence: no title, set not-focusable, show, copy the activity's system UI visibility, clear
 * not-focusable. The static fields currentActivity and pendingPassword carry state from a dialog's
 * opening to its later button handlers, so the two-step password flows need them set in that
 * order.
 */
package com.pos.pax.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.fxn.stash.Stash;
import com.github.florent37.viewanimator.ViewAnimator;
import com.poovam.pinedittextfield.CirclePinField;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.custom.KeyBoardViewPin;
import com.pos.pax.data.models.entity.ParameterSetting;
import com.pos.pax.ui.activities.FuelCardActivity;
import com.pos.pax.ui.activities.IdleActivity;
import com.pos.pax.ui.activities.LastTransActivity;
import com.pos.pax.ui.activities.MerchantActivity;
import com.pos.pax.ui.activities.SupervisorActivity;
import com.pos.pax.ui.activities.adapters.FuelCardLastTransAdapter;
import com.pos.pax.ui.activities.adapters.models.FuelTransaction;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;
import com.pos.pax.ui.interfaces.customPasswordDialogListener;
import com.pos.pax.ui.interfaces.customPrintDialogListener;
import com.pos.pax.ui.interfaces.merchantPasswordChangeListener;

import java.util.List;

/**
 * All members are static, and each show call builds a new Dialog bound to the Activity passed in.
 * Nothing is cached between calls except the three static fields below, so a maintainer adding a
 * dialog only has to follow the shared window sequence.
 */
public class DialogUtils {
    /**
     * Set only by the two getMerchantPasswordFullScreen overloads, before their dialog is built.
     * It is read back through getCurrentActivity and by handleMerchantPasswordSubmit, which
     * decides from it which activity's passwordCorrect to call. It keeps the last activity passed
     * in until another fullscreen merchant dialog replaces it.
     */
    public static Activity currentActivity;
    /**
     * Gets a new EditText holding the accepted four-digit PIN each time the View.OnClickListener
     * overload of getMerchantPasswordFullScreen accepts input. That EditText is handed to the
     * listener as the clicked View, so the listener reads the PIN from its text.
     */
    public static EditText TextPassStr;
    /**
     * Holds a new password between the entry step and the confirm step. The plain
     * getMerchantPassword flow writes it before reopening itself in confirm mode. The second-step
     * click handlers in both submit helpers write it before comparing. The isConfirm branches
     * compare against whatever it currently holds.
     */
    public static String pendingPassword;

    /**
     * Reuses the confirm layout with the accept button hidden, so the only action is the relabeled
     * return button, which just dismisses. The dialog can also be closed by back or by touching
     * outside it. Nothing is returned, so the caller cannot dismiss it from code.
     */
    public static void showAlertMessage(Activity context, String msg, boolean exitOnOk) {
        // The sound is played before the layout is built, so it is heard even if building the
        // dialog later throws.
        MyApplication.getPos().beep(0, 400);
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        // Android requires requestFeature before setContentView and throws if content is already
        // set, so this order holds in every builder below.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_confirm_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        final AppCompatTextView message = (AppCompatTextView) dialog.findViewById(R.id.message);
        Button btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        Button btnReturn = (AppCompatButton) dialog.findViewById(R.id.btnReturn);
        btnAccept.setVisibility(View.GONE);
        btnReturn.setText(context.getString(R.string.return_button));


        message.setText(msg);
        btnReturn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        MyApplication.getPos().beep(0, 0);
        // Width and height are applied to the window after the content is set, so the dialog spans
        // the full screen width and is only as tall as its message.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the flags of the window.  

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        // The window is not focusable while it is being shown, so showing it does not take window
        // focus away from the activity and reset the activity's hidden system bars. The activity's
        // flags are copied just after show, and focus is given back by clearing the flag, so the
        // buttons still react to taps.
        dialog.show();
        // The dialog has its own decor view, so without this copy it would appear with default
        // system bars over an activity that hides them.
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());

        // Clear the not focusable flag from the window.  

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }


    /**
     * Returns null until one of the fullscreen merchant password dialogs has run. After that it
     * returns the activity passed to the most recent one.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Returns the dialog so the caller can dismiss it when its work finishes, because the layout
     * shows no buttons. exitOnOk decides whether back or an outside touch may also close it.
     */
    public static Dialog showWaitingMessage(Activity context, String str, boolean exitOnOk) {
        MyApplication.getPos().beep(0, 0);
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_confirm_dialog);
        // With exitOnOk false, neither the back key nor an outside touch closes the dialog, so
        // only the caller's dismiss on the returned handle removes it.
        dialog.setCancelable(exitOnOk);
        dialog.setCanceledOnTouchOutside(exitOnOk);
        final AppCompatTextView text = (AppCompatTextView) dialog.findViewById(R.id.message);
        Button btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        Button btnReturn = (AppCompatButton) dialog.findViewById(R.id.btnReturn);
        btnAccept.setVisibility(View.GONE);
        // Both buttons are hidden, which leaves only the text, so the user has no way to close it
        // from the buttons.
        btnReturn.setVisibility(View.GONE);

        text.setText(str);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the flags of the window.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // The same dialog instance that was shown is returned, so calling dismiss on it closes
        // this notice.
        return dialog;
    }

    /**
     * Uses the success layout and turns the accept button into a print button. The context must be
     * a SupervisorActivity, because the click casts to it and the cast throws ClassCastException
     * for any other activity. exitOnOk controls back and outside-touch closing, as in
     * showWaitingMessage. The caller closes it through the returned handle.
     */
    public static Dialog showSuccessAndWaitingMessage(Activity context, String str, boolean exitOnOk) {
        MyApplication.getPos().beep(0, 0);
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_success_waiting_dialog);
        dialog.setCancelable(exitOnOk);
        dialog.setCanceledOnTouchOutside(exitOnOk);
        final AppCompatTextView text = (AppCompatTextView) dialog.findViewById(R.id.message);
        Button btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        Button btnReturn = (AppCompatButton) dialog.findViewById(R.id.btnReturn);
        btnAccept.setText(context.getString(R.string.print_init_data));
        btnReturn.setVisibility(View.GONE);

        text.setText(str);
        // The print click does not dismiss the dialog, so the receipt can be printed again while
        // the notice stays on screen.
        btnAccept.setOnClickListener(v -> {
            ((SupervisorActivity) context).printInitIfoReceipt();
        });
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the flags of the window.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }

    /**
     * Prompts the user to replace the default merchant password. Its only button opens the
     * fullscreen change flow with the given listener, and the return button is hidden. Back and
     * outside touch can still close this prompt, and then no change screen opens and the listener
     * is never called.
     */
    public static Dialog showChangeDefaultMerchantPassMessage(Activity context, merchantPasswordChangeListener listener) {
        MyApplication.getPos().beep(0, 0);
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_confirm_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        final AppCompatTextView message = (AppCompatTextView) dialog.findViewById(R.id.message);
        Button btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        Button btnReturn = (AppCompatButton) dialog.findViewById(R.id.btnReturn);

        message.setText(context.getString(R.string.please_change_merchant_default_password));
        btnAccept.setText(context.getString(R.string.change_merchant_password));

        btnAccept.setOnClickListener(v -> {
                    MyApplication.getPos().beep(0, 0);
                    // Opens the fullscreen screen with isChange true and isConfirm false, so
                    // handleMerchantPasswordSubmit runs the two-step entry and then calls
                    // listener.onPasswordChange after both entries match and the new password is
                    // stored.
                    getMerchantPasswordFullScreen(context, context.getString(R.string.merchant), context.getString(R.string.enter_new_merchant_password), true, false, listener);
                    // The prompt is dismissed only after the change screen has been shown on top
                    // of it, so there is no gap with neither dialog visible.
                    dialog.dismiss();
                }
        );
        btnReturn.setVisibility(View.GONE);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the flags of the window.

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        return dialog;
    }

    /**
     * Generic number-entry dialog. inputKeyboardType picks both the keypad length cap and the
     * check applied on accept. On a passing value the dialog is dismissed and the trimmed text
     * goes to the activity's handleDialogConfirm(String, int). A resource of 0 hides the icon
     * area.
     */
    public static void showInputDialog(Activity context, String str, int resource, int inputKeyboardType) {
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_input_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Zero is used as the "no icon" value: the whole icon container is hidden, not just the
        // image, so the layout closes up.
        if (resource != 0) {
            ((ImageView) dialog.findViewById(R.id.icon)).setImageResource(resource);
        } else {
            FrameLayout icon = (FrameLayout) dialog.findViewById(R.id.iconContainer);
            icon.setVisibility(View.GONE);
        }
        final EditText inputString = (EditText) dialog.findViewById(R.id.userInput);
        inputString.setHint(str);
        Button btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        // Keypad length cap by type: 6 gives 12, 5 gives 16, 1 gives 11, and every other type
        // keeps 13. For example, type 2 (bill id) allows up to 13 keys and type 1 allows exactly
        // the 11 the accept check needs.
        int inputLength = 13;
        if (inputKeyboardType == 6)
            inputLength = 12;
        else if (inputKeyboardType == 5)
            inputLength = 16;
        else if (inputKeyboardType == 1)
            inputLength = 11;
        KeyBoardViewPin dialogKeyboard = dialog.findViewById(R.id.dialogKeyboard);
        // Text only enters through the on-screen keypad. Its watcher copies the keypad buffer into
        // the EditText after each key, so the field always mirrors the keypad and never holds more
        // than inputLength characters.
        dialogKeyboard.setTextWatcherMobile(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole buffer is copied each time rather than just the new character, so
                // deletes on the keypad show up in the field as well.
                inputString.setText(editable);
                MyApplication.getPos().beep(0, 0);
            }
        }, inputLength);
        // Each type has its own reject path that beeps and returns early, leaving the dialog open
        // with its text kept, so the user can correct it instead of starting again.
        btnAccept.setOnClickListener(v -> {
            String input = inputString.getText().toString();
            if (inputKeyboardType == 1) {
                // Type-1 input is rejected when it is not 11 characters long or does not match
                // the pattern.
                if (input.length() != 11 || !input.matches("09[0-9]{9}")) {
                    // Type 1 rejections give only the beep, with no toast. An entry of 0912345678
                    // (10 characters) or one starting with 08 both end here.
                    MyApplication.getPos().beep(100, 25);
                    return;
                }
            } else if (inputKeyboardType == 2) {
                // Bill id format is checked entirely by BillUtils.validateBillId. Any rule change
                // belongs there, not here.
                if (!BillUtils.validateBillId(input)) {
                    MsgUtils.showErrorToast(context, context.getString(R.string.invalid_bill_id));
                    MyApplication.getPos().beep(100, 25);
                    return;
                }
            } else if (inputKeyboardType == 3) {
                if (!BillUtils.validatePaymentId(input)) {
                    MsgUtils.showErrorToast(context, context.getString(R.string.invalid_bill_payment_id));
                    MyApplication.getPos().beep(100, 25);
                    return;
                }
            } else if (inputKeyboardType == 4) {
                // Type 4 only requires some text. The keypad cap of 13 bounds the upper length.
                if (input.isEmpty()) {
                    MsgUtils.showErrorToast(context, context.getString(R.string.no_transaction_found));
                    MyApplication.getPos().beep(100, 25);
                    return;
                }
            } else if (inputKeyboardType == 5) {
                // The keypad caps type 5 at 16, so this check only turns away shorter entries: 15
                // digits fails, 16 passes.
                if (input.length() != 16) {
                    MsgUtils.showErrorToast(context, context.getString(R.string.invalid_service_id));
                    MyApplication.getPos().beep(100, 25);
                    return;
                }
            }
            // Types without a branch here, such as 6, are accepted as typed. The dialog is
            // dismissed before the callback, so the listener is free to open a new dialog on top
            // of the activity.
            dialog.dismiss();
            // If the activity does not implement the listener, the dialog still closes and the
            // input is dropped without notice.
            if (context instanceof customDialogConfirmListener) {
                ((customDialogConfirmListener) context).handleDialogConfirm(input.trim(), inputKeyboardType);
            }
        });

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Resolves the string resource against the activity and forwards to the String overload, so
     * both entries show the same dialog.
     */
    public static void error(Activity context, int stringId) {
        error(context, context.getString(stringId));
    }

    /**
     * Error popup with an error beep. The button, a tap anywhere on the dialog's layout, back, or
     * an outside touch each close it. It also closes by itself after a timeout.
     */
    public static void error(Activity context, String str) {
        MyApplication.getPos().beep(100,25);
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The click listener on the root layout makes the whole dialog body act as a close button.
        LinearLayout layout = dialog.findViewById(R.id.dialog_layout);
        AppCompatTextView message = dialog.findViewById(R.id.message);
        Button btn = dialog.findViewById(R.id.btn);
        message.setText(str);
        btn.setOnClickListener(v -> dialog.dismiss());
        layout.setOnClickListener(v -> dialog.dismiss());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set the flags of the window.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // 20 * 1000 schedules the dismiss 20000 ms after showing, which closes the popup even if
        // nobody touches the terminal.
        Utils.setTimeoutRunnable(20 * 1000, dialog::dismiss);
    }

    /**
     * Builds a non-cancelable password layout with the hint text. The accept button is handed
     * straight to the caller's listener, with no check of the entered text here. When isChange is
     * set, the button is relabeled for password change.
     */
    public static void getMerchantPassword(Activity context, String str, boolean isChange, boolean isConfirm, View.OnClickListener listener) {
        MyApplication.getPos().beep(0, 0);
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_password_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        final EditText inputString = (EditText) dialog.findViewById(R.id.passwordInput);
        inputString.setHint(str);
        AppCompatButton btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        AppCompatButton btnReturn = (AppCompatButton) dialog.findViewById(R.id.btnReturn);
        if (isChange)
            btnAccept.setText(context.getString(R.string.change_merchant_password));
        btnAccept.setOnClickListener(listener);
    }

    /**
     * Small merchant password dialog with two modes. When isChange is false, it compares the input
     * with the stored "merchantPass" and closes on a match. When isChange is true, it accepts
     * exactly four digits twice: first with isConfirm false, then in a new dialog with isConfirm
     * true, and saves on a match.
     */
    public static void getMerchantPassword(Activity context, String str, boolean isChange, boolean isConfirm) {
        MyApplication.getPos().beep(0, 0);
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_password_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCanceledOnTouchOutside(false);

        final EditText inputString = (EditText) dialog.findViewById(R.id.passwordInput);
        inputString.setHint(str);
        AppCompatButton btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        AppCompatButton btnReturn = (AppCompatButton) dialog.findViewById(R.id.btnReturn);
        if (isChange)
            btnAccept.setText(context.getString(R.string.change_merchant_password));
        btnAccept.setOnClickListener(view -> {
            String input = inputString.getText().toString();
            if (!isChange) {
                // An empty entry is refused before the comparison, so a stored empty value can
                // never be matched by pressing accept with nothing typed.
                if (!input.isEmpty() && input.equals(Stash.getString("merchantPass"))) {
                    // The current fragment is told about the correct password only when the
                    // activity is an instance of both classes. In every other case a correct entry
                    // just closes the dialog.
                    if (context instanceof MerchantActivity && context instanceof IdleActivity) {
                        Fragment currentFragment = ((IdleActivity) context).getCurrentFragment();
                        if (currentFragment instanceof customPasswordDialogListener) {
                            ((customPasswordDialogListener) currentFragment).passwordCorrect();
                        }
                    }
                    dialog.dismiss();
                } else {
                    MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                    MyApplication.getPos().beep(0, 400);
                }
            } else if (!input.isEmpty() && input.length() == 4) {
                if (!isConfirm) {
                    // The first entry is parked in the static field before the confirm dialog
                    // opens, because that dialog is a separate instance and can only compare
                    // against the static value.
                    pendingPassword = input;
                    // Recursion with isChange and isConfirm both true gives the confirm step; that
                    // call never takes the first-entry branch again.
                    getMerchantPassword(context, context.getString(R.string.enter_new_merchant_password_again), true, true);
                    dialog.dismiss();
                } else if (input.equals(pendingPassword)) {
                    // The new password is written to Stash first and then to the persisted POS
                    // parameters, so the checks in this file, which read Stash, see it
                    // immediately.
                    Stash.put("merchantPass", input);
                    ParameterSetting appParam = MyApplication.getPOSParameter(context);
                    appParam.setMerchantPassword(pendingPassword);
                    MyApplication.updatePOSParameter(context, appParam);
                    // The success alert is shown before this dialog is dismissed, so the alert
                    // appears on top while the input dialog closes beneath it.
                    showAlertMessage(context, context.getString(R.string.merchant_password_changed_successfully), false);
                    dialog.dismiss();
                } else {
                    MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                    MyApplication.getPos().beep(0, 400);
                }
            } else {
                MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                MyApplication.getPos().beep(0, 400);
            }
        });
        // In verify mode inside an IdleActivity, the dialog is closed and back navigation runs. In
        // another activity implementing the listener, handleDismiss is called and the dialog is
        // not dismissed here, leaving that to the activity. In change mode it just closes.
        btnReturn.setOnClickListener(v -> {
            if (!isChange) {
                if (context instanceof IdleActivity) {
                    dialog.dismiss();
                    context.onBackPressed();
                } else if (context instanceof customPasswordDialogListener) {
                    ((customPasswordDialogListener) context).handleDismiss();
                }
            } else {
                dialog.dismiss();
            }
        });
        // The cap of 4 limits every entry in this dialog to four keys, which matches the length
        // checks in the accept handler.
        KeyBoardViewPin dialogKeyboard = dialog.findViewById(R.id.dialogKeyboard);
        dialogKeyboard.setTextWatcherMobile(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputString.setText(editable);
                MyApplication.getPos().beep(0, 0);
            }
        }, 4);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the flags of the window.

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());

        // Clear the not focusable flag from the window.

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Fullscreen PIN entry that accepts any four-digit value and hands it to the caller's
     * View.OnClickListener, which does the actual check. It is not cancelable, so only the accept
     * button and the top-bar button close it. isConfirm is taken but this overload never reads it.
     */
    public static void getMerchantPasswordFullScreen(Activity context, String resource, String str, boolean isChange, boolean isConfirm, View.OnClickListener listener) {
        MyApplication.getPos().beep(0, 0);
        Dialog dialog = new Dialog(context, R.style.customFullscreenDialogStyle);
        // Recorded before the dialog is built so code reached through getCurrentActivity during
        // this dialog's lifetime sees this activity.
        currentActivity = context;
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_password_dialog_fullscreen);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ImageButton btnCancel = (AppCompatImageButton) dialog.findViewById(R.id.btnDetails);
        AppCompatImageView topBarIcon = (AppCompatImageView) dialog.findViewById(R.id.top_bar_icon);
        topBarIcon.setImageResource(R.drawable.ic_lock_);
        AppCompatTextView type = (AppCompatTextView) dialog.findViewById(R.id.type);
        type.setText(resource);
        LinearLayout firstLayout = dialog.findViewById(R.id.first_layout);
        LinearLayout secondLayout = dialog.findViewById(R.id.second_layout);
        AppCompatTextView secondInsert = (AppCompatTextView) dialog.findViewById(R.id.second_insert_txt);
        AppCompatTextView insert = (AppCompatTextView) dialog.findViewById(R.id.insert_txt);
        insert.setText(str);
        final CirclePinField userInputPass = (CirclePinField) dialog.findViewById(R.id.userInputPass);
        final CirclePinField secondUserInputPass = (CirclePinField) dialog.findViewById(R.id.secondUserInputPass);
        AppCompatButton btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        KeyBoardViewPin dialogKeyboard = dialog.findViewById(R.id.dialogKeyboard);
        KeyBoardViewPin dialogKeyboardSecond = dialog.findViewById(R.id.dialogKeyboardSecond);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                userInputPass.setText(editable);
                MyApplication.getPos().beep(0, 0);
            }
        };
        dialogKeyboard.setTextWatcherMobile(textWatcher, 4);
        if (isChange) {
            btnAccept.setText(context.getString(R.string.change_merchant_password));
        }
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = userInputPass.getText().toString();
                MyApplication.getPOSParameter(getCurrentActivity());
                // Exactly four characters are required. The keypad is capped at 4, so this only
                // turns away shorter entries such as 123.
                if (!input.isEmpty() && input.length() == 4) {
                    // A View.OnClickListener only receives a View, so the PIN travels as the text
                    // of a new EditText, which is also kept in TextPassStr.
                    TextPassStr = new EditText(context);
                    TextPassStr.setText(input);
                    listener.onClick(TextPassStr);
                    dialog.dismiss();
                } else {
                    MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                    // On a wrong length the user gets a toast, then the field shakes and is
                    // emptied for a new attempt without closing the dialog.
                    resetPinField(userInputPass, dialogKeyboard, textWatcher, 4);
                }
            }
        });

        // Cancel plays the longer beep. In verify mode it closes and navigates back from an
        // IdleActivity, or defers to handleDismiss in other listener activities. In change mode it
        // just closes.
        btnCancel.setOnClickListener(v -> {
                    MyApplication.getPos().beep(0, 400);
                    if (!isChange) {
                        if (context instanceof IdleActivity) {
                            dialog.dismiss();
                            context.onBackPressed();
                        } else if(context instanceof customPasswordDialogListener) {
                            ((customPasswordDialogListener) context).handleDismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
        );
        // Both dimensions use MATCH_PARENT here, unlike the card-style dialogs, so the PIN screen
        // covers the whole display.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Set the flags of the window.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_FULLSCREEN hides the status bar for this window. The not-focusable flag is then set
        // separately, as in the other dialogs, so neither call overwrites the other's bit.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Fullscreen merchant PIN screen driven by handleMerchantPasswordSubmit. isChange false
     * verifies the stored password, and isChange true runs the two-step change in this same
     * dialog. Unlike the View overload it can be cancelled, and the cancel listener applies the
     * same close rules as the top-bar button.
     */
    public static void getMerchantPasswordFullScreen(Activity context, String resource, String str, boolean isChange, boolean isConfirm, merchantPasswordChangeListener listener) {
        MyApplication.getPos().beep(0, 0);
        Dialog dialog = new Dialog(context, R.style.customFullscreenDialogStyle);
        currentActivity = context;
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_password_dialog_fullscreen);
        // Back and outside touch are allowed here, so the OnCancelListener below is the path taken
        // when they are used instead of the close button.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);



        ImageButton btnClose = (AppCompatImageButton) dialog.findViewById(R.id.btnDetails);
        AppCompatImageView topBarIcon = (AppCompatImageView) dialog.findViewById(R.id.top_bar_icon);
        topBarIcon.setImageResource(R.drawable.ic_lock_);
        AppCompatTextView type = (AppCompatTextView) dialog.findViewById(R.id.type);
        type.setText(resource);
        LinearLayout firstLayout = dialog.findViewById(R.id.first_layout);
        LinearLayout secondLayout = dialog.findViewById(R.id.second_layout);
        AppCompatTextView secondInsert = (AppCompatTextView) dialog.findViewById(R.id.second_insert_txt);
        AppCompatTextView insert = (AppCompatTextView) dialog.findViewById(R.id.insert_txt);
        insert.setText(str);
        final CirclePinField userInputPass = (CirclePinField) dialog.findViewById(R.id.userInputPass);
        final CirclePinField secondUserInputPass = (CirclePinField) dialog.findViewById(R.id.secondUserInputPass);
        AppCompatButton btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        KeyBoardViewPin dialogKeyboard = dialog.findViewById(R.id.dialogKeyboard);
        KeyBoardViewPin dialogKeyboardSecond = dialog.findViewById(R.id.dialogKeyboardSecond);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                userInputPass.setText(editable);
                MyApplication.getPos().beep(0, 0);
            }
        };
        dialogKeyboard.setTextWatcherMobile(textWatcher, 4);
        if (isChange) {
            btnAccept.setText(context.getString(R.string.change_merchant_password));
        }
        // Runs on back or outside touch and repeats the close-button rules without the beep. In
        // verify mode it either navigates back from an IdleActivity or calls handleDismiss; in
        // change mode it closes the dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (!isChange) {
                    if (context instanceof IdleActivity) {
                        dialogInterface.dismiss();
                        context.onBackPressed();
                    } else if(context instanceof customPasswordDialogListener) {
                        ((customPasswordDialogListener) context).handleDismiss();
                    }
                } else {
                    dialogInterface.dismiss();
                }
            }
        });

        // All widgets are passed to the helper because its second step rewires this same accept
        // button and drives the second keypad and PIN field. The 4 is the PIN length used when the
        // helper clears and reattaches the keypad.
        btnAccept.setOnClickListener(v -> handleMerchantPasswordSubmit(
                userInputPass, isChange, dialogKeyboard, textWatcher, 4, dialog, context,
                isConfirm, firstLayout, secondLayout, secondInsert, dialogKeyboardSecond, secondUserInputPass, btnAccept, listener, v));

        btnClose.setOnClickListener(v -> {
                    MyApplication.getPos().beep(0, 400);
                    if (!isChange) {
                        if (context instanceof IdleActivity) {
                            dialog.dismiss();
                            context.onBackPressed();
                        } else if(context instanceof customPasswordDialogListener) {
                            ((customPasswordDialogListener) context).handleDismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
        );
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Set the flags of the window.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Yes/no confirmation. Accept dismisses and sends key to the activity's
     * handleDialogConfirm(String), so one activity can tell several confirmations apart. Return
     * dismisses and calls listener only when one was given.
     */
    public static void confirmDialog(Activity context, String message, String key, View.OnClickListener listener) {
        MyApplication.getPos().beep(0, 0);
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_confirm_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        final AppCompatTextView msg = (AppCompatTextView) dialog.findViewById(R.id.message);
        Button btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        Button btnReturn = (AppCompatButton) dialog.findViewById(R.id.btnReturn);
        msg.setText(message);
        // If the activity does not implement customDialogConfirmListener, accept only closes the
        // dialog and nothing is reported.
        btnAccept.setOnClickListener((View view) -> {
            dialog.dismiss();
            if (context instanceof customDialogConfirmListener) {
                ((customDialogConfirmListener) context).handleDialogConfirm(key);
            }
        });
        // A null listener is allowed: return then just closes the dialog.
        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the flags of the window.

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * First-init confirmation with four buttons. The first-init button reports key through
     * handleDialogConfirm. The general receipt, service list and allowed cards buttons all call
     * the same listener with the clicked button as the View, so the listener must tell them apart
     * by the view it receives.
     */
    public static void confirmDialogForFirstInit(Activity context, String message, String key, View.OnClickListener listener) {
        MyApplication.getPos().beep(0, 0);
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_confirm_dialog_first_init);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        final AppCompatTextView msg = (AppCompatTextView) dialog.findViewById(R.id.message);
        Button btnFirstInit = (AppCompatButton) dialog.findViewById(R.id.btnFirstInit);
        Button btnGeneralReceipt = (AppCompatButton) dialog.findViewById(R.id.generalReceipt);
        Button btnServiceList = (AppCompatButton) dialog.findViewById(R.id.serviceList);
        Button btnAllowedCards = (AppCompatButton) dialog.findViewById(R.id.allowedCards);

        msg.setText(message);
        btnFirstInit.setOnClickListener((View view) -> {
            dialog.dismiss();
            if (context instanceof customDialogConfirmListener) {
                ((customDialogConfirmListener) context).handleDialogConfirm(key);
            }
        });
        // Each of the three secondary handlers dismisses before calling out, so the listener runs
        // with this dialog already gone.
        btnGeneralReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        btnServiceList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        btnAllowedCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the flags of the window.

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * The callback gets true when the accept button was pressed and false when the return button
     * was pressed. It is never called on cancel, because the dialog using it cannot be cancelled.
     */
    public interface DiscountListener { void onResult(boolean confirmed); }

    /**
     * Discount summary that cannot be cancelled, so the only exits are the two buttons. disc and
     * discountAmount are strings passed through RegxUtils.toPrice and the amount_rial format. The
     * answer goes to listener, or on return with no listener, to the activity's handleDialogClose.
     */
    public static void confirmDiscount(Activity context, String tranType, String disc, String discountAmount, DiscountListener listener) {
        MyApplication.getPos().beep(0, 0);
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirm_discount_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        final AppCompatImageView icon = (AppCompatImageView) dialog.findViewById(R.id.buyIcon);
        icon.setImageResource(R.drawable.sale_off_93);
        final TextView txtTranType = (TextView) dialog.findViewById(R.id.transactionType);
        final TextView txtDiscount = (TextView) dialog.findViewById(R.id.discount);
        final TextView txtAmount = (TextView) dialog.findViewById(R.id.amount);

        // The title comes from a fixed string resource, not from the tranType argument.
        txtTranType.setText(context.getString(R.string.discount_shaghayegh));
        // The view with id amount receives disc after a fixed text label, and the view with id
        // discount receives discountAmount after a second label. A trailing space is appended to
        // each.
        txtAmount.setText("مبلغ تخفیف: " + context.getString(R.string.amount_rial, RegxUtils.toPrice(disc)) + " ");
        txtDiscount.setText("مبلغ قابل پرداخت: " + context.getString(R.string.amount_rial, RegxUtils.toPrice(discountAmount)) + " ");

        Button btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        Button btnReturn = (AppCompatButton) dialog.findViewById(R.id.btnReturn);

        // Accept with a null listener just closes the dialog. Unlike return, it has no activity
        // fallback.
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onResult(true);
                }
            }
        });
        // The activity fallback is tried only when no listener was passed, so a caller that
        // supplies a listener never triggers handleDialogClose.
        btnReturn.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onResult(false);
            } else if (context instanceof customDialogConfirmListener) {
                ((customDialogConfirmListener) context).handleDialogClose();
            }
        });

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the flags of the window.

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * Bill summary that cannot be cancelled. The icon comes from the caller's drawable id, the
     * title is a fixed word followed by tranType, and the amount is formatted with
     * RegxUtils.toPrice. Accept calls the activity's argument-less handleDialogConfirm, and return
     * only closes.
     */
    public static void billInfo(Activity context, String tranType, int icon, String amount) {
        MyApplication.getPos().beep(0, 0);
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_bill_info_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        final AppCompatImageView billIcon = (AppCompatImageView) dialog.findViewById(R.id.billIcon);
        billIcon.setImageResource(icon);
        final TextView txtTranType = (TextView) dialog.findViewById(R.id.billType);
        final TextView txtAmount = (TextView) dialog.findViewById(R.id.billAmount);

        // The bill type string is concatenated after a fixed prefix word and a space, so tranType
        // should arrive without leading spaces.
        txtTranType.setText("قبض " + tranType);
        txtAmount.setText(context.getString(R.string.amount_rial, RegxUtils.toPrice(amount)));

        Button btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        Button btnReturn = (AppCompatButton) dialog.findViewById(R.id.btnReturn);

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (context instanceof customDialogConfirmListener) {
                    ((customDialogConfirmListener) context).handleDialogConfirm();
                }
            }
        });
        btnReturn.setOnClickListener(v -> dialog.dismiss());

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the flags of the window.

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * Resolves the title resource, beeps, then opens the small input dialog. showInputDialog
     * itself does not beep, so other direct callers of it are silent.
     */
    public static void userInput(Activity context, int title, int iconId, int inputKeyboardType) {
        MyApplication.getPos().beep(0, 0);
        showInputDialog(context, context.getString(title), iconId, inputKeyboardType);
    }

    /**
     * Resolves both string resources and opens the fullscreen input dialog, which does not beep
     * when it opens.
     */
    public static void userInputFullscreen(Activity context, int title, int insertText, int iconId, int inputKeyboardType) {
        showFullscreenInputDialog(context, context.getString(title), context.getString(insertText), iconId, inputKeyboardType);
    }

    /**
     * Kept as a public name for shakeAndClearPin with the same arguments, so callers outside this
     * file can reset a PIN field the same way.
     */
    public static void resetPinField(final CirclePinField pinField, final KeyBoardViewPin dialogKeyboard, final TextWatcher textWatcher, final int maxLength) {
        shakeAndClearPin(pinField, dialogKeyboard, textWatcher, maxLength);
    }
    
    /**
     * Supervisor card PIN screen, driven by handleSupervisorPasswordSubmit, which casts the
     * context to SupervisorActivity. It is not cancelable. The cancel button only acts in verify
     * mode when the activity is a SupervisorActivity, and in change mode it always closes.
     */
    public static void changeSupervisorPasswordFullScreen(Activity context, String resource, String str, boolean isChange, boolean isConfirm) {
        MyApplication.getPos().beep(0, 0);
        Dialog dialog = new Dialog(context, R.style.customFullscreenDialogStyle);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_password_dialog_fullscreen);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ImageButton btnCancel = (AppCompatImageButton) dialog.findViewById(R.id.btnDetails);
        AppCompatImageView topBarIcon = (AppCompatImageView) dialog.findViewById(R.id.top_bar_icon);
        topBarIcon.setImageResource(R.drawable.ic_lock_);
        AppCompatTextView type = (AppCompatTextView) dialog.findViewById(R.id.type);
        type.setText(resource);
        LinearLayout firstLayout = dialog.findViewById(R.id.first_layout);
        LinearLayout secondLayout = dialog.findViewById(R.id.second_layout);
        AppCompatTextView secondInsert = (AppCompatTextView) dialog.findViewById(R.id.second_insert_txt);
        AppCompatTextView insert = (AppCompatTextView) dialog.findViewById(R.id.insert_txt);
        insert.setText(str);
        final CirclePinField userInputPass = (CirclePinField) dialog.findViewById(R.id.userInputPass);
        final CirclePinField secondUserInputPass = (CirclePinField) dialog.findViewById(R.id.secondUserInputPass);
        AppCompatButton btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        KeyBoardViewPin dialogKeyboard = dialog.findViewById(R.id.dialogKeyboard);
        KeyBoardViewPin dialogKeyboardSecond = dialog.findViewById(R.id.dialogKeyboardSecond);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                userInputPass.setText(editable);
                MyApplication.getPos().beep(0, 0);
            }
        };
        dialogKeyboard.setTextWatcherMobile(textWatcher, 4);
        if (isChange) {
            // Only the button label changes between modes. Which path runs is decided later by
            // isChange and isConfirm inside the submit helper.
            btnAccept.setText(context.getString(R.string.change_supervisor_card_password));
        }
        btnAccept.setOnClickListener(v -> handleSupervisorPasswordSubmit(userInputPass, isChange, context, dialog, dialogKeyboard, textWatcher, 4, isConfirm, firstLayout, secondLayout, secondInsert, dialogKeyboardSecond, secondUserInputPass, btnAccept, v));

        btnCancel.setOnClickListener(v -> {
                    MyApplication.getPos().beep(0, 400);
                    // In verify mode, cancel from any activity other than SupervisorActivity does
                    // nothing, so the screen stays up.
                    if (!isChange) {
                        if (context instanceof SupervisorActivity) {
                            dialog.dismiss();
                            context.onBackPressed();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
        );
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Set the flags of the window.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Asks for the supervisor card PIN, and the context must be a SupervisorActivity implementing
     * customPasswordDialogListener. A wrong length shakes and clears for another try. A wrong
     * four-digit PIN reports handleDismiss and closes with no retry. Back, an outside touch or the
     * close button send the exit-card request.
     */
    public static void getSupervisorPasswordFullScreen(Activity context, String resource, String str) {
        Dialog dialog = new Dialog(context, R.style.customFullscreenDialogStyle);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_password_dialog_fullscreen);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        ImageButton btnCancel = (AppCompatImageButton) dialog.findViewById(R.id.btnDetails);
        AppCompatImageView topBarIcon = (AppCompatImageView) dialog.findViewById(R.id.top_bar_icon);
        topBarIcon.setImageResource(R.drawable.ic_lock_);
        AppCompatTextView type = (AppCompatTextView) dialog.findViewById(R.id.type);
        type.setText(resource);
        AppCompatTextView insert = (AppCompatTextView) dialog.findViewById(R.id.insert_txt);
        insert.setText(str);
        final CirclePinField userInputPass = (CirclePinField) dialog.findViewById(R.id.userInputPass);
        AppCompatButton btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        KeyBoardViewPin dialogKeyboard = dialog.findViewById(R.id.dialogKeyboard);
        KeyBoardViewPin dialogKeyboardSecond = dialog.findViewById(R.id.dialogKeyboardSecond);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                userInputPass.setText(editable);
                MyApplication.getPos().beep(0, 0);
            }
        };
        dialogKeyboard.setTextWatcherMobile(textWatcher, 4);

        // Cancelling by back or outside touch takes the same exit-card path as the close button,
        // so no route leaves the card screen without that request.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (context instanceof SupervisorActivity) {
                    ((SupervisorActivity) context).onExitCardOwnerClicked(context.getString(R.string.exit_the_card_now));
                }
            }
        });

        btnAccept.setOnClickListener(v -> {
            MyApplication.getPos().beep(0, 0);
            String input = userInputPass.getText().toString();
            if (!input.isEmpty() && input.length() == 4) {
                // Verification is done by the activity against the card. true closes the dialog
                // before passwordCorrect runs, so the activity's next screen is not covered by
                // this one.
                if (((SupervisorActivity) context).supervisorCardPinVerify(input)) {
                    dialog.dismiss();
                    ((customPasswordDialogListener) context).passwordCorrect();
                } else {
                    ((customPasswordDialogListener) context).handleDismiss();
                    dialog.dismiss();
                }
            } else {
                MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, 4);
            }
        });

        // The close button does not dismiss the dialog itself. It only asks the activity to run
        // its exit-card handling.
        btnCancel.setOnClickListener(v -> {
                    MyApplication.getPos().beep(0, 400);
                    if (context instanceof SupervisorActivity) {
                        ((SupervisorActivity) context).onExitCardOwnerClicked(context.getString(R.string.exit_the_card_now));
                    }
                }
        );
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Set the flags of the window.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }


    /**
     * Small supervisor PIN dialog that cannot be cancelled. Accept needs exactly four characters
     * and verification by SupervisorActivity. A wrong or short PIN only beeps and keeps the typed
     * text. Return closes and navigates back only inside a SupervisorActivity.
     */
    public static void getSupervisorPassword(Activity context, String str) {
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_password_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        final EditText inputString = (EditText) dialog.findViewById(R.id.passwordInput);
        inputString.setHint(context.getString(R.string.supervisor_password));
        AppCompatButton btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        AppCompatButton btnReturn = (AppCompatButton) dialog.findViewById(R.id.btnReturn);

        KeyBoardViewPin dialogKeyboard = dialog.findViewById(R.id.dialogKeyboard);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputString.setText(editable);
                MyApplication.getPos().beep(0, 0);
            }
        };
        // The cap of 4 makes the four-character check on accept the only length that can pass.
        dialogKeyboard.setTextWatcherMobile(textWatcher, 4);
        btnAccept.setOnClickListener(view -> {
            String input = inputString.getText().toString();
            if (!input.isEmpty() && input.length() == 4) {
                // On success the dialog is dismissed before passwordCorrect, so the activity can
                // open its next screen without this dialog on top.
                if (((SupervisorActivity) context).supervisorCardPinVerify(input)) {
                    dialog.dismiss();
                    ((customPasswordDialogListener) context).passwordCorrect();
                } else {
                    MyApplication.getPos().beep(0, 400);
                }
            } else {
                MyApplication.getPos().beep(0, 400);
            }
        });
        btnReturn.setOnClickListener(v -> {
            if (context instanceof SupervisorActivity) {
                dialog.dismiss();
                context.onBackPressed();
            }
        });
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the flags of the window.

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());

        // Clear the not focusable flag from the window.

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Fuel card PIN screen that cannot be cancelled. The context must be a FuelCardActivity
     * implementing customPasswordDialogListener. Four digits are checked with fuelCardPinVerify.
     * Both a failed check and a wrong length show a toast and clear the field for another try, and
     * a correct PIN closes the screen and reports passwordCorrect.
     */
    public static void getFuelCardPasswordFullScreen(Activity context, String resource, String str) {
        MyApplication.getPos().beep(0, 0);
        Dialog dialog = new Dialog(context, R.style.customFullscreenDialogStyle);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_password_dialog_fullscreen);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ImageButton btnCancel = (AppCompatImageButton) dialog.findViewById(R.id.btnDetails);
        AppCompatImageView topBarIcon = (AppCompatImageView) dialog.findViewById(R.id.top_bar_icon);
        topBarIcon.setImageResource(R.drawable.ic_lock_);
        AppCompatTextView type = (AppCompatTextView) dialog.findViewById(R.id.type);
        type.setText(resource);
        AppCompatTextView insert = (AppCompatTextView) dialog.findViewById(R.id.insert_txt);
        insert.setText(str);
        final CirclePinField userInputPass = (CirclePinField) dialog.findViewById(R.id.userInputPass);
        AppCompatButton btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
        KeyBoardViewPin dialogKeyboard = dialog.findViewById(R.id.dialogKeyboard);
        KeyBoardViewPin dialogKeyboardSecond = dialog.findViewById(R.id.dialogKeyboardSecond);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                userInputPass.setText(editable);
                MyApplication.getPos().beep(0, 0);
            }
        };
        dialogKeyboard.setTextWatcherMobile(textWatcher, 4);

        btnAccept.setOnClickListener(v -> {
            String input = userInputPass.getText().toString();
            if (!input.isEmpty() && input.length() == 4) {
                // Unlike the supervisor screen, a failed card check keeps the dialog open and only
                // clears the field, so the user can retry several times.
                if (((FuelCardActivity) context).fuelCardPinVerify(input)) {
                    dialog.dismiss();
                    ((customPasswordDialogListener) context).passwordCorrect();
                    MyApplication.getPos().beep(0, 0);
                } else {
                    MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                    shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, 4);
                }
            } else {
                MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, 4);
            }
        });

        btnCancel.setOnClickListener(v -> {
                    // Cancel works only in a FuelCardActivity: it closes, navigates back, then
                    // beeps. In any other activity the button does nothing.
                    if (context instanceof FuelCardActivity) {
                        dialog.dismiss();
                        context.onBackPressed();
                        MyApplication.getPos().beep(0, 400);
                    }
                }
        );
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Set the flags of the window.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Lists fuel card transactions in a ListView inside an AlertDialog. transactions must not be
     * null because its size is read at once. With an empty list, the title shows a no-transactions
     * message and the list area is hidden. The print button sends "lastTrans" to the activity's
     * customPrintDialogListener.
     */
    public static void showFuelCardTrans(Activity context, String str, List<FuelTransaction> transactions) {
        MyApplication.getPos().beep(0, 0);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_listview_dialog, null);

        dialogBuilder.setView(dialogView);

        LinearLayout listViewContainer = dialogView.findViewById(R.id.listViewContainer);
        TextView actionName = dialogView.findViewById(R.id.actionName);
        // A list of one or more entries gets the caller's title and an adapter. For zero entries
        // the container is hidden, so the dialog shows only the message and the print button.
        if (transactions.size() > 0) {
            actionName.setText(str);
            FuelCardLastTransAdapter adapter = new FuelCardLastTransAdapter(context, transactions, false);
            ListView listView1 = (ListView) dialogView.findViewById(R.id.transListView);
            listView1.setAdapter(adapter);
        } else {
            actionName.setText(context.getString(R.string.no_transaction_found));
            listViewContainer.setVisibility(View.GONE);
        }

        // The builder is turned into a dialog before the window is changed, because getWindow is
        // only available on the created dialog.
        AlertDialog dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Button btnPrint = dialogView.findViewById(R.id.btnPrint);

        // The activity must implement customPrintDialogListener or the cast throws. The dialog
        // closes after the print request has been handed off.
        btnPrint.setOnClickListener(v -> {
            ((customPrintDialogListener) context).handlePrintButtonClick("lastTrans");
            dialog.dismiss();
        });

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the flags of the window.

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Shows one label and value pair, such as a card balance. The print button sends "balance" to
     * the activity's customPrintDialogListener and then closes the dialog.
     */
    public static void showFuelCardBalance(Activity context, String str, String value) {
        MyApplication.getPos().beep(0, 0);

        Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_fuel_info_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        final TextView txtActionName = (TextView) dialog.findViewById(R.id.actionName);
        final TextView txtActionValue = (TextView) dialog.findViewById(R.id.actionValue);

        txtActionName.setText(str);
        txtActionValue.setText(value);

        Button btnPrint = (AppCompatButton) dialog.findViewById(R.id.btnPrint);

        btnPrint.setOnClickListener(v -> {
            ((customPrintDialogListener) context).handlePrintButtonClick("balance");
            dialog.dismiss();
        });

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the flags of the window.

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Fullscreen input screen. inputKeyboardType sets the keypad cap and how typed text is
     * displayed, and validateAndConfirmInput then checks it on accept. Types 2, 6 and 8 continue
     * into a second entry inside the same dialog. Cancelling reports handleDialogClose unless the
     * type is 5.
     */
    public static void showFullscreenInputDialog(Activity context, String resource, String str, int iconId, int inputKeyboardType) {
        Dialog dialog = new Dialog(context, R.style.customFullscreenDialogStyle);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_input_dialog_fullscreen);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Back or outside touch reports handleDialogClose to the activity for every type except 5.
        // Type 5 closes silently.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (inputKeyboardType != 5) {
                    if (context instanceof customDialogConfirmListener) {
                        ((customDialogConfirmListener) context).handleDialogClose();
                    }
                }
                dialogInterface.dismiss();
            } });

        AppCompatTextView type = (AppCompatTextView) dialog.findViewById(R.id.type);
        type.setText(resource);
        AppCompatTextView insert = (AppCompatTextView) dialog.findViewById(R.id.insert_txt);
        insert.setText(str);
        final AppCompatTextView secondInsert = (AppCompatTextView) dialog.findViewById(R.id.second_insert_txt);
        ImageButton btnCancel = (AppCompatImageButton) dialog.findViewById(R.id.btnDetails);
        btnCancel.setOnClickListener(v -> {
                    MyApplication.getPos().beep(0, 400);
                    if (inputKeyboardType != 5) {
                        if (context instanceof customDialogConfirmListener) {
                            ((customDialogConfirmListener) context).handleDialogClose();
                        }
                    }
                    dialog.dismiss();
                }
        );
        AppCompatImageView topBarIcon = (AppCompatImageView) dialog.findViewById(R.id.top_bar_icon);
        topBarIcon.setImageResource(iconId);
        LinearLayout firstLayout = dialog.findViewById(R.id.first_layout);
        LinearLayout secondLayout = dialog.findViewById(R.id.second_layout);
        EditText inputString = (EditText) dialog.findViewById(R.id.userInput);
        EditText secondInputString = (EditText) dialog.findViewById(R.id.secondUserInput);
        AppCompatButton btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);

        // Default cap is 13. Type 1 gets 11, type 5 16, types 4, 7 and 8 get 12, and type 6 gets
        // 19. The ifs are independent but no type matches two of them, so each type ends with
        // exactly one value, e.g. type 3 keeps 13.
        int keyboardLength = 13;

        if (inputKeyboardType == 1)
            keyboardLength = 11;

        if (inputKeyboardType == 5)
            keyboardLength = 16;

        if (inputKeyboardType == 7 || inputKeyboardType == 8)
            keyboardLength = 12;

        if (inputKeyboardType == 6)
            keyboardLength = 19;

        if (inputKeyboardType == 4)
            keyboardLength = 12;

        KeyBoardViewPin dialogKeyboard = dialog.findViewById(R.id.dialogKeyboard);
        KeyBoardViewPin dialogKeyboardSecond = dialog.findViewById(R.id.dialogKeyboardSecond);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Amount types 7 and 8 show the keypad digits formatted by RegxUtils.toPrice.
                // Other types show the raw digits, shrinking from size 40 to 25 once the text
                // passes 12 characters: 12 digits stay at 40, 13 drop to 25.
                if (inputKeyboardType != 7 && inputKeyboardType != 8) {
                    inputString.setText(editable);
                    if (inputString.getText().toString().length() > 12)
                        inputString.setTextSize(25);
                    else
                        inputString.setTextSize(40);
                } else {
                    // If formatting throws NumberFormatException, the field keeps its previous
                    // text and only the beep below follows.
                    try {
                        inputString.setText(RegxUtils.toPrice(editable.toString()));
                    } catch (NumberFormatException e) {

                    }
                }
                MyApplication.getPos().beep(0, 0);
            }
        };

        dialogKeyboard.setTextWatcherMobile(textWatcher, keyboardLength);

        // A lambda can only capture an effectively final local, and keyboardLength is reassigned
        // above, so its final value is copied here.
        final int finalKeyboardLength = keyboardLength;
        btnAccept.setOnClickListener(
                v -> validateAndConfirmInput(inputString, inputKeyboardType, context, firstLayout, secondLayout, secondInsert, textWatcher, dialogKeyboardSecond, dialogKeyboard, secondInputString, finalKeyboardLength, btnAccept, dialog, v));

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Set the flags of the window.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Clear the not focusable flag from the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * Checks the fullscreen input by type. A failed check shows a toast, and for most types shakes
     * the field too, then returns with the dialog open. Types 2, 6 and 8 move to a second field
     * and rewire the accept button instead of confirming. Other passing types call
     * handleDialogConfirm(input.trim(), type) and then dismiss.
     */
    public static void validateAndConfirmInput(EditText inputString, int inputKeyboardType, Activity context, LinearLayout firstLayout, LinearLayout secondLayout, AppCompatTextView secondInsert, TextWatcher textWatcher, KeyBoardViewPin dialogKeyboardSecond, KeyBoardViewPin dialogKeyboard, EditText secondInputString, int keyboardLength, AppCompatButton btnAccept, Dialog dialog, View view) {
        String input = inputString.getText().toString();
        // Validate the input based on the keyboard type
        if (inputKeyboardType == 1) {
            // Check if it's a valid mobile number
            if (!input.matches("09[0-9]{9}")) {
                // The short toast and shake leave the entered number in place so the user can fix
                // it.
                MsgUtils.showErrorToastShort(context, context.getString(R.string.invalid_mobile_number));
                shakeView(inputString);
                return;
            }
        } else if (inputKeyboardType == 2) {
            if (!BillUtils.validateBillId(input)) {
                MsgUtils.showErrorToast(context, context.getString(R.string.invalid_bill_id));
                shakeView(inputString);
                return;
            }
            // Move to the second step to ask for the bill payment id
            ViewAnimator
                    .animate(firstLayout)
                    .translationY(-130f)
                    .duration(250)
                    .andAnimate(secondLayout).translationY(110f).alpha(0, 1).duration(250)
                    .onStart(() -> {
                        // This setup runs when the slide animation starts, so the second field is
                        // visible and wired while it fades in. The first field is disabled so its
                        // value stays fixed for the final callback.
                        secondLayout.setVisibility(View.VISIBLE);
                        inputString.setEnabled(false);
                        secondInsert.setText(context.getString(R.string.please_enter_bill_payment_id));
                        inputString.removeTextChangedListener(textWatcher);
                        // Swapping keypads sends every later key press only to secondInputString.
                        // The first keypad is hidden so it cannot change the bill id.
                        dialogKeyboardSecond.setVisibility(View.VISIBLE);
                        dialogKeyboard.setVisibility(View.GONE);

                        // The payment id keypad keeps the same cap as the bill id, which is 13 for
                        // type 2.
                        dialogKeyboardSecond.setTextWatcherMobile(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                secondInputString.setText(editable);
                                MyApplication.getPos().beep(0, 0);
                            }
                        }, keyboardLength);

                        // The accept button is replaced, so later presses only check the payment
                        // id and send both values to the three-argument handleDialogConfirm. A bad
                        // payment id shows only a toast, and this handler never dismisses the
                        // dialog, leaving that to the activity.
                        btnAccept.setOnClickListener(v -> {
                            String secondInput = secondInputString.getText().toString();
                            if (!BillUtils.validatePaymentId(secondInput)) {
                                MsgUtils.showErrorToast(context, context.getString(R.string.invalid_bill_payment_id));
                            } else {
                                MyApplication.getPos().beep(0, 0);
                                if (context instanceof customDialogConfirmListener) {
                                    ((customDialogConfirmListener) context).handleDialogConfirm(inputString.getText().toString().trim(), secondInputString.getText().toString().trim(), inputKeyboardType);
                                }
                            }
                        });
                    }).onStop(() -> secondInputString.findFocus()).start();
            // Returning here keeps the shared confirm-and-dismiss code at the end from running on
            // the first press.
            return;
        } else if (inputKeyboardType == 3) {
            if (!BillUtils.validatePaymentId(input)) {
                MsgUtils.showErrorToast(context, context.getString(R.string.invalid_bill_payment_id));
                shakeView(inputString);
                return;
            }
        } else if (inputKeyboardType == 4) {
            // Type 4 accepts exactly 6 or 12 characters. With a keypad cap of 12, entries of 7 to
            // 11 characters and entries under 6 are refused without a shake.
            if (input.length() != 12 && input.length() != 6) {
                MsgUtils.showErrorToast(context, context.getString(R.string.invalid_data));
                return;
            }
        } else if (inputKeyboardType == 5) {
            // The keypad already caps type 5 at 16, so this check rarely fires, and an empty entry
            // also passes it.
            if (input.length() > 16) {
                MsgUtils.showErrorToast(context, context.getString(R.string.invalid_service_id));
                shakeView(inputString);
                return;
            }
        } else if (inputKeyboardType == 6) {
            // The first value must be non-empty. Its content is not checked further before moving
            // to the payer id step.
            if (TextUtils.isEmpty(input)) {
                MsgUtils.showErrorToast(context, context.getString(R.string.error_account_id));
                ViewAnimator
                        .animate(inputString)
                        .shake()
                        .interpolator(new LinearInterpolator())
                        .duration(600)
                        .start();
                return;
            }
            // Move to the second step to ask for the payer id
            ViewAnimator
                    .animate(firstLayout)
                    .translationY(-130f)
                    .duration(250)
                    .andAnimate(secondLayout).translationY(110f).alpha(0, 1).duration(250)
                    .onStart(() -> {
                        secondLayout.setVisibility(View.VISIBLE);
                        inputString.setEnabled(false);
                        secondInsert.setText(context.getString(R.string.please_enter_payer_id));
                        inputString.removeTextChangedListener(textWatcher);
                        dialogKeyboardSecond.setVisibility(View.VISIBLE);

                        // The payer id keypad allows up to 30 keys and uses the same size rule as
                        // the first field: over 12 characters shrinks it from 40 to 25.
                        dialogKeyboardSecond.setTextWatcherMobile(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                secondInputString.setText(editable);
                                if (secondInputString.getText().toString().length() > 12)
                                    secondInputString.setTextSize(25);
                                else
                                    secondInputString.setTextSize(40);
                                MyApplication.getPos().beep(0, 0);
                            }
                        }, 30);

                        // For type 6 the second value is not checked at all: any press, even with
                        // it empty, sends both values to the activity.
                        btnAccept.setOnClickListener(v -> {
                            MyApplication.getPos().beep(0, 0);
                            if (context instanceof customDialogConfirmListener) {
                                ((customDialogConfirmListener) context).handleDialogConfirm(inputString.getText().toString().trim(), secondInputString.getText().toString().trim(), inputKeyboardType);
                            }
                        });
                    }).onStop(() -> secondInputString.findFocus()).start();
            return;
        } else if (inputKeyboardType == 7) {
            // The displayed text is formatted, so it is reduced with RegxUtils.extractNumbers and
            // parsed before the minimum test. A value parsing to 999 is refused and 1000 passes.
            if (TextUtils.isEmpty(input) || RegxUtils.parseLong(RegxUtils.extractNumbers(input)) < 1000) {
                MsgUtils.showErrorToast(context, context.getString(R.string.min_amount_error));
                ViewAnimator.animate(inputString)
                        .shake()
                        .interpolator(new LinearInterpolator())
                        .duration(600)
                        .start();
                return;
            }
        } else if (inputKeyboardType == 8) {
            // Same minimum-amount rule as type 7, but a passing amount leads to the payer id step
            // instead of an immediate confirm.
            if (TextUtils.isEmpty(input) || RegxUtils.parseLong(RegxUtils.extractNumbers(input)) < 1000) {
                MsgUtils.showErrorToast(context, context.getString(R.string.min_amount_error));
                ViewAnimator.animate(inputString)
                        .shake()
                        .interpolator(new LinearInterpolator())
                        .duration(600)
                        .start();
                return;
            }
            // Move to the second step to ask for the payer id
            ViewAnimator
                    .animate(firstLayout)
                    .translationY(-130f)
                    .duration(250)
                    .andAnimate(secondLayout).translationY(110f).alpha(0, 1).duration(250)
                    .onStart(() -> {
                        secondLayout.setVisibility(View.VISIBLE);
                        inputString.setEnabled(false);
                        secondInsert.setText(context.getString(R.string.please_enter_payer_id));
                        inputString.removeTextChangedListener(textWatcher);
                        dialogKeyboardSecond.setVisibility(View.VISIBLE);

                        dialogKeyboardSecond.setTextWatcherMobile(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                secondInputString.setText(editable);
                                if (secondInputString.getText().toString().length() > 12)
                                    secondInputString.setTextSize(25);
                                else
                                    secondInputString.setTextSize(40);
                                MyApplication.getPos().beep(0, 0);
                            }
                        }, 30);

                        btnAccept.setOnClickListener(v -> {
                            String secondInput = secondInputString.getText().toString();
                            // The payer id must have at least three characters. Two characters
                            // leave the dialog open with an error toast, and three or more go to
                            // the activity.
                            if (!TextUtils.isEmpty(secondInput) && secondInput.length() >= 3) {
                                MyApplication.getPos().beep(0, 0);
                                if (context instanceof customDialogConfirmListener) {
                                    ((customDialogConfirmListener) context).handleDialogConfirm(inputString.getText().toString().trim(), secondInputString.getText().toString().trim(), inputKeyboardType);
                                }
                                return;
                            }
                            MsgUtils.showErrorToast(context, context.getString(R.string.error_payer_id));
                        });
                    }).onStop(() -> secondInputString.findFocus()).start();
            return;
        }

        // For all other input types or successful validation, confirm and dismiss
        if (context instanceof customDialogConfirmListener) {
            ((customDialogConfirmListener) context).handleDialogConfirm(input.trim(), inputKeyboardType);
        }
        // Here the listener runs before the dismiss, the reverse of showInputDialog, so a dialog
        // the listener opens appears while this one is still showing.
        dialog.dismiss();
    }

    // Shakes a view to signal invalid input
    public static void shakeView(View view) {
        // Uses the same 600 ms linear shake as shakeAndClearPin but leaves the text alone, so the
        // user can edit rather than retype.
        ViewAnimator.animate(view)
                .shake()
                .interpolator(new LinearInterpolator())
                .duration(600)
                .start();
    }

    /**
     * Submit logic for the fullscreen merchant screen. i is the PIN length, always 4 from its
     * caller. Verify mode compares with the stored "merchantPass". Change mode without isConfirm
     * checks strength and then asks for the same PIN again in this dialog. Change mode with
     * isConfirm compares with pendingPassword.
     */
    public static void handleMerchantPasswordSubmit(CirclePinField userInputPass, boolean isChange, KeyBoardViewPin dialogKeyboard, TextWatcher textWatcher, int i, Dialog dialog, Activity context, boolean isConfirm, LinearLayout firstLayout, LinearLayout secondLayout, AppCompatTextView secondInsert, KeyBoardViewPin dialogKeyboardSecond, CirclePinField secondUserInputPass, AppCompatButton btnAccept, merchantPasswordChangeListener listener, View view) {
        String input = userInputPass.getText().toString();
        if (!isChange) {
            if (!input.isEmpty() && input.equals(Stash.getString("merchantPass"))) {
                // The PIN field is emptied even on a correct entry, so the typed password does not
                // stay in the field after this point.
                shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, i);
                // The activity is taken from the static currentActivity rather than the context
                // argument. Both are the same object when the fullscreen overloads call this.
                if (currentActivity instanceof MerchantActivity) {
                    ((MerchantActivity) currentActivity).passwordCorrect();
                }
                if (currentActivity instanceof LastTransActivity) {
                    ((LastTransActivity) currentActivity).passwordCorrect();
                }
                dialog.dismiss();
            } else {
                MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, i);
            }
        } else {
            if (!input.isEmpty() && input.length() == 4) {
                if (!isConfirm) {
                    // Utils.checkWeakPass returning true refuses the new PIN before the confirm
                    // step, and the field is cleared for another choice.
                    if (Utils.checkWeakPass(input)) {
                        MsgUtils.showErrorToast(context, context.getString(R.string.passwords_is_Weak));
                        shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, i);
                        return;
                    }

                    ViewAnimator
                            .animate(firstLayout)
                            .translationY(-130f)
                            .duration(250)
                            .andAnimate(secondLayout).translationY(110f).alpha(0, 1).duration(250)
                            .onStart(() -> {
                                // The first field is disabled and its keypad hidden when the
                                // animation starts, so the value captured in input cannot change
                                // before the comparison.
                                secondLayout.setVisibility(View.VISIBLE);
                                userInputPass.setEnabled(false);
                                secondInsert.setText(context.getString(R.string.enter_new_merchant_password_again));
                                dialogKeyboardSecond.setVisibility(View.VISIBLE);
                                dialogKeyboard.setVisibility(View.GONE);
                                TextWatcher textWatchers = new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        secondUserInputPass.setText(editable);
                                        MyApplication.getPos().beep(0, 0);
                                    }
                                };
                                // The confirm keypad gets the same length cap i, so both entries
                                // are limited to the same length.
                                dialogKeyboardSecond.setTextWatcherMobile(textWatchers, i);
                                btnAccept.setOnClickListener(view1 -> {
                                    String secondInput = secondUserInputPass.getText().toString();
                                    // The second entry goes into pendingPassword before the
                                    // comparison with the first entry captured in input. A
                                    // mismatch still leaves it there until the next press
                                    // overwrites it.
                                    pendingPassword = secondInput;
                                    if (!input.equals(pendingPassword)) {
                                        MsgUtils.showErrorToast(context, context.getString(R.string.passwords_not_same));
                                        // After a mismatch only the confirm field is cleared. The
                                        // first entry stays fixed, so the user only retypes the
                                        // confirmation.
                                        shakeAndClearPin(secondUserInputPass, dialogKeyboardSecond, textWatchers, i);
                                        return;
                                    } else {
                                        // On a match, the PIN is written to Stash and the POS
                                        // parameters, then the toast is shown and
                                        // listener.onPasswordChange runs before dismiss. The
                                        // listener must not be null at this point.
                                        Stash.put("merchantPass", pendingPassword);
                                        ParameterSetting appParam = MyApplication.getPOSParameter(context);
                                        appParam.setMerchantPassword(pendingPassword);
                                        MyApplication.updatePOSParameter(context, appParam);
                                        MsgUtils.showSuccessToast(context, context.getString(R.string.merchant_password_changed_successfully));
                                        listener.onPasswordChange();
                                        dialog.dismiss();

                                    }
                                });
                            }).onStop(() -> secondUserInputPass.findFocus()).start();
                } else {
                    // Reached only when the screen was opened with isConfirm true. pendingPassword
                    // must already hold the first entry, or no input can match.
                    String input2 = input;
                    if (input2.equals(pendingPassword)) {
                        Stash.put("merchantPass", input2);
                        ParameterSetting appParam = MyApplication.getPOSParameter(context);
                        appParam.setMerchantPassword(pendingPassword);
                        MyApplication.updatePOSParameter(context, appParam);
                        showAlertMessage(context, context.getString(R.string.merchant_password_changed_successfully), false);
                        dialog.dismiss();
                    } else {
                        MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                        shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, i);
                    }
                }
            } else {
                MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, i);
            }
        }
    }

    /**
     * Submit logic for the supervisor card screen, with the same two modes as the merchant helper.
     * The activity verifies or changes the card PIN instead of Stash. The context must be a
     * SupervisorActivity, and in verify mode also a customPasswordDialogListener, for the casts to
     * succeed.
     */
    public static void handleSupervisorPasswordSubmit(CirclePinField userInputPass, boolean isChange, Activity context, Dialog dialog, KeyBoardViewPin dialogKeyboard, TextWatcher textWatcher, int i, boolean isConfirm, LinearLayout firstLayout, LinearLayout secondLayout, AppCompatTextView secondInsert, KeyBoardViewPin dialogKeyboardSecond, CirclePinField secondUserInputPass, AppCompatButton btnAccept, View view) {
        String input = userInputPass.getText().toString();
        if (!isChange) {
            if (!input.isEmpty() && input.length() == 4) {
                // A failed verification keeps the dialog open and clears the field, so the user
                // can retry. Only a true result closes it and reports passwordCorrect.
                if (((SupervisorActivity) context).supervisorCardPinVerify(input)) {
                    dialog.dismiss();
                    ((customPasswordDialogListener) context).passwordCorrect();
                    MyApplication.getPos().beep(0, 0);
                } else {
                    MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                    shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, i);
                }
            } else {
                MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, i);
            }
        } else {
            if (!input.isEmpty() && input.length() == 4) {
                if (!isConfirm) {
                    ViewAnimator
                            .animate(firstLayout)
                            .translationY(-130f)
                            .duration(250)
                            .andAnimate(secondLayout).translationY(110f).alpha(0, 1).duration(250)
                            .onStart(() -> {
                                secondLayout.setVisibility(View.VISIBLE);
                                userInputPass.setEnabled(false);
                                // The confirm prompt text comes from the merchant string resource,
                                // so changing that string changes this screen too.
                                secondInsert.setText(context.getString(R.string.enter_new_merchant_password_again));
                                dialogKeyboardSecond.setVisibility(View.VISIBLE);
                                dialogKeyboard.setVisibility(View.GONE);
                                // The confirm keypad is capped at a literal 4 here rather than i.
                                // Both are 4 from the only caller.
                                dialogKeyboardSecond.setTextWatcherMobile(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        secondUserInputPass.setText(editable);
                                        MyApplication.getPos().beep(0, 0);
                                    }
                                }, 4);
                                btnAccept.setOnClickListener(view1 -> {
                                    String secondInput = secondUserInputPass.getText().toString();
                                    pendingPassword = secondInput;
                                    // A mismatch only shows a toast. The confirm field keeps its
                                    // text, unlike the merchant flow, so the user must delete it
                                    // on the keypad.
                                    if (!input.equals(pendingPassword)) {
                                        MsgUtils.showErrorToast(context, context.getString(R.string.passwords_not_same));
                                        return;
                                    } else {
                                        MyApplication.getPos().beep(0, 0);
                                        // The card write result decides the outcome: true shows a
                                        // success toast and closes, false shows a retry message
                                        // and keeps the dialog open.
                                        if (((SupervisorActivity) context).supervisorCardChangePin(input)) {
                                            MsgUtils.showSuccessToast(context, context.getString(R.string.supervisor_password_changed_successfully));
                                            dialog.dismiss();
                                        } else {
                                            MsgUtils.showErrorToast(context, context.getString(R.string.error_please_try_again));
                                        }
                                    }
                                });
                            }).onStop(() -> secondUserInputPass.findFocus()).start();
                } else {
                    // Confirm mode compares against pendingPassword and writes to the card only
                    // when they match. A failed card write is reported like a wrong PIN and clears
                    // the field.
                    String input2 = input;
                    if (input2.equals(pendingPassword)) {
                        if (((SupervisorActivity) context).supervisorCardChangePin(input2)) {
                            showAlertMessage(context, context.getString(R.string.supervisor_password_changed_successfully), false);
                            dialog.dismiss();
                        } else {
                            MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                            shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, i);
                        }
                    } else {
                        MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                        shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, i);
                    }
                }
            } else {
                MsgUtils.showErrorToast(context, context.getString(R.string.incorrect_password));
                shakeAndClearPin(userInputPass, dialogKeyboard, textWatcher, i);
            }
        }
    }

    /**
     * Shakes the PIN field for 600 ms, then empties it from the last character backwards, then
     * reconnects the keypad with max length i. For "1234" the loop deletes "4", "3", "2", "1",
     * running four times.
     */
    public static void shakeAndClearPin(CirclePinField userInputPass, KeyBoardViewPin dialogKeyboard, TextWatcher textWatcher, int i) {
        ViewAnimator
                .animate(userInputPass)
                .shake()
                .interpolator(new LinearInterpolator())
                .duration(600)
                .start();
        Editable editable = userInputPass.getText();
        int length = editable.length();
        // The watcher is detached from the keypad while the field is emptied and reattached
        // afterwards, so the keypad's callbacks do not run while the text is being cut down.
        dialogKeyboard.removeTextWatcher(textWatcher);
        while (editable.length() > 0) {
            // length tracks the current end, so each pass removes the single last character and
            // the loop stops when the editable is empty.
            editable.delete(length - 1, length);
            length--;

            userInputPass.setText(editable);
        }
        // Reattaching with the caller's cap restores the same limit as before, which is 4 for
        // every PIN screen here.
        dialogKeyboard.setTextWatcherMobile(textWatcher, i);

    }
}

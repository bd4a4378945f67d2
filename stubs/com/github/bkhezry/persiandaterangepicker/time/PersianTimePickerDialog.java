// Stand-in for com.github.bkhezry.persiandaterangepicker.time.PersianTimePickerDialog (not served): a dialog to choose a time range.
package com.github.bkhezry.persiandaterangepicker.time;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

/**
 * Start and end time side by side (hour and minute pickers, both starting at the given time) and
 * OK / cancel buttons. OK closes the dialog and reports both times (hours 0-23) to the listener,
 * passing the start picker as the view. Cancel, back and a touch outside call the cancel
 * listener. A framework DialogFragment because the app shows it with Activity.getFragmentManager().
 */
public class PersianTimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(PersianRadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd);
    }

    private OnTimeSetListener listener;
    private DialogInterface.OnCancelListener cancelListener;

    /** Needed by the framework to re-create the fragment; use newInstance. */
    public PersianTimePickerDialog() {
    }

    public static PersianTimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        PersianTimePickerDialog dialog = new PersianTimePickerDialog();
        dialog.listener = listener;
        Bundle args = new Bundle();
        args.putInt("hour", hourOfDay);
        args.putInt("minute", minute);
        args.putBoolean("is24", is24HourMode);
        dialog.setArguments(args);
        return dialog;
    }

    /** Titles of the start and end halves. */
    public void setTabIndicators(String startTitle, String endTitle) {
        getArguments().putString("startTitle", startTitle);
        getArguments().putString("endTitle", endTitle);
    }

    /** Name of a font resource (res/font) or of an asset fonts/NAME.ttf; an unknown name is ignored. */
    public void setTypeface(String fontName) {
        getArguments().putString("typeface", fontName);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // After the activity was re-created the listener field is lost; the host is the listener then.
        Activity activity = getActivity();
        if (listener == null && activity instanceof OnTimeSetListener)
            listener = (OnTimeSetListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        Bundle args = getArguments();
        Typeface typeface = loadTypeface(context, args.getString("typeface"));
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout halves = new LinearLayout(context);
        halves.setOrientation(LinearLayout.HORIZONTAL);
        halves.setGravity(Gravity.CENTER);
        final PersianRadialPickerLayout start = half(context, args.getString("startTitle", ""), typeface, args);
        final PersianRadialPickerLayout end = half(context, args.getString("endTitle", ""), typeface, args);
        halves.addView(start, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        halves.addView(end, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(halves);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        if (typeface != null) {
            ok.setTypeface(typeface);
            cancel.setTypeface(typeface);
        }
        buttons.addView(ok);
        buttons.addView(cancel);
        root.addView(buttons);

        ok.setOnClickListener(v -> {
            dismiss();
            if (listener != null)
                listener.onTimeSet(start, start.getHours(), start.getMinutes(), end.getHours(), end.getMinutes());
        });
        cancel.setOnClickListener(v -> getDialog().cancel());
        return root;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null)
            cancelListener.onCancel(dialog);
    }

    private static PersianRadialPickerLayout half(Context context, String title, Typeface typeface, Bundle args) {
        PersianRadialPickerLayout layout = new PersianRadialPickerLayout(context);
        layout.setTitle(title, typeface);
        layout.setTime(args.getInt("hour"), args.getInt("minute"), args.getBoolean("is24", true));
        return layout;
    }

    private static Typeface loadTypeface(Context context, String name) {
        if (name == null || name.isEmpty())
            return null;
        try {
            int id = context.getResources().getIdentifier(name, "font", context.getPackageName());
            if (id != 0)
                return ResourcesCompat.getFont(context, id);
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
        } catch (RuntimeException e) {
            return null;
        }
    }
}

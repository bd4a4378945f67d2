/*
 * Bottom-anchored, full-width dialog for picking a time of day, with a title, a done action and a
 * cancel action. The constructor stores the title and callback, sets up the window, and then
 * builds the views and their listeners. showDialog seeds the picker with the current time before
 * showing it. The picker's change listener keeps the hour and minute fields in step with the
 * wheel, and done hands those fields to the callback.
 */
package com.cyvivo.daterangepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TimePicker;

import com.cyvivo.daterangepicker.R;
import com.cyvivo.daterangepicker.customviews.CustomTextView;

import java.util.Calendar;

public class TimePickerDialog extends Dialog {

  /**
   * Stays in these fields until the dialog is dismissed; hour is 0 to 23.
   */
  public  String title;
    public  int hour;
    public  int minute;
    public  TimePickerCallback callback;

    public CustomTextView titleView;
    public CustomTextView doneView;
    public CustomTextView cancelView;
    public TimePicker timePicker;

    public TimePickerDialog(Context context, String title, TimePickerCallback callback) {
        super(context);
        this.title = title;
        this.callback = callback;
        // Must run before setContentView in initViews, since Android rejects window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
        // initViews needs title already assigned, or the header shows nothing; initListeners needs
        // the views it finds.
        initViews();
        initListeners();
        // Copying the current attributes first keeps the bottom gravity while the width is widened
        // to fill the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Starts from the current time; the picker is set to these values, which are sent if done is
     * tapped without moving it.
     */
    public void showDialog() {
        // Reads the clock each time the dialog is shown, so a reopened dialog starts from now
        // rather than the last pick. For example, at 14:05 the picker opens at 14:05 and done
        // sends (14, 5) if untouched.
        hour=   Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        minute=   Calendar.getInstance().get(Calendar.MINUTE);
        int startHour = hour, startMinute = minute;
        timePicker.setCurrentHour(startHour);
        timePicker.setCurrentMinute(startMinute);
        hour = startHour;
        minute = startMinute;
        show();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_time_picker);
        titleView = (CustomTextView) findViewById(R.id.tvHeaderTitle);
        doneView = (CustomTextView) findViewById(R.id.tvHeaderDone);
        cancelView = (CustomTextView) findViewById(R.id.tvHeaderCancel);
        timePicker = (TimePicker) findViewById(R.id.timePicker);
        // Every wheel change overwrites the stored hour and minute, so done always reports what is
        // shown.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                TimePickerDialog.this.hour=hourOfDay;
                TimePickerDialog.this.minute=minute;
            }
        });
        titleView.setText(title);
    }

    public final void initListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback may be null; the dialog still closes on both buttons.
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });

        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onTimeSelected(hour,minute);
                }
                dismiss();
            }
        });

    }
    public interface TimePickerCallback {
        void onTimeSelected(int hour, int minute);

        void onCancel();
    }
}

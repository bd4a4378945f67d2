/*
 * Shows a short toast through a shared singleton instance.
 */
package com.cyvivo.daterangepicker.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class MyUtils {
	public static final MyUtils INSTANCE = new MyUtils();

    public static MyUtils getInstance() {
        return INSTANCE;
    }

    public void Toast(Context context, String text){
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		// Centre gravity with zero offsets puts the toast in the middle of the screen.
		toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

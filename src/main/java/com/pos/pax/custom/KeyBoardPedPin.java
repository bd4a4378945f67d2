/*
 * Shows a ten-digit PIN keypad and connects it to the device's internal PED. The digit buttons are
 * looked up once in bindViews and are only relabelled, by shuffleKeyboard, from a byte array. Key
 * presses arrive as PED key events through setInputListener, which turns them into masked text for
 * an InputListener. keyboardInputs records which role each view plays.
 */
package com.pos.pax.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.pax.dal.IPed;
import com.pax.dal.entity.EKeyCode;
import com.pax.dal.entity.EPedType;
import com.pos.pax.MyApplication;
import com.pos.pax.R;

import java.util.LinkedHashMap;

public class KeyBoardPedPin extends FrameLayout {

	public Button key0;
	public Button key1;
	public Button key2;
	public Button key3;
	public Button key4;
	public Button key5;
	public Button key6;
	public Button key7;
	public Button key8;
	public Button key9;
	public ImageButton backspaceButton;


	/**
	 * Maps each view to its role (NUM, CLEAR, CANCEL or ENTER); putting a view that is already
	 * present replaces its role.
	 */
	public LinkedHashMap<View, String> keyboardInputs;

	public static final String NUM = "NUM";
	public static final String CLEAR = "CLEAR";
	public static final String CANCEL = "CANCEL";
	public static final String ENTER = "ENTER";

	public KeyBoardPedPin(Context context) {
		super(context);
		initLayout();
	}

	public KeyBoardPedPin(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout();
	}

	public KeyBoardPedPin(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initLayout();
	}

	public final void initLayout() {
		inflate(getContext(), R.layout.view_keyboard_pass, this);
		// bindViews must run before initKeyboardInputs; otherwise every key would be null and the
		// puts would collapse into one entry.
		bindViews();
		initKeyboardInputs();
	}

	public final void initKeyboardInputs() {
		// Insertion order is kept: key1 to key9, then key0, then backspace.
		keyboardInputs = new LinkedHashMap<>();

		// Numbers
		keyboardInputs.put(key1, NUM);
		keyboardInputs.put(key2, NUM);
		keyboardInputs.put(key3, NUM);
		keyboardInputs.put(key4, NUM);
		keyboardInputs.put(key5, NUM);
		keyboardInputs.put(key6, NUM);
		keyboardInputs.put(key7, NUM);
		keyboardInputs.put(key8, NUM);
		keyboardInputs.put(key9, NUM);
		keyboardInputs.put(key0, NUM);

		keyboardInputs.put(backspaceButton, CLEAR);
	}

	@SuppressLint("WrongViewCast")
	public final void bindViews() {
		key0 = findViewById(R.id.t9_key_0);
		key1 = findViewById(R.id.t9_key_1);
		key2 = findViewById(R.id.t9_key_2);
		key3 = findViewById(R.id.t9_key_3);
		key4 = findViewById(R.id.t9_key_4);
		key5 = findViewById(R.id.t9_key_5);
		key6 = findViewById(R.id.t9_key_6);
		key7 = findViewById(R.id.t9_key_7);
		key8 = findViewById(R.id.t9_key_8);
		key9 = findViewById(R.id.t9_key_9);

		backspaceButton = findViewById(R.id.t9_key_backspace);


	}

	public void setCancelButton(View v) {
		keyboardInputs.put(v, CANCEL);
	}

	public void setEnterButton(View v) {
		keyboardInputs.put(v, ENTER);
	}

	public void setInputListener(IPed.IPedInputPinListener listener) {
		// Events go to the internal PED listener, not to these buttons; no click handlers are set
		// on the buttons here.
		MyApplication.getDal().getPed(EPedType.INTERNAL).setInputPinListener(listener);
	}

	public interface InputListener {
		void onInputChanged(String gotPassword);
	}

	public String pedInput = "";

	// PED key events become the masked text ("*" per digit, CLEAR drops one), reported on the UI thread
	public void setInputListener(InputListener l) {
		// Starting a new listener clears the text collected by any previous one.
		pedInput = "";
		setInputListener(new IPed.IPedInputPinListener() {
			@Override
			public void onKeyEvent(EKeyCode keyCode) {
				// KEY_CLEAR on empty text still falls through and reports an empty string; every
				// key other than star and clear returns without a callback.
				if (keyCode == EKeyCode.KEY_STAR) pedInput += "*";
				else if (keyCode == EKeyCode.KEY_CLEAR && pedInput.length() > 0) pedInput = pedInput.substring(0, pedInput.length() - 1);
				else if (keyCode != EKeyCode.KEY_CLEAR) return;
				// A final copy is needed for the lambda, and it fixes the reported value even if
				// more keys arrive before the post runs.
				String text = pedInput;
				post(() -> l.onInputChanged(text));
			}
		});
	}

	/**
	 * data[0] to data[8] label key1 to key9, and data[9] labels key0; an array shorter than ten
	 * throws, which is caught after the earlier keys were already relabelled.
	 */
	public void shuffleKeyboard(byte[] data) {
		try {
			key1.setText(keyLabel(data[0]));
			key2.setText(keyLabel(data[1]));
			key3.setText(keyLabel(data[2]));
			key4.setText(keyLabel(data[3]));
			key5.setText(keyLabel(data[4]));
			key6.setText(keyLabel(data[5]));
			key7.setText(keyLabel(data[6]));
			key8.setText(keyLabel(data[7]));
			key9.setText(keyLabel(data[8]));
			key0.setText(keyLabel(data[9]));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Maps an ASCII digit code to its key label; anything else shows "0"
	public final String keyLabel(byte data) {
		String key = "0";
		// ASCII '0' is 48 and has no case, so it reaches the default "0" like any other byte.
		switch (data) {
			case 49:
				key = "1";
				break;
			case 50:
				key = "2";
				break;
			case 51:
				key = "3";
				break;
			case 52:
				key = "4";
				break;
			case 53:
				key = "5";
				break;
			case 54:
				key = "6";
				break;
			case 55:
				key = "7";
				break;
			case 56:
				key = "8";
				break;
			case 57:
				key = "9";
				break;
		}
		return key;
	}
}

/*
 * Provides an on-screen digit keypad whose presses build text in an internal EditText that is
 * never added to the layout; callers read it with getInputText or observe it through a
 * TextWatcher. onClick caps the length at maxLength with a beep. It can also refuse a digit that
 * would make the number equal errorValue, reporting that through MaxCallback. The setter methods
 * reset the text while the watcher is detached, so the reset does not reach it.
 */
package com.pos.pax.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.utils.RegxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyBoardViewPin extends FrameLayout implements View.OnClickListener {

	public EditText inputField;
	/**
	 * Set to false before setupButtons runs, so initView always lays the digits out in order.
	 */
	public boolean shuffleDigits;
	public int maxLength;
	/**
	 * A value of -1 turns the forbidden-value check off.
	 */
	public int errorValue = -1;

	public TextWatcher watcher;
	public MaxCallback callback;

	public KeyBoardViewPin(Context context) {
		super(context);
		initView();
	}

	public KeyBoardViewPin(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public KeyBoardViewPin(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T $(@IdRes int id) {
		return (T) super.findViewById(id);
	}

	public final void initView() {
		inflate(getContext(), R.layout.view_keyboard_pass, this);

		shuffleDigits = false;

		setupButtons();
	}

	public final void setupButtons() {

		inputField = new EditText(getContext());

		List<Integer> numbers;

		numbers = new ArrayList<>();
		numbers.add(R.string.number_zero);
		numbers.add(R.string.number_one);
		numbers.add(R.string.number_two);
		numbers.add(R.string.number_three);
		numbers.add(R.string.number_four);
		numbers.add(R.string.number_five);
		numbers.add(R.string.number_six);
		numbers.add(R.string.number_seven);
		numbers.add(R.string.number_eight);
		numbers.add(R.string.number_nine);


		if (shuffleDigits) {
			Collections.shuffle(numbers);
		}

		List<Button> digits = new ArrayList<>();
		digits.add($(R.id.t9_key_0));
		digits.add($(R.id.t9_key_1));
		digits.add($(R.id.t9_key_2));
		digits.add($(R.id.t9_key_3));
		digits.add($(R.id.t9_key_4));
		digits.add($(R.id.t9_key_5));
		digits.add($(R.id.t9_key_6));
		digits.add($(R.id.t9_key_7));
		digits.add($(R.id.t9_key_8));
		digits.add($(R.id.t9_key_9));

		// Button i shows string resource i, so with no shuffle the t9_key_0 button shows
		// number_zero.
		for (int i = 0; i < numbers.size(); i++) {
			Button button = digits.get(i);
			button.setText(numbers.get(i));
			button.setOnClickListener(this);
		}

		$(R.id.t9_key_backspace).setOnClickListener(this);
	}

	public String getInputText() {
		return inputField.getText().toString();
	}

	@Override
	public void onClick(View view) {
		// Only views tagged "number_button" count as digits; maxLength is 0 until a setter runs,
		// so every digit beeps before that.
		if (view.getTag() != null && "number_button".equals(view.getTag())) {
			if (inputField.getText().toString().trim().length() >= maxLength) {
				MyApplication.getPos().beep(100, 25);
			} else {
				// Reject the digit when the resulting value would equal the forbidden value
				if(errorValue > -1
						&& RegxUtils.parseLong(inputField.getText().toString() + ((TextView) view).getText()) == errorValue) {
					callback.error();
				} else
					inputField.append(((TextView) view).getText());
			}
		} else if (view.getId() == R.id.t9_key_backspace) {
			Editable editable = inputField.getText();
			int charCount = editable.length();
			// Backspace on empty text does nothing.
			if (charCount > 0) {
				editable.delete(charCount - 1, charCount);
			}
		}

	}

	/**
	 * Clears the text without the given watcher seeing the change, then reattaches that watcher.
	 */
	public void removeTextWatcher(TextWatcher watcher) {
		inputField.removeTextChangedListener(watcher);
		inputField.getText().clear();
		inputField.addTextChangedListener(watcher);
	}


	public void setMax(int value, int maxLimit) {
		errorValue = value;
		maxLength = maxLimit;
		inputField.removeTextChangedListener(watcher);
		inputField.setText("");
		inputField.addTextChangedListener(watcher);
	}

	public void setTextWatcher(TextWatcher w, int value, int maxLimit, MaxCallback call) {
		errorValue = value;
		maxLength = maxLimit;
		callback = call;
		inputField.removeTextChangedListener(watcher);
		watcher = w;
		// Removing w as well stops it from being registered twice when the same watcher is passed
		// again.
		inputField.removeTextChangedListener(w);
		inputField.setText("");
		inputField.addTextChangedListener(w);
	}

	/**
	 * Works like setTextWatcher but keeps the current errorValue and callback.
	 */
	public void setTextWatcherMobile(TextWatcher w, int maxLimit) {
		maxLength = maxLimit;
		inputField.removeTextChangedListener(watcher);
		watcher = w;
		inputField.removeTextChangedListener(w);
		inputField.setText("");
		inputField.addTextChangedListener(w);
	}

	public interface MaxCallback{
		void error();
	}
}

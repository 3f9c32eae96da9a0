/*
 * A compound field that inflates a layout holding an EditText and a clear button, then configures
 * them from XML attributes: hint, an input type code and a maximum length. A text watcher shows
 * the clear button only while there is text, and clicking it empties the field. getText and
 * setText read and write the inner EditText.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garbera.framework.R;

public class CSEditText extends LinearLayout {

	private RelativeLayout layout;
	private EditText editText;
	private ImageButton clearButton;
	private String hint;
	private int inputType;
	private int maxLength;
	private int textColor;
	
	private Context context;
	
	public CSEditText(Context context) {
		this(context,null);
	}
	public CSEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// Attributes must be read first, because initViews applies the hint, input type and
		// length.
		readAttributes(attrs);
		initViews();
	}
	private void initViews(){
		LayoutInflater.from(context).inflate(R.layout.widget_csedittext, this);
		layout = (RelativeLayout)findViewById(R.id.CSEditText_lay);
		editText = (EditText)findViewById(R.id.CSEditText);
		clearButton = (ImageButton)findViewById(R.id.clear);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// INVISIBLE keeps the button's space, so the layout does not shift as text
				// appears.
				if(editText.getText().length() > 0){
					clearButton.setVisibility(View.VISIBLE);
				}else{
					clearButton.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});
		clearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				editText.getText().clear();
			}
		});
		editText.setHint(hint);
		// This replaces the listener set above, so a click runs setText("").
		clearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				editText.setText("");
			}
		});

		// Codes 1 to 6 map to text, number, phone, password, decimal and email. Any other value,
		// including the default 0, keeps the layout's input type.
		switch (this.inputType){
			case 1:
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
				break;
			case 2:
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				break;
			case 3:
				editText.setInputType(InputType.TYPE_CLASS_PHONE);
				break;
			case 4:
				editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				break;
			case 5:
				editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				break;
			case 6:
				editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				break;
		}

		if (this.textColor != 0) {
			editText.setTextColor(this.textColor);
		}
		// setFilters replaces any filters set in the layout with a single length filter.
		if (this.maxLength > 0) {
			editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
		}

	}
	private void readAttributes(AttributeSet attrs){
		TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.CSEditText);
		try {
			// getResourceId returns 0 when the hint is a literal string rather than a reference,
			// so the string is read directly then.
			int hintResId = ta.getResourceId(R.styleable.CSEditText_hint,0);
			if (hintResId > 0) {
				hint = context.getString(hintResId);
			} else {
				hint = ta.getString(R.styleable.CSEditText_hint);
			}
			inputType = ta.getInt(R.styleable.CSEditText_inputType, 0);
			maxLength = ta.getInt(R.styleable.CSEditText_maxLength, 0);
		} finally {
			// Recycled in finally, so it is released even if reading fails.
			ta.recycle();
		}
	}
	public EditText getEditText(){
		return editText;
	}
	public String getText(){
		// editText is null only before initViews has run.
		if(editText != null){
			return editText.getText().toString();
		}
		return "";
	}
	public void setText(CharSequence text){
		editText.setText(text);
	}
}

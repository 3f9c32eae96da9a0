/*
 * A TextView painted as a pill in a background, pressed or disabled color, with its text drawn
 * centered by hand. Its size is set once from attributes or defaults: 38dp high, and as wide as
 * the screen minus 20dp on each side. The button registers itself as its own touch listener to
 * track the pressed state. A listener passed to setOnTouchListener is kept and called afterwards.
 * showLoading and showLoadEnd swap between the loading text and the saved text and toggle enabled.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.R;

public class CSButton extends TextView implements View.OnTouchListener {
	private Context context;
	
	private boolean pressed = false;
	private int backgroundColor;
	private int selectColor;
	private int disableColor;
	private int textColor;
	private int textSize;
	/**
	 * The text showLoadEnd restores. It is updated only by the constructor and setTextT, not by a
	 * plain setText.
	 */
	private String text;
	private int buttonHeight;
	private int buttonWidth;
	private int customHeight;
	private int customWidth;

	private int defaultHeightDp = 38;
	private int defaultPaddingDp = 20;
	private int defaultTextSizeDp = 16;
	private int paddingPx;

	private int screenWidth;
	private String loadingText;

	/**
	 * The outside listener, called after the pressed state is updated.
	 */
	private OnTouchListener touchListener;
	public CSButton(Context context) {
		this(context, null);
	}
	
	public CSButton(final Context context, final AttributeSet attrset) {
		super(context, attrset);
		this.context = context;
		// Captures the XML text before any loading text can replace it.
		text = this.getText().toString();
		buttonHeight = DeviceUtils.dip2px(this.context, defaultHeightDp);
		paddingPx = DeviceUtils.dip2px(this.context, defaultPaddingDp);
		screenWidth = DeviceUtils.getScreenWidth(this.context);
		initAttributes(attrset);
	}

	private void initAttributes(AttributeSet attr) {

		// Calls super directly because the override only stores the listener, so this is what
		// actually makes the button receive touches.
		super.setOnTouchListener(this);
		TypedArray ta = context.obtainStyledAttributes(attr,R.styleable.CSButton);
		backgroundColor = ta.getColor(R.styleable.CSButton_backgroud_color, context.getResources().getColor(R.color.app_pink));
		selectColor = ta.getColor(R.styleable.CSButton_select_color, context.getResources().getColor(R.color.app_pink));
		disableColor = ta.getColor(R.styleable.CSButton_dissable_color, context.getResources().getColor(R.color.app_pink));
		// -1 as a color int is opaque white.
		textColor = ta.getColor(R.styleable.CSButton_text_color, -1);
		textSize = ta.getDimensionPixelSize(R.styleable.CSButton_text_size, DeviceUtils.dip2px(context, defaultTextSizeDp));
		// -1 means unset; only values above 0 are used below.
		customHeight = ta.getDimensionPixelSize(R.styleable.CSButton_custom_height, -1);
		customWidth = ta.getDimensionPixelSize(R.styleable.CSButton_custom_width, -1);

		// mode 2 uses the gray button colors
		if(ta.getInt(R.styleable.CSButton_button_mode, -1)==2){
			backgroundColor = context.getResources().getColor(R.color.app_mqbtn_gray_normal);
			selectColor = context.getResources().getColor(R.color.app_mqbtn_gray_pressed);
		}
		ta.recycle();

		if(customHeight>0){
			buttonHeight = customHeight;
		}
		if(customWidth>0){
			buttonWidth = customWidth;
		}else{
			// E.g. a 1080px screen at density 3 gives 60px padding and a width of 960px.
			buttonWidth = screenWidth - 2 * paddingPx;
		}

		this.setHeight(buttonHeight);
		this.setWidth(buttonWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Uses the stored sizes, not the measured ones. super.onDraw is not called, so TextView's
		// own text drawing is skipped and the text is drawn below.
		int height = buttonHeight;
		int width = buttonWidth;
		boolean enable = isEnabled();

		Paint p = new Paint();
		if (enable) {
			if (pressed){
				p.setColor(selectColor);
			}else{
				p.setColor(backgroundColor);
			}
		} else {
			p.setColor(disableColor);
		}
		p.setAntiAlias(true);
		p.setStyle(Paint.Style.FILL);
		// rounded pill shape: two half circles joined by a rectangle
		canvas.drawCircle(height / 2, height / 2, height / 2, p);
		canvas.drawRect(height / 2, 0, width - height / 2, height, p);
		canvas.drawCircle(width - height / 2, height / 2, height / 2, p);
		
		Paint paint = new Paint();
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
		// Puts the baseline so the font box is vertically centered. With top -40, bottom 10 and
		// height 114: 50/2 + 57 - 10 = 72.
		float offY = fontTotalHeight / 2 + height / 2 - fontMetrics.bottom;
		canvas.drawText(getText().toString(), width / 2, offY, paint);
	}

	@Override
	public void setOnTouchListener(OnTouchListener touchListener){
		this.touchListener = touchListener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (!pressed) {
					pressed = true;
					this.postInvalidate();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (pressed) {
					pressed = false;
					this.postInvalidate();
				}            
				break;
			default:
				break;
		}
		if (touchListener != null){
			touchListener.onTouch(v, event);
		}
		// Returning false lets TextView still handle the event, so clicks fire. The outside
		// listener's return value is ignored.
		return false;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		this.postInvalidate();
	}
	/**
	 * Also saves the text so showLoadEnd can restore it.
	 */
	public void setTextT(CharSequence text) {
		this.text = text.toString();
		super.setText(text);
		this.postInvalidate();
	}
	public void setTextT(int resId) {
		super.setText(resId);
		this.text = getResources().getString(resId);
		this.postInvalidate();
	}
	public void setLoadingText(String loadtext){
		loadingText = loadtext;
	}
	/**
	 * loadingText is null until setLoadingText is called.
	 */
	public void showLoading(){
		setEnabled(false);
		super.setText(loadingText);
		this.postInvalidate();
	}
	public void showLoadEnd(){
		setEnabled(true);
		super.setText(text);
		this.postInvalidate();
	}
}

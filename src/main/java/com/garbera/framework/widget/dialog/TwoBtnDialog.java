/*
 * Shows a confirmation dialog with a title, a message and two buttons, each button calling the
 * listener passed to the constructor. Texts, visibility flags, title colour and back-key behaviour
 * are held in fields and applied in onCreate, which runs on the first show, so most setters must
 * be called before then. Only setMessage(String), setTitleTextColor, setTitleVisible and
 * setMessageVisiable also update views that already exist. The left side has a plain and a pink
 * button that share one listener and one text, and pinkMode decides which is shown. show and
 * dismiss act only when the host is a BaseActivity that is not destroyed.
 */
package com.garbera.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.R;
import com.garbera.framework.widget.CSButton;

public class TwoBtnDialog extends Dialog {
	private CSButton leftButton = null;
	private CSButton leftButtonPink=null;
	private CSButton rightButton = null;
	private String leftButtonText;
	private String rightButtonText;
	private String message;
	private String title;
	private Drawable leftButtonBackground;
	private Drawable rightButtonBackground;
	private TextView messageView = null;
	private TextView titleView = null;
	private boolean titleVisible = true;
	private boolean messageVisible = true;
	private SpannableStringBuilder spannableMessage;
	private Context context;
	private View.OnClickListener leftClickListener, rightClickListener;
	/**
	 * A value of 0 means unset, and onCreate skips it, so a colour of 0 only takes effect through
	 * setTitleTextColor after creation.
	 */
	private int titleTextColor;
	private View titleLayout;
	private boolean backDisabled;
	/**
	 * Selects the pink left button. setLeftButtonBackground also turns it on.
	 */
	private boolean pinkMode=false;

	public TwoBtnDialog(Context context, View.OnClickListener leftClickListener,
			View.OnClickListener rightClickListener) {
		super(context, R.style.dialog);
		this.context = context;
		this.leftClickListener = leftClickListener;
		this.rightClickListener = rightClickListener;
	}


	public TwoBtnDialog(Context context, View.OnClickListener leftClickListener,
						View.OnClickListener rightClickListener,boolean pinkMode) {
		super(context, R.style.dialog);
		this.context = context;
		this.leftClickListener = leftClickListener;
		this.rightClickListener = rightClickListener;
		this.pinkMode=pinkMode;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_ok_cancel);

		messageView = (TextView) findViewById(R.id.dialog_button_context);
		titleLayout = findViewById(R.id.ll_mq_dialog_title);
		// When both are set, the spannable message is shown instead of the plain one.
		if (spannableMessage != null) {
			messageView.setText(spannableMessage);
		} else if (message != null) {
			messageView.setText(message);
		}

		titleView = (TextView) findViewById(R.id.dialog_button_title);
		if (title != null) {
			titleView.setText(title);
		} else {
			// With no title, a fixed default text is set, but whether the title area shows at all
			// is decided separately below from StringUtils.isEmpty(title).
			titleView.setText("提示");
		}

		if (titleVisible) {
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
		}

	    if (titleTextColor != 0){
	    	titleView.setTextColor(titleTextColor);
	    }

		if (messageVisible) {
			messageView.setVisibility(View.VISIBLE);
		} else {
			messageView.setVisibility(View.GONE);
		}

		leftButton = (CSButton) findViewById(R.id.dialog_button_ok);
		leftButton.setOnClickListener(leftClickListener);
		// An empty left text falls back to a fixed default label, and the same text goes on both
		// left buttons.
		if (!StringUtils.isEmpty(leftButtonText)) {
			leftButton.setText(leftButtonText);
		} else {
			leftButton.setText("取消");
		}

		leftButtonPink=(CSButton) findViewById(R.id.dialog_button_ok_pink);
		leftButtonPink.setOnClickListener(leftClickListener);
		if (!StringUtils.isEmpty(leftButtonText)) {
			leftButtonPink.setText(leftButtonText);
		} else {
			leftButtonPink.setText("取消");
		}

		// Only pinkMode changes visibility here; without it, both left buttons keep the visibility
		// the layout gives them.
		if (pinkMode){
			leftButton.setVisibility(View.GONE);
			leftButtonPink.setVisibility(View.VISIBLE);
		}

		rightButton = (CSButton) findViewById(R.id.dialog_button_cancel);
		rightButton.setOnClickListener(rightClickListener);
		// An empty right text falls back to a fixed default label.
		if (!StringUtils.isEmpty(rightButtonText)) {
			rightButton.setText(rightButtonText);
		} else {
			rightButton.setText("确定");
		}

		// Hides the whole title area whenever the title is empty, whatever titleVisible says.
		if (StringUtils.isEmpty(title)){
			titleLayout.setVisibility(View.GONE);
		}else{
			titleLayout.setVisibility(View.VISIBLE);
		}
		// backDisabled blocks both back-key cancel and cancel on an outside touch. Otherwise only
		// cancelable is set, and the outside-touch setting is left unchanged.
		if (backDisabled){
			setCancelable(false);
			setCanceledOnTouchOutside(false);
		}else{
			setCancelable(true);
		}
	}

	public void setMessage(String message) {
		// This does not clear a stored spannable message, so before creation the spannable one
		// still takes precedence in onCreate.
		this.message = message;
		if(messageView != null){
			messageView.setText(this.message);
		}
	}

	public void setMessage(SpannableStringBuilder spannableMessage) {
		// The spannable message is only stored, and onCreate applies it.
		this.spannableMessage = spannableMessage;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleTextColor(int color) {
		this.titleTextColor = color;
		if(titleView != null){
			titleView.setTextColor(titleTextColor);
		}
	}

	public void setRightButtonText(String rightButtonText) {
		this.rightButtonText = rightButtonText;
	}

	public void setLeftButtonText(String leftButtonText) {
		this.leftButtonText = leftButtonText;
	}

	public void setLeftButtonBackground(Drawable leftButtonBackground) {
		this.leftButtonBackground = leftButtonBackground;
		// Also turns on pinkMode, so the pink left button replaces the plain one at creation. The
		// drawable itself is only stored.
		this.pinkMode=true;
	}

	public void setRightButtonBackground(Drawable rightButtonBackground) {
		this.rightButtonBackground = rightButtonBackground;
	}

	public void setTitleVisible(boolean visable) {
		titleVisible = visable;
		if(titleView != null){
			if (titleVisible){
				titleView.setVisibility(View.VISIBLE);
			}else{
				titleView.setVisibility(View.GONE);
			}
		}
	}

	public void setMessageVisiable(boolean visiable) {
		messageVisible = visiable;
		if(messageView != null){
			if (messageVisible){
				messageView.setVisibility(View.VISIBLE);
			}else{
				messageView.setVisibility(View.GONE);
			}
		}
	}

	public void dismiss() {
		// Skips the dismiss for a destroyed BaseActivity host and for any host that is not a
		// BaseActivity.
		if (context != null && context instanceof BaseActivity) {
			if (!((BaseActivity) context).isDestory()) {
				super.dismiss();
			}
		}
	}

	// Only shown while hosted by a BaseActivity that is not destroyed
	@Override
	public void show() {
		if (context != null && context instanceof BaseActivity) {
			if (!((BaseActivity) context).isDestory()) {
				super.show();
			}
		}
	}

	public void disableBack() {
		// Must be called before the first show, because onCreate reads this flag only once.
		backDisabled = true;

	}

}

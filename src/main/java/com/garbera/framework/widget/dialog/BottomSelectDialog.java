/*
 * Shows a full-width selection dialog pinned to the bottom of the screen, with one text row per
 * option, a cancel row and an optional title. Rows come from one of two sources, chosen by the
 * constructor used: a name array sharing one index-aware DialogInterface listener, or an ordered
 * map of label to View listener. All views are built in onCreate, which runs on the first show, so
 * the title, cancel text and listeners must be set before then. show and dismiss do nothing when
 * the host is a destroyed BaseActivity, and for other hosts they print and swallow any exception.
 */
package com.garbera.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BottomSelectDialogConfirmListener;
import unnamed.BottomSelectDialogDismissListener;
import unnamed.BottomSelectDialogItemListener;

public class BottomSelectDialog extends Dialog {
	private String title;
	private String cancelMessage;
	/**
	 * Keeps rows in insertion order. Putting a repeated label replaces the earlier listener but
	 * keeps the label's first slot, so the label still yields one row.
	 */
	private LinkedHashMap<String, View.OnClickListener> itemMap = new LinkedHashMap<String, View.OnClickListener>();
	private Context context;

	private RelativeLayout rootLayout;
	private TextView titleView;
	private TextView cancelView;
	private View titleLine;
	private DialogInterface.OnClickListener itemClickListener;
	private String[] itemNames;
	private View.OnClickListener cancelListener;

	public BottomSelectDialog(Context context, String title, View.OnClickListener listener) {
		super(context, R.style.dialog);
		this.context = context;
		this.itemMap.clear();
		this.itemMap.put(title, listener);
	}

	/**
	 * Builds two rows in the given order. If title equals title2, only one row remains, bound to
	 * listenerBottom.
	 */
	public BottomSelectDialog(Context context, String title, View.OnClickListener listenerTop,
			String title2, View.OnClickListener listenerBottom) {
		super(context, R.style.dialog);
		this.context = context;
		this.itemMap.clear();
		this.itemMap.put(title, listenerTop);
		this.itemMap.put(title2, listenerBottom);
	}

	public BottomSelectDialog(Context context, LinkedHashMap<String, View.OnClickListener> itemMap) {
		super(context, R.style.dialog);
		this.context = context;
		// Keeps the caller's map object itself, so entries the caller adds before onCreate also
		// become rows.
		this.itemMap = itemMap;
	}

	/**
	 * In array mode each row click carries its array index, and the listener can be read back
	 * through getItemClickListener.
	 */
	public BottomSelectDialog(Context context, String[] itemNames, DialogInterface.OnClickListener listener) {
		super(context, R.style.dialog);
		this.context = context;
		this.itemNames = itemNames;
		this.itemClickListener = listener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must look up the views before bindListeners and refreshTexts use them.
		initViews();
		bindListeners();
		refreshTexts();
	}

	private void refreshTexts() {

		// A null or empty title hides both the title text and its divider line.
		if (title != null && !title.equals("")) {
			titleView.setVisibility(View.VISIBLE);
			titleLine.setVisibility(View.VISIBLE);
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
			titleLine.setVisibility(View.GONE);
		}

		// Without a cancel message, the cancel row keeps the text the layout gives it.
		if (cancelMessage != null && !cancelMessage.equals("")) {
			cancelView.setText(cancelMessage);
		}
	}

	private void initViews() {

		setContentView(R.layout.bottom_select_dialog);

		LinearLayout itemContainer = (LinearLayout) this.findViewById(R.id.ll_bottom_select_box);

		rootLayout = (RelativeLayout) this.findViewById(R.id.layout_root);
		titleView = (TextView) this.findViewById(R.id.dialog_bottom_title);
		cancelView = (TextView) findViewById(R.id.dialog_bottom_cancel);
		titleLine = findViewById(R.id.line_title);

		// Array mode is used only when the names are non-empty and a listener is set. Otherwise
		// the map is used, and for the array constructor the map stays empty, so a null listener
		// gives a dialog with no rows.
		if (itemNames != null && itemNames.length > 0 && itemClickListener != null) {

			for (int i = 0, length = itemNames.length; i < length; i++) {
				String itemName = itemNames[i];
				// The item is inflated with a null parent, so its root layout attributes are
				// dropped and the container's default params apply after addView.
				View itemBox =
						LayoutInflater.from(context).inflate(R.layout.bottom_select_item,
								null);
				TextView itemText = (TextView) itemBox.findViewById(R.id.tv_select_item);
				itemText.setText(itemName);
				// Each row gets a listener object built from this dialog and its index i.
				itemText.setOnClickListener(new BottomSelectDialogItemListener(this, i));

				itemContainer.addView(itemBox);
			}

		} else {

			for (Map.Entry<String, View.OnClickListener> item : itemMap.entrySet()) {
				View itemBox =
						LayoutInflater.from(context).inflate(R.layout.bottom_select_item,
								null);
				TextView itemText = (TextView) itemBox.findViewById(R.id.tv_select_item);
				itemText.setText(item.getKey());
				itemText.setOnClickListener(item.getValue());

				itemContainer.addView(itemBox);
			}
		}


		// Stretches the window to the full screen width, sizes its height to its content and pins
		// it to the bottom edge.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.width = DeviceUtils.getScreenWidth(context);
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setAttributes(layoutParams);
	}

	/**
	 * Only stores the listener, which getCancelListener exposes. The cancel row itself is wired in
	 * bindListeners.
	 */
	public void setCancleOnClickListener(View.OnClickListener onClickListener) {
		this.cancelListener = onClickListener;

	}

	private void bindListeners() {

		// The cancel row and the root layout each get a listener object built from this dialog.
		cancelView.setOnClickListener(new BottomSelectDialogConfirmListener(this));

		rootLayout.setOnClickListener(new BottomSelectDialogDismissListener(this));
	}


	public void setTitle(String title) {
		this.title = title;
	}

	public void setCancle_msg(String msg) {
		this.cancelMessage = msg;
	}

	/**
	 * These static accessors let code holding a dialog reach its private listeners.
	 */
	public static DialogInterface.OnClickListener getItemClickListener(BottomSelectDialog dialog) {
		return dialog.itemClickListener;
	}

	public static View.OnClickListener getCancelListener(BottomSelectDialog dialog) {
		return dialog.cancelListener;
	}

	// A destroyed BaseActivity host must not show the dialog
	@Override
	public void show() {
		if (context != null && context instanceof BaseActivity) {
			if (!((BaseActivity) context).isDestory()) {
				super.show();
			}
		}else{
			// For any other non-null host, a failing super.show is printed and swallowed; a null
			// context shows nothing.
			try {
				if (context != null) {
					super.show();
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void dismiss() {
		// Uses the same guard as show: a destroyed BaseActivity host skips the dismiss.
		if (context != null && context instanceof BaseActivity) {
			if (!((BaseActivity) context).isDestory()) {
				super.dismiss();
			}
		}else{
			try {
				if (context != null) {
					super.dismiss();
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}

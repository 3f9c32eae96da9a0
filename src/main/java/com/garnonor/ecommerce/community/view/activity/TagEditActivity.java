/*
 * Edits one tag's brand, product, currency, price and free text, starting from a TagItem extra or
 * from an empty TagItem. Brand, product and currency are set through request codes 1 to 3, whose
 * results write the value extra into both tagItem and the matching view. Price and free text are
 * typed directly. Each field has a clear icon and a text watcher tied to its underline view, and
 * the separate listener classes work on this activity through its public fields.
 */
package com.garnonor.ecommerce.community.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.camera.model.TagItem;
import com.garbera.framework.widget.dialog.TwoBtnDialog;
import com.garnonor.ecommerce.R;

import unnamed.TagEditActionClickListener;
import unnamed.TagEditClearClickListener;
import unnamed.TagEditCloseClickListener;
import unnamed.TagEditDismissClickListener;
import unnamed.TagEditFocusActionListener;
import unnamed.TagEditKeyboardActionListener;
import unnamed.TagEditTextWatcher;

public class TagEditActivity extends BaseActivity {

	/**
	 * Public so the listener and watcher classes built with this activity can read and change
	 * these views.
	 */
	public TextView brandView;
	private ImageView brandClear;
	public TextView productView;
	private ImageView productClear;
	public TextView currencyView;
	private ImageView currencyClear;
	public EditText priceEdit;
	private ImageView priceClear;
	public EditText definedEdit;
	private ImageView definedClear;

	public Button submitButton;
	private Button cancelButton;

	public TagItem tagItem;

	/**
	 * Decides in onBackPressed whether a discard confirmation is shown; when false, back finishes
	 * at once. Nothing in this class sets it.
	 */
	public boolean modified = false;
	public TwoBtnDialog discardDialog;

	@Override
	public int getLayoutId() {
		return R.layout.activity_tag_edit2;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the window already carries the blur flag when the base
		// class runs its setup.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
				WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initComponents() {
		brandView = findView(R.id.tv_brand);
		brandClear = findView(R.id.iv_brand_clear);
		productView = findView(R.id.tv_product);
		productClear = findView(R.id.iv_product_clear);
		currencyView = findView(R.id.tv_currency);
		currencyClear = findView(R.id.iv_currency_clear);
		priceEdit = findView(R.id.et_price);
		priceClear = findView(R.id.iv_price_clear);
		definedEdit = findView(R.id.et_defined);
		definedClear = findView(R.id.iv_defined_clear);

		submitButton = findView(R.id.btn_submit);
		cancelButton = findView(R.id.btn_cancel);

		// Codes 1 to 3 are the same numbers handled as request codes in onActivityResult. Codes 7
		// and 8 go to the submit and cancel buttons.
		brandView.setOnClickListener(createClickListener(1));
		productView.setOnClickListener(createClickListener(2));
		currencyView.setOnClickListener(createClickListener(3));
		submitButton.setOnClickListener(createClickListener(7));
		cancelButton.setOnClickListener(createClickListener(8));
		mTitleBar.hideTitleBar();

		// Every field gets its own clear listener, and the text watchers below also receive the
		// field's underline view.
		brandClear.setOnClickListener(createClearListener(brandView));
		productClear.setOnClickListener(createClearListener(productView));
		currencyClear.setOnClickListener(createClearListener(currencyView));
		priceClear.setOnClickListener(createClearListener(priceEdit));
		definedClear.setOnClickListener(createClearListener(definedEdit));

		brandView.addTextChangedListener(
				createTextWatcher(findView(R.id.ll_brand), brandView, brandClear));
		productView.addTextChangedListener(
				createTextWatcher(findView(R.id.ll_product), productView, productClear));
		currencyView.addTextChangedListener(
				createTextWatcher(findView(R.id.ll_currency), currencyView, currencyClear));
		priceEdit.addTextChangedListener(
				createTextWatcher(findView(R.id.ll_price), priceEdit, priceClear));
		definedEdit.addTextChangedListener(
				createTextWatcher(findView(R.id.ll_defined), definedEdit, definedClear));

		priceEdit.setOnEditorActionListener(new TagEditFocusActionListener(this));
		definedEdit.setOnEditorActionListener(new TagEditKeyboardActionListener(this));
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			tagItem = intent.getParcelableExtra("TagItem");
			if (tagItem != null) {
				brandView.setText(tagItem.getBrand());
				productView.setText(tagItem.getProduct());
				currencyView.setText(tagItem.getCurrency());

				String price = tagItem.getPrice();
				priceEdit.setText(price);
				// Moves the cursor to the end of the loaded text. This is skipped for null, which
				// has no length to use.
				if (price != null) {
					priceEdit.setSelection(price.length());
				}
				String defined = tagItem.getDefined();
				definedEdit.setText(defined);
				if (defined != null) {
					definedEdit.setSelection(defined.length());
				}
			}
		}
		// After this point tagItem is never null, which onActivityResult relies on when storing
		// picked values.
		if (tagItem == null) {
			tagItem = new TagItem();
		}
	}

	private View.OnClickListener createClickListener(final int code) {
		return new TagEditActionClickListener(this, code);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode == RESULT_OK) {
			// The picker returns its choice in the value extra. Setting both tagItem and the view
			// keeps the model and the screen in step.
			String value = intent.getStringExtra("value");
			switch (requestCode) {
				case 1:
					tagItem.setBrand(value);
					brandView.setText(value);
					break;
				case 2:
					tagItem.setProduct(value);
					productView.setText(value);
					break;
				case 3:
					tagItem.setCurrency(value);
					currencyView.setText(value);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (modified) {
			discardDialog = new TwoBtnDialog(mActivity, new TagEditDismissClickListener(this), new TagEditCloseClickListener(this));
			discardDialog.setMessage("确定放弃标签?");
			discardDialog.show();
		} else {
			finish();
		}
	}

	private TextWatcher createTextWatcher(final View underline, final TextView textView,
			final ImageView clear) {
		return new TagEditTextWatcher(this, textView, clear, underline);
	}

	private View.OnClickListener createClearListener(final TextView textView) {
		return new TagEditClearClickListener(this, textView);
	}
}

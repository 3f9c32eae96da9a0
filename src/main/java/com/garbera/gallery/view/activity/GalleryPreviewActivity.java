/*
 * Shows the images passed in the intent in a ViewPager, starting at a given position, with a
 * select button and a "选择n/max" label for the current image. onCreate reads the extras before
 * building the pager because setupViewPager needs the list and the start position. Page changes
 * and select clicks go to PreviewPageChangeListener and PreviewSelectClickListener, which reach
 * the current image, button, label and selected count through the public accessors.
 */
package com.garbera.gallery.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.gallery.R;
import com.garbera.gallery.model.CustomGallery;
import com.garbera.gallery.model.SelectType;
import com.garbera.gallery.view.adapter.GalleryPreviewAdapter;

import java.util.ArrayList;

import unnamed.PreviewPageChangeListener;
import unnamed.PreviewSelectClickListener;

public class GalleryPreviewActivity extends BaseActivity implements
		 View.OnClickListener {
	private ViewPager viewPager;
	/**
	 * Replaced in readExtras by the list sent as "allGallery"; setupViewPager and getSelected read
	 * that list.
	 */
	private ArrayList<CustomGallery> galleries = new ArrayList<CustomGallery>();
	private GalleryPreviewAdapter adapter;
	/**
	 * 3 unless the caller sends "max".
	 */
	private int maxCount = 3;
	private int position;
	private int selectedCount = 0;
	private Button selectButton;
	private TextView selectedCountText;
	private int spareIndex = 0;
	private CustomGallery currentGallery;
	private  SelectType selectType;

	public Context getPreviewContext() { return mContext; }
	public ArrayList<CustomGallery> getGalleries() { return galleries; }
	public int getPosition() { return position; }
	public void setPosition(int position) { this.position = position; }
	public CustomGallery getCurrentGallery() { return currentGallery; }
	public void setCurrentGallery(CustomGallery gallery) { currentGallery = gallery; }
	public Button getSelectButton() { return selectButton; }
	public TextView getSelectedCountText() { return selectedCountText; }
	public int getSelectedCount() { return selectedCount; }
	public void incrementSelectedCount() { selectedCount++; }
	public void decrementSelectedCount() { selectedCount--; }
	public int getMaxCount() { return maxCount; }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readExtras();
		updateNetErrorView();
		setupViewPager();
	}

	private void readExtras() {

		galleries = (ArrayList<CustomGallery>) getIntent()
				.getSerializableExtra("allGallery");
		position = getIntent().getIntExtra("position", 0);
		// A negative position is clamped to 0, so the pager and galleries.get start at the first
		// image.
		if (position < 0) {
			position = 0;
		}
		// The starting count comes from the caller, e.g. "numSelected" 2 with "max" 4 makes the
		// label "选择2/4".
		selectedCount = getIntent().getIntExtra("numSelected", 0);
		maxCount = getIntent().getIntExtra("max", 3);
		selectType=(SelectType) getIntent().getSerializableExtra("SelectType");

	}

	private void updateNetErrorView() {

	}


	private void setupViewPager() {
		viewPager = (ViewPager) findViewById(R.id.image_viewer_pager);
		adapter = new GalleryPreviewAdapter(mActivity, galleries);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(position);
		viewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
		// currentGallery starts as the image at position and is replaced through
		// setCurrentGallery.
		currentGallery = galleries.get(position);
		selectedCountText = (TextView) findViewById(R.id.tv_select);
		selectButton = (Button) findViewById(R.id.btn_gallery_pre_select);
		boolean isSelected = currentGallery.isSeleted;

		// The button state mirrors whether the first shown image is already selected.
		selectButton.setSelected(isSelected);
		selectedCountText.setText("选择" + selectedCount + "/" + maxCount);
		selectButton.setOnClickListener(new PreviewSelectClickListener(this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_gallery_preview;
	}


	@Override
	public void onClick(View v) {
		// Any click routed here closes the preview the same way as the back key.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		finish();
		// Called straight after finish so the fade animations apply to this close.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

	}

	/**
	 * Lists the selected images in pager order.
	 */
	public ArrayList<CustomGallery> getSelected() {
		ArrayList<CustomGallery> selecteds = new ArrayList<CustomGallery>();
		for (int i = 0; i < galleries.size(); i++) {
			if (galleries.get(i).isSeleted) {
				selecteds.add(galleries.get(i));
			}
		}
		return selecteds;
	}

}

/*
 * Shows the image named by the "imgPath" extra in a CropImageView locked to a square crop; the
 * cancel and crop buttons are handled by CropCancelClickListener and CropConfirmClickListener,
 * which reach the view through getCropImageView.
 */
package com.garbera.gallery.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;

import com.edmodo.cropper.CropImageView;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.gallery.R;

import java.io.IOException;

import unnamed.CropCancelClickListener;
import unnamed.CropConfirmClickListener;

/**
 * 图片截取
 * 
 */
public class ImageCropperActivity extends BaseActivity  {
	private CropImageView cropImageView;
	public CropImageView getCropImageView() { return cropImageView; }
	@Override
	public int getLayoutId() {
		return R.layout.activity_cropper;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cropImageView = (CropImageView) findViewById(R.id.CropImageView);
		Button cancel = (Button) findViewById(R.id.Button_cancel);
		Button crop = (Button) findViewById(R.id.Button_crop);

		// Listeners and ratio are set before the intent check, so they are in place even when no
		// image is loaded.
		cancel.setOnClickListener(new CropCancelClickListener(this));
		crop.setOnClickListener(new CropConfirmClickListener(this));

		// 固定1:1的裁剪比例
		 cropImageView.setFixedAspectRatio(true);
		 cropImageView.setAspectRatio(100,100);


		Intent intent = getIntent();
		// Without an intent or an "imgPath" string, the view stays empty.
		if (intent == null || intent.getStringExtra("imgPath") == null)
			return;
		Uri uri = Uri.parse(intent.getStringExtra("imgPath"));
		Bitmap value = null;
		try {
			value = MediaStore.Images.Media
					.getBitmap(this.getContentResolver(), uri);

			cropImageView.setImageBitmap(value);

		} catch (IOException e) {
			// An IOException is logged, and the view then stays empty.
			e.printStackTrace();
		}

	}


}

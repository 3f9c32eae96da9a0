package com.garbera.camera.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.edmodo.cropper.CropImageView;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.camera.CameraManager;
import com.garbera.camera.util.ImageUtils;
import com.garbera.camera.util.TimeUtils;
import com.garbera.gallery.R;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * Crops the photo given as the Intent data to a square, saves the crop in the cache folder and
 * returns its file Uri as the result data (request 6709 from CameraManager and
 * MyGalleryActivity). Cancel returns RESULT_CANCELED.
 */
public class CropPhotoActivity extends BaseActivity implements View.OnClickListener {
	/** Side in pixels that the photo is loaded within before cropping. */
	private static final int LOAD_SIZE = 1080;
	private CropImageView cropImageView;

	@Override
	public int getLayoutId() {
		return R.layout.activity_crop_photo;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTitleBar.hideTitleBar();
		CameraManager.getInst().addActivity(this);
		cropImageView = (CropImageView) findViewById(R.id.CropImageView);
		cropImageView.setFixedAspectRatio(true);
		cropImageView.setAspectRatio(1, 1);
		findViewById(R.id.Button_cancel).setOnClickListener(this);
		findViewById(R.id.Button_crop).setOnClickListener(this);
		Bitmap bitmap = ImageUtils.loadImage(this, getIntent().getData(), LOAD_SIZE, LOAD_SIZE, true);
		if (bitmap == null) {
			ToastUtils.showShort(mContext, "您选择的图片不存在！");
			finish();
			return;
		}
		cropImageView.setImageBitmap(bitmap);
	}

	@Override
	public void onDestroy() {
		CameraManager.getInst().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.Button_crop) {
			try {
				String path = ImageUtils.saveToFile(getCacheDir() + "/croppedcache/"
						+ TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss") + ".jpg", false, cropImageView.getCroppedImage());
				setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		finish();
	}
}

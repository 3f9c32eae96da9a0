package com.garbera.camera.view.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.camera.CameraManager;
import com.garbera.camera.util.TimeUtils;
import com.garbera.gallery.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Shows the back camera's preview. The shutter saves the JPEG the camera hands back in the cache
 * folder and returns its file Uri as the result data (CameraManager asks with request 33); closing
 * returns RESULT_CANCELED.
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback,
		Camera.PictureCallback {
	private Camera camera;
	private SurfaceHolder holder;
	private boolean surfaceReady;

	@Override
	public int getLayoutId() {
		return R.layout.activity_camera;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTitleBar.hideTitleBar();
		CameraManager.getInst().addActivity(this);
		holder = ((SurfaceView) findViewById(R.id.camera_surface)).getHolder();
		holder.addCallback(this);
		findViewById(R.id.camera_take).setOnClickListener(this);
		findViewById(R.id.camera_close).setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		camera = Camera.open();
		startPreview();
	}

	@Override
	public void onPause() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		CameraManager.getInst().removeActivity(this);
		super.onDestroy();
	}

	/** Runs once both the camera is open and the surface exists, whichever comes last. */
	private void startPreview() {
		if (camera != null && surfaceReady) {
			try {
				camera.setDisplayOrientation(90);
				camera.setPreviewDisplay(holder);
				camera.startPreview();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		surfaceReady = true;
		startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		surfaceReady = false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.camera_take) {
			// One shot per screen: the button stays off until the picture has been handled.
			v.setEnabled(false);
			camera.takePicture(null, null, this);
		} else {
			finish();
		}
	}

	@Override
	public void onPictureTaken(byte[] data, Camera c) {
		File file = new File(getCacheDir(), "camera/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss") + ".jpg");
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		finish();
	}
}

/*
 * Process-wide singleton that opens the camera screen, decides whether a chosen photo needs
 * cropping, and tracks activities. Activities registered through addActivity are finished together
 * in close, which then empties the stack.
 */
package com.garbera.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garbera.camera.model.PhotoItem;
import com.garbera.camera.util.ImageUtils;
import com.garbera.camera.view.activity.CameraActivity;
import com.garbera.camera.view.activity.CropPhotoActivity;

import java.util.Stack;

public class CameraManager {
	private static CameraManager instance;
	private Stack<Activity> activities = new Stack<Activity>();

	public static CameraManager getInst() {
		if(instance==null) {
			synchronized (CameraManager.class) {
				if(instance==null) {
					instance = new CameraManager();
				}
			}
		}
		return instance;
	}
	
	public void openCamera(Activity activity) {
		Intent intent = new Intent(activity,CameraActivity.class);
		// Request code 33 returns in the caller's onActivityResult.
		activity.startActivityForResult(intent,33);
	}
	
	public boolean IsNeedCrop(Activity activity,PhotoItem photoItem) {
		Uri mPath;
		if(photoItem.getImageUri().startsWith("file:")) {
			mPath= Uri.parse(photoItem.getImageUri());
		} else {
			mPath = Uri.parse("file://" + photoItem.getImageUri());
		}	
		// Square images return false and start nothing. Other images open the crop screen with
		// request code 6709 and return true.
		if(ImageUtils.isSquare(mPath.getPath())) {
			return false;
		} else {
			Intent it = new Intent(activity, CropPhotoActivity.class);
			it.setData(mPath);
			activity.startActivityForResult(it, 6709);		
			return true;
		}
	}
	
	public void close() {
		for(Activity a:activities) {
			// Each finish has its own try, so one failure doesn't stop the others from closing.
			try {
				a.finish();
			}
			catch(Exception e) {
				
			}
		}
		activities.clear();
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}
	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}
}

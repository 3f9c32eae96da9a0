/*
 * Delivers the finished crop on the looper it was built with. Any message, whatever its content,
 * sets RESULT_OK with the FeedItem under the "data" extra, finishes the SaveCropRunnable's
 * activity and closes the CameraManager instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garbera.camera.CameraManager;
import com.garbera.camera.model.FeedItem;

class ResultHandler extends Handler
{
	final SaveCropRunnable runner;
	final FeedItem feedItem;

	ResultHandler(SaveCropRunnable runnable, Looper looper, FeedItem item)
	{
		super(looper);
		this.runner = runnable;
		this.feedItem = item;
	}

	@Override
	public void handleMessage(Message msg)
	{
		Intent intent = new Intent();
		intent.putExtra("data", feedItem);
		// The result must be set before finish, since a result set after finishing does not reach
		// the caller.
		runner.activity.setResult(Activity.RESULT_OK, intent);
		runner.activity.finish();
		CameraManager.getInst().close();
	}
}

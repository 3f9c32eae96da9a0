/*
 * On a confirmed single tap, places a tag point at the overlay's last touch position, but only
 * while step two (radioSecond) is checked. It moves and shows the pending label, clears the
 * editing label so that a new tag is being created, and opens TagEditActivity for a result. The
 * reply comes back to the activity under request code 8080.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.imagezoom.ImageViewTouch.OnImageViewTouchSingleTapListener;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;
import com.garnonor.ecommerce.community.view.activity.TagEditActivity;

public class SingleTapListener implements OnImageViewTouchSingleTapListener
{
	final PhotoProcessActivity activity;

	public SingleTapListener(PhotoProcessActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSingleTapConfirmed()
	{
		// 只有在step2时才绘制白点
		if(activity.radioSecond.isChecked())
		{
			Log.e(PhotoProcessActivity.getClassNameOf(activity), "SingleTap:" + PhotoProcessActivity.getOverlayView(activity).getmLastMotionScrollX() + "," + PhotoProcessActivity.getOverlayView(activity).getmLastMotionScrollY());
			PhotoProcessActivity.getPendingLabel(activity).setPointAt(PhotoProcessActivity.getOverlayView(activity).getmLastMotionScrollX(), PhotoProcessActivity.getOverlayView(activity).getmLastMotionScrollY());
			PhotoProcessActivity.getPendingLabel(activity).setVisibility(View.VISIBLE);
			// Setting the editing label to null marks this as a new label rather than an edit of
			// an existing one.
			PhotoProcessActivity.setEditingLabel(activity, null);
			Intent newPhotoIntent = new Intent(activity, TagEditActivity.class);
			activity.startActivityForResult(newPhotoIntent, 8080);
			// postInvalidate schedules a redraw so that the newly placed pending label appears.
			activity.imageContainer.postInvalidate();
		}
	}
}

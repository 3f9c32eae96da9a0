/*
 * Receives drawable events from the photo overlay on behalf of PhotoProcessActivity. The move,
 * focus change, down and highlight click callbacks have empty bodies. A label click is only
 * compared with the activity's pending label.
 */
package unnamed;

import com.garbera.camera.view.widget.AnimateLabelView;
import com.garbera.camera.view.widget.MyHighlightView;
import com.garbera.camera.view.widget.MyImageViewDrawableOverlay.OnDrawableEventListener;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;

public class OverlayEventListener implements OnDrawableEventListener
{
	final PhotoProcessActivity activity;

	public OverlayEventListener(PhotoProcessActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onMove(MyHighlightView view)
	{
	}

	@Override
	public void onFocusChange(MyHighlightView newFocus, MyHighlightView oldFocus)
	{
	}

	@Override
	public void onDown(MyHighlightView view)
	{
	}

	/**
	 * Highlight clicks are ignored; only the AnimateLabelView overload below reads its argument.
	 */
	@Override
	public void onClick(MyHighlightView view)
	{
	}

	@Override
	public void onClick(AnimateLabelView view)
	{
		if(view.equals(PhotoProcessActivity.getPendingLabel(activity)))
		{
		}
	}
}

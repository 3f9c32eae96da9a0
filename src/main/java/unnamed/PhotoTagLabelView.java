/*
 * AnimateLabelView subclass that holds a PhotoProcessActivity and overrides the text-click and
 * dot-long-click hooks with empty bodies, so those gestures on this label trigger nothing here.
 */
package unnamed;

import android.content.Context;

import com.garbera.camera.model.TagItem;
import com.garbera.camera.view.widget.AnimateLabelView;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;

public class PhotoTagLabelView extends AnimateLabelView
{
	final PhotoProcessActivity activity;

	public PhotoTagLabelView(PhotoProcessActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public void OnTextClick(AnimateLabelView selectedLable, String text, TagItem item)
	{
	}

	@Override
	public void OnDotLongClick(AnimateLabelView selectedLable, TagItem item)
	{
	}
}

/*
 * Adapter for the sticker thumbnail strip. Each item must be an Addon, and its getId is used
 * directly as the drawable resource id shown in the row's SimpleDraweeView.
 */
package unnamed;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.camera.model.Addon;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;

import java.util.List;
import com.garnonor.ecommerce.R;

public class PhotoAddonAdapter extends MyBaseAdapter {
	final PhotoProcessActivity activity;

	public PhotoAddonAdapter(PhotoProcessActivity activity, Context context,
			List items, int layoutResId) {
		super(context, items, layoutResId);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Object item) {
		// Items come from a raw list; any element that is not an Addon throws ClassCastException
		// here.
		Addon addon = (Addon) item;
		SimpleDraweeView image = (SimpleDraweeView) helper
				.getView(R.id.sticker_item);

		// An aspect ratio of 1 makes each thumbnail as tall as it is wide.
		image.setAspectRatio(1.0F);
		image.setImageResource(addon.getId());
	}
}

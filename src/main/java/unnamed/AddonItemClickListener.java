/*
 * Handles a tap on a sticker thumbnail. The previous thumbnail loses its highlight, the overlay is
 * cleared, and the tapped addon is placed as the only sticker. Selection state lives in
 * PhotoProcessActivity and is shared with StickerRemoveCallback, which clears it when the sticker
 * is removed.
 */
package unnamed;

import android.view.View;

import com.garbera.camera.model.Addon;
import com.garbera.camera.util.EffectUtil;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;

import it.sephiroth.android.library.widget.AdapterView;
import com.garnonor.ecommerce.R;

public class AddonItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoProcessActivity activity;

	public AddonItemClickListener(PhotoProcessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		if (PhotoProcessActivity.getSelectedView(this.activity) != null) {
			PhotoProcessActivity.getSelectedView(this.activity)
					.setBackgroundResource(R.drawable.sticker_unselected);
		}

		// position indexes EffectUtil.addonList directly, so the thumbnail list must show the
		// addons in that same order.
		Addon item = EffectUtil.addonList.get(position);

		// Clearing first keeps at most one sticker on the overlay at a time.
		EffectUtil.removeAllStickerImage(PhotoProcessActivity
				.getOverlayView(this.activity));
		view.setBackgroundResource(R.drawable.sticker_selected);
		PhotoProcessActivity.setSelectedView(this.activity, view);
		EffectUtil.addStickerImage(
				PhotoProcessActivity.getOverlayView(this.activity),
				this.activity, item, new StickerRemoveCallback(this));
	}
}

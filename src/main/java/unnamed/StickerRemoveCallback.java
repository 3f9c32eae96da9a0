/*
 * Callback that AddonItemClickListener attaches to each sticker it places. When the sticker is
 * removed, the highlighted thumbnail goes back to the unselected background and the selection is
 * cleared.
 */
package unnamed;

import android.view.View;

import com.garbera.camera.model.Addon;
import com.garbera.camera.util.EffectUtil;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;
import com.garnonor.ecommerce.R;

class StickerRemoveCallback implements EffectUtil.StickerCallback {
	final AddonItemClickListener owner;

	StickerRemoveCallback(AddonItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onRemoveSticker(Addon addon) {
		if (PhotoProcessActivity.getSelectedView(this.owner.activity) != null) {
			PhotoProcessActivity
					.getSelectedView(this.owner.activity)
					.setBackgroundResource(
							R.drawable.sticker_unselected);
			// Once the selection is cleared, the null checks here and in AddonItemClickListener
			// skip the background reset.
			PhotoProcessActivity.setSelectedView(this.owner.activity,
					(View) null);
		}
	}
}

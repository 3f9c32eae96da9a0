/*
 * Click listener that GoodsRefSwipeAdapter sets on each row's swipe surface; it holds that
 * adapter.
 */
package unnamed;

import android.view.View;

class SwipeSurfaceClickListener implements View.OnClickListener {
	final GoodsRefSwipeAdapter adapter;

	SwipeSurfaceClickListener(GoodsRefSwipeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
	}
}

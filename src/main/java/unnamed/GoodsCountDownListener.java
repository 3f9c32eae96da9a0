/*
 * ActivityGoodsAdapter attaches this listener to each running countdown; neither the end callback
 * nor the tick callback acts on anything.
 */
package unnamed;

import com.garnonor.framework.widget.TimeDownTextView.ICountDownListner;

class GoodsCountDownListener implements ICountDownListner {

    final ActivityGoodsAdapter adapter;

    GoodsCountDownListener(ActivityGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void timeEnd() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}

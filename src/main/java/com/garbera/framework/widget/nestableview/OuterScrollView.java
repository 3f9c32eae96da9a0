/*
 * Two-page vertical pager built on ScrollView. Its single LinearLayout child holds two pages, and
 * on the first measure each is sized to the screen height. On release it snaps to offset 0 or to
 * one screen height, and a drag of a fifth of the screen is needed to switch pages. atTop records
 * which page it last settled on, and any layout change returns it to the first page.
 */
package com.garbera.framework.widget.nestableview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.garbera.framework.widget.nestableview.ysnow.YsnowScrollView;
import com.garbera.framework.widget.nestableview.ysnow.YsnowScrollViewPageOne;

public class OuterScrollView extends ScrollView{
    private YsnowScrollViewPageOne pageOne;
    private YsnowScrollView pageTwo;
    private boolean sized = false;
    /**
     * True while the first page is the settled one; decides which threshold rule a release uses.
     */
    private boolean atTop = true;

    /**
     * Display height in pixels, read once in the constructor; page heights and both snap offsets
     * use it.
     */
    private int screenHeight;

    public OuterScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
    }

    public OuterScrollView(Context context) {
        this(context, null);

    }

    public OuterScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Page heights are set once, before the first measure. The casts require a LinearLayout
        // child whose first two children are those page types.
        if (!sized) {

            LinearLayout wrapper = (LinearLayout) getChildAt(0);

            pageOne = (YsnowScrollViewPageOne)wrapper.getChildAt(0);
            pageTwo = (YsnowScrollView) wrapper.getChildAt(1);

            pageOne.getLayoutParams().height = screenHeight;
            pageTwo.getLayoutParams().height = screenHeight;
            sized = true;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // A changed layout resets to the first page so that the offset and atTop agree.
        if (changed) {
            this.scrollTo(0, 0);
            atTop = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:

                final int scrollPosition = this.getScrollY();
                // Example: on a 2000px screen target is 400.
                final int target = screenHeight/5;

                if (atTop) { //第一屏

                    // From page one, a drag of 400 or less snaps back to 0, and a longer one moves
                    // to page two.
                    if (scrollPosition <= target) {
                        this.smoothScrollTo(0, 0);
                    } else {

                        this.smoothScrollTo(0, screenHeight);
                        this.setFocusable(false);
                        atTop = false;
                    }
                } else {

                    // From page two, an offset of 1600 or less, a pull of at least 400, returns to
                    // page one.
                    if ((screenHeight - scrollPosition) >= target) {
                        this.smoothScrollTo(0, 0);
                        atTop = true;
                    } else {

                        this.smoothScrollTo(0, screenHeight);
                    }
                }

                // The release is not passed to ScrollView, so only the snap above moves the view.
                result = true;
                break;
            default:
                result = super.onTouchEvent(ev);
        }

        return result;
    }



}

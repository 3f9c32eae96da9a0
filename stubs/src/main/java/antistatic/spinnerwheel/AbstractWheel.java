// Stand-in for android-spinnerwheel's wheel: a vertical wheel showing the current item and two on each side; a drag moves it by the items dragged, a tap selects the tapped item; each change is reported to the changing listeners.
package antistatic.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

/**
 * Unlike the library's abstract, View-based wheel, this is a concrete LinearLayout that rebuilds
 * its child views on each change, with no scroll animation or cyclic mode.
 */
public class AbstractWheel extends LinearLayout {

    private static final int SIDE_ITEMS = 2;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private float downY;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // New items start again from the first one.
            currentItem = 0;
            showItems();
        }
    };

    public AbstractWheel(Context context) {
        this(context, null);
    }

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        currentItem = 0;
        showItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Clamps an out-of-range index, so 7 with 5 items gives 4; the library wheel ignores such
        // an index unless it is cyclic.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            showItems();
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private void showItems() {
        removeAllViews();
        int first = Math.max(0, currentItem - SIDE_ITEMS);
        for (int i = first; adapter != null && i < adapter.getItemsCount() && i <= currentItem + SIDE_ITEMS; i++) {
            View item = adapter.getItem(i, null, this);
            item.setAlpha(i == currentItem ? 1f : 0.4f);
            item.setTag(i);
            addView(item);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            int itemHeight = Math.max(1, getHeight() / getChildCount());
            int steps = Math.round((downY - event.getY()) / itemHeight);
            if (steps != 0) {
                setCurrentItem(currentItem + steps);
            } else {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                        setCurrentItem((Integer) child.getTag());
                    }
                }
            }
        }
        return true;
    }
}

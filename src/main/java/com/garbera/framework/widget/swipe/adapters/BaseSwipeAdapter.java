/*
 * getView reuses convertView or asks generateView for a new row, finds its SwipeLayout by id,
 * records the position that layout now shows, then lets fillValues bind the row. The adapter
 * listens to each layout it has seen; in Single mode onOpen closes every other recorded layout
 * that is not closed. closeItem closes whichever layouts are recorded at a position.
 */
package com.garbera.framework.widget.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garbera.framework.widget.swipe.SwipeLayout;
import com.garbera.framework.widget.swipe.util.Attributes;

import java.util.HashMap;
import java.util.Map;

/**
 * List adapter whose rows hold a SwipeLayout. Rows are made in generateView and bound in
 * fillValues; in Single mode opening one row closes the others.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter implements SwipeLayout.SwipeListener {
    private Attributes.Mode mode = Attributes.Mode.Single;
    /**
     * One entry per layout object, holding the position it was last bound to, so a recycled row
     * updates its entry instead of adding one.
     */
    private final Map<SwipeLayout, Integer> positions = new HashMap<SwipeLayout, Integer>();

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView == null ? generateView(position, parent) : convertView;
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
        if (swipeLayout != null) {
            // Registers the adapter only on the first sight of a layout, so a recycled row does
            // not get it in its listener list twice.
            if (!positions.containsKey(swipeLayout)) {
                swipeLayout.addSwipeListener(this);
            }
            positions.put(swipeLayout, position);
        }
        fillValues(position, view);
        return view;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }

    public void closeItem(int position) {
        for (Map.Entry<SwipeLayout, Integer> entry : positions.entrySet()) {
            // The stored Integer is unboxed and compared by value; a layout since rebound to
            // another position no longer matches.
            if (entry.getValue() == position) {
                entry.getKey().close();
            }
        }
    }

    @Override
    public void onOpen(SwipeLayout layout) {
        if (mode == Attributes.Mode.Single) {
            for (SwipeLayout other : positions.keySet()) {
                // Rows in Middle count as not closed, so a row being dragged also closes.
                if (other != layout && other.getOpenStatus() != SwipeLayout.Status.Close) {
                    other.close();
                }
            }
        }
    }
}

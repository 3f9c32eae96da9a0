package com.garbera.framework.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid that can hold full-width header and footer rows above and below its items. Item clicks
 * report the position in the grid's own adapter, not counting header cells.
 */
public class CSGridView extends GridView {
    private final List<View> headers = new ArrayList<View>();
    private final List<View> footers = new ArrayList<View>();
    /**
     * Set from GridView's constructor through setNumColumns, so it has no initializer.
     */
    private int columns;

    public CSGridView(Context context) {
        super(context);
    }

    public CSGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Headers must be added before setAdapter.
     */
    public void addHeaderView(View view) {
        headers.add(new FullWidthLayout(view));
    }

    public void addFooterView(View view) {
        footers.add(new FullWidthLayout(view));
    }

    @Override
    public void setNumColumns(int numColumns) {
        columns = numColumns;
        super.setNumColumns(numColumns);
    }

    private int columnCount() {
        return Math.max(1, columns);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null || headers.isEmpty() && footers.isEmpty() ? adapter : new HeaderFooterAdapter(adapter));
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new ItemClickListener(listener));
    }

    /**
     * Passes clicks on items on, with header cells taken off the position.
     */
    private class ItemClickListener implements OnItemClickListener {
        private final OnItemClickListener listener;

        ItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderFooterAdapter) {
                position -= headers.size() * columnCount();
                if (position < 0 || position >= ((HeaderFooterAdapter) adapter).adapter.getCount()) {
                    return;
                }
            }
            listener.onItemClick(parent, view, position, id);
        }
    }

    /**
     * Holds a header or footer and measures it across the whole grid width.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(View child) {
            super(CSGridView.this.getContext());
            addView(child);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = CSGridView.this.getMeasuredWidth() - CSGridView.this.getPaddingLeft() - CSGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * An empty cell as high as the first cell of its row. GridView starts the next row below the
     * last cell of a row, so an empty cell of no height would lay the next row over this one.
     */
    private class RowFiller extends View {
        private final View first;

        RowFiller(View first) {
            super(CSGridView.this.getContext());
            this.first = first;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), first.getMeasuredHeight());
        }
    }

    /**
     * Each header and footer fills a whole row: its first cell shows it, the other cells are empty.
     * The last row of items is padded with empty cells so the footers start a new row.
     */
    private class HeaderFooterAdapter implements WrapperListAdapter {
        final ListAdapter adapter;
        /** The first cell of the row being made; GridView makes each row's cells left to right. */
        private View rowStart;

        HeaderFooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        private int headerCells() {
            return headers.size() * columnCount();
        }

        private int itemCells() {
            int count = adapter.getCount();
            return count + (columnCount() - count % columnCount()) % columnCount();
        }

        /**
         * The position in the wrapped adapter, or -1 for a header, footer or empty cell.
         */
        private int itemPosition(int position) {
            int item = position - headerCells();
            return item >= 0 && item < adapter.getCount() ? item : -1;
        }

        @Override
        public int getCount() {
            return headerCells() + itemCells() + footers.size() * columnCount();
        }

        @Override
        public Object getItem(int position) {
            int item = itemPosition(position);
            return item < 0 ? null : adapter.getItem(item);
        }

        @Override
        public long getItemId(int position) {
            int item = itemPosition(position);
            return item < 0 ? -1 : adapter.getItemId(item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int item = itemPosition(position);
            View view;
            if (item >= 0) {
                view = adapter.getView(item, convertView, parent);
            } else if (position % columnCount() != 0) {
                view = new RowFiller(rowStart);
            } else if (position < headerCells()) {
                view = headers.get(position / columnCount());
            } else {
                view = footers.get((position - headerCells() - itemCells()) / columnCount());
            }
            if (position % columnCount() == 0) {
                rowStart = view;
            }
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            int item = itemPosition(position);
            return item < 0 ? AdapterView.ITEM_VIEW_TYPE_IGNORE : adapter.getItemViewType(item);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean isEmpty() {
            return getCount() == 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int item = itemPosition(position);
            return item >= 0 && adapter.isEnabled(item);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }
    }
}

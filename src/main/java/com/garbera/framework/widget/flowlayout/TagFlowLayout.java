/*
 * Lays out selectable tags from a TagAdapter, wrapping each adapter view in a TagView container
 * whose checked and enabled state the inner view mirrors. A tap is located by saving the ACTION_UP
 * event in onTouchEvent and hit-testing it in performClick. performClick then toggles the
 * selection under the max-select rule and fires the listeners. Selected positions are kept in a
 * set that follows the checked containers, are reloaded from the adapter's preset positions
 * whenever the tags are rebuilt, and are saved with the view state as a '|'-joined string.
 */
package com.garbera.framework.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.garbera.framework.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.OnDataChangedListener;

public class TagFlowLayout extends FlowLayout implements OnDataChangedListener {

	private TagAdapter adapter;
	private boolean autoSelectEffect = true;
	/**
	 * A value of -1 means no cap, and selectTag only enforces values above 0.
	 */
	private int maxSelectCount = -1;
	private OnSelectListener selectListener;
	private OnTagClickListener tagClickListener;
	/**
	 * Holds a copy of the last ACTION_UP event, which performClick uses to find the tapped tag.
	 */
	private MotionEvent pendingTouchEvent;
	private Set<Integer> selectedPositions = new HashSet<Integer>();
	private ArrayList<Integer> disabledPositions;

	public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
		autoSelectEffect = array.getBoolean(R.styleable.TagFlowLayout_auto_select_effect, true);
		maxSelectCount = array.getInt(R.styleable.TagFlowLayout_max_select, -1);
		array.recycle();

		if (autoSelectEffect) {
			setClickable(true);
		}
	}

	public TagFlowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TagFlowLayout(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int cCount = getChildCount();
		for (int i = 0; i < cCount; i++) {
			TagView tagView = (TagView) getChildAt(i);
			if (tagView.getVisibility() == View.GONE) {
				continue;
			}

			// A container whose inner view is GONE is hidden as well, so it takes no space and
			// findTagAt skips it.
			if (tagView.getTagView().getVisibility() == View.GONE) {
				tagView.setVisibility(View.GONE);
			}

		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		selectListener = onSelectListener;
		if (selectListener != null) {
			setClickable(true);
		}
	}

	public void setOnTagClickListener(OnTagClickListener tagClickListener) {
		this.tagClickListener = tagClickListener;
		if (tagClickListener != null) {
			setClickable(true);
		}
	}

	public void setUnClick(ArrayList<Integer> disabledPositions) {
		this.disabledPositions = disabledPositions;
		if (adapter != null) {
			populateTags();
			// Rebuilding re-adds the adapter's preset positions, but only one selected position,
			// the first in set order, is checked again here.
			if (selectedPositions.size() > 0) {
				int position = selectedPositions.iterator().next();
				Log.e("tag", position + "");
				((TagView) getChildAt(position)).setChecked(true);
			}
		}
	}

	public void setAdapter(TagAdapter adapter) {
		this.adapter = adapter;
		this.adapter.setObserver(this);
		selectedPositions.clear();
		populateTags();
	}

	private void populateTags() {
		this.removeAllViews();
		TagAdapter adapter = this.adapter;
		HashSet<Integer> preCheckedList = adapter.getSelectedPositions();
		for (int i = 0; i < adapter.getCount(); i++) {
			View tagView = adapter.getView(this, i, adapter.getItem(i));
			final TagView tagViewContainer = new TagView(getContext());
			// Lets the inner view draw the container's checked and disabled states.
			tagView.setDuplicateParentStateEnabled(true);
			// The container takes the adapter view's layout params so that it keeps that view's
			// size and margins.
			tagViewContainer.setLayoutParams(tagView.getLayoutParams());
			tagViewContainer.addView(tagView);
			addView(tagViewContainer);

			if (preCheckedList.contains(i)) {
				tagViewContainer.setChecked(true);
			}

			if (disabledPositions != null) {
				for (int j = 0; j < disabledPositions.size(); j++) {
					if (i == disabledPositions.get(j))
						tagViewContainer.setEnabled(false);
				}
			}
		}
		// Adds to the current set instead of replacing it, so callers clear the set first when
		// they want a full reset.
		selectedPositions.addAll(preCheckedList);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The event is copied because the framework reuses it after dispatch, while
			// performClick runs later.
			pendingTouchEvent = MotionEvent.obtain(event);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean performClick() {
		if (pendingTouchEvent == null) {
			return super.performClick();
		}

		int x = (int) pendingTouchEvent.getX();
		int y = (int) pendingTouchEvent.getY();
		// Clearing the copy makes a later programmatic performClick, with no touch behind it, take
		// the default path.
		pendingTouchEvent = null;
		TagView child = findTagAt(x, y);
		// A tap that misses every tag gives a null child and position -1.
		int position = findChildIndex(child);
		if (disabledPositions != null) {
			for (int i = 0; i < disabledPositions.size(); i++) {
				// Taps on disabled positions get only default click handling: the selection does
				// not change and no tag callback fires.
				if (position == disabledPositions.get(i))
					return super.performClick();
			}
		}

		if (child != null) {
			selectTag(child, position);
			if (tagClickListener != null) {
				// When a tag listener is set, its return value becomes the result and
				// super.performClick is skipped.
				return tagClickListener.onTagClick(child.getTagView(), position, this);
			}
		}

		return super.performClick();
	}

	public void setMaxSelectCount(int count) {
		// Lowering the cap below the current count empties the set; for example, with 3 selected,
		// setMaxSelectCount(2) clears it.
		if (count >= 0 && selectedPositions.size() > count) {
			Log.w("TagFlowLayout", "you has already select more than " + count + " views , so it will be clear .");
			selectedPositions.clear();
		}
		maxSelectCount = count;
	}

	public Set<Integer> getSelectedList() {
		return new HashSet<Integer>(selectedPositions);
	}

	private void selectTag(TagView child, int position) {
		// With the auto select effect off, taps change no selection and fire no select callback.
		if (autoSelectEffect) {
			if (!child.isChecked()) {
				// handle select effect
				if (maxSelectCount == 1 && selectedPositions.size() == 1) {
					// 取消上一个被选中的view
					Integer preIndex = selectedPositions.iterator().next();
					TagView pre = (TagView) getChildAt(preIndex);
					pre.setChecked(false);
					child.setChecked(true);
					selectedPositions.remove(preIndex);
					selectedPositions.add(position);
				} else {
					if (maxSelectCount > 0) {
						// At the cap a new tap is ignored and no callback fires, for example with
						// a max of 3 and 3 already selected.
						if (selectedPositions.size() >= maxSelectCount) {
							return;
						}
					}
					child.setChecked(true);
					selectedPositions.add(position);
				}
			} else {
				// cancel select effect
				child.setChecked(false);
				selectedPositions.remove(position);
			}
			// callback
			if (selectListener != null) {
				selectListener.onSelected(new HashSet<Integer>(selectedPositions));
			}
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		Parcelable parcelable = super.onSaveInstanceState();
		bundle.putParcelable("key_default", parcelable);
		String joinStr = "";
		// For example {1, 4} becomes "1|4", in set iteration order, and an empty set saves an
		// empty string.
		if (selectedPositions.size() > 0) {
			for (int pos : selectedPositions) {
				joinStr += pos + "|";
			}
			joinStr = joinStr.substring(0, joinStr.length() - 1);
		}
		bundle.putString("key_choose_pos", joinStr);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			String text = bundle.getString("key_choose_pos");
			if (!TextUtils.isEmpty(text)) {
				// Each position indexes a child directly, so the tags must already be built when
				// the state is restored.
				String[] split = text.split("\\|");
				for (String pos : split) {
					int index = Integer.parseInt(pos);
					selectedPositions.add(index);
					TagView tagView = (TagView) getChildAt(index);
					tagView.setChecked(true);
				}
			}
			// The superclass receives its own nested state, not the wrapping bundle.
			super.onRestoreInstanceState(bundle.getParcelable("key_default"));
			return;
		}
		super.onRestoreInstanceState(state);
	}

	private int findChildIndex(View child) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// Matches by identity and returns -1 when the view is absent, including when it is
			// null.
			if (getChildAt(i) == child) {
				return i;
			}
		}
		return -1;
	}

	private TagView findTagAt(int x, int y) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			TagView child = (TagView) getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			Rect bounds = new Rect();
			// The hit rect is in this layout's coordinates, the same space as the touch x and y,
			// and the first visible match wins.
			child.getHitRect(bounds);
			if (bounds.contains(x, y)) {
				return child;
			}
		}
		return null;
	}

	@Override
	public void onChanged() {
		// Runs when the adapter calls notifyDataChanged, so the selection resets to the adapter's
		// preset positions.
		selectedPositions.clear();
		populateTags();
	}

	public interface OnSelectListener {

		void onSelected(Set<Integer> selectPosSet);

	}

	public interface OnTagClickListener {

		boolean onTagClick(View view, int position, FlowLayout parent);

	}
}

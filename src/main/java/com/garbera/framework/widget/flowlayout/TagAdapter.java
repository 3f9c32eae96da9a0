/*
 * Supplies tag data and views to TagFlowLayout and records which positions to pre-check. The
 * layout registers itself as observer in setAdapter. notifyDataChanged calls that observer, which
 * rebuilds every tag and re-applies the stored positions.
 */
package com.garbera.framework.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.OnDataChangedListener;

public abstract class TagAdapter<T> {

	private List<T> items;
	private OnDataChangedListener observer;
	private HashSet<Integer> selectedPositions = new HashSet<Integer>();

	public TagAdapter(List<T> items) {
		this.items = items;
	}

	public TagAdapter(T[] items) {
		// Copies the array into a new list, while the List constructor keeps the caller's list.
		this.items = new ArrayList<T>(Arrays.asList(items));
	}

	void setObserver(OnDataChangedListener observer) {
		this.observer = observer;
	}

	/**
	 * 设置选中项
	 * 
	 * @param pPostions
	 */
	public void setSelectedList(int... pPostions) {
		// Adds to any earlier positions without clearing them. The call needs an observer, so it
		// must come after setAdapter.
		for (int i = 0; i < pPostions.length; i++) {
			selectedPositions.add(pPostions[i]);
		}
		notifyDataChanged();
	}

	HashSet<Integer> getSelectedPositions() {
		return selectedPositions;
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public void notifyDataChanged() {
		observer.onChanged();
	}

	public T getItem(int position) {
		return items.get(position);
	}

	public abstract View getView(FlowLayout parent, int position, T t);

}

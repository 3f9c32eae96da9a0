/*
 * ViewPager that wraps every non-null page-change listener in a ViewPagerCycleListener before
 * handing it to the base class. Wrappers made by addOnPageChangeListener are kept in a map keyed
 * by the original listener, so removeOnPageChangeListener can remove the wrapper when given the
 * original. setOnPageChangeListener also wraps its listener but does not record it in the map.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

import unnamed.ViewPagerCycleListener;

/**
 * 支持循环的ViewPager
 * 
 * 注册的OnPageChangeListener会被包装后再交给ViewPager。
 */
public class ViewPagerCycle extends ViewPager {
	
	/**
	 * Keyed by the caller's listener, so adding the same listener twice replaces the entry, and
	 * only the latest wrapper can then be found through it.
	 */
	private final Map<OnPageChangeListener, OnPageChangeListener> mCycleListeners = new HashMap<OnPageChangeListener, OnPageChangeListener>();
	
	public ViewPagerCycle(Context context){
		this(context,null);		
	}
	
	public ViewPagerCycle(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	@Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        if (listener != null) {
            // The wrapper is not recorded here, so removing this listener later falls back to
            // passing the original object.
            super.setOnPageChangeListener(createCycleListener(listener));
        }
        else {
            super.setOnPageChangeListener(null);
        }
    }
    
    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (listener != null) {
            OnPageChangeListener wrapper = createCycleListener(listener);
            mCycleListeners.put(listener, wrapper);
            super.addOnPageChangeListener(wrapper);
        }
        else {
            super.addOnPageChangeListener(null);
        }
    }
    
    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        OnPageChangeListener wrapper = mCycleListeners.remove(listener);
        // When no wrapper was recorded, the listener itself is passed on, for example one
        // registered before wrapping or one that was never added.
        super.removeOnPageChangeListener(wrapper != null ? wrapper : listener);
    }
    
    private OnPageChangeListener createCycleListener(OnPageChangeListener listener) {
        return new ViewPagerCycleListener(this, listener);
    }
}

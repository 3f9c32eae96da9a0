/*
 * Pull-to-refresh header that shows a frame animation while a PtrFrameLayout refresh is running.
 * initView inflates the layout into this view and loads the animation drawable into its image.
 * onUIRefreshBegin starts the animation, and onUIRefreshComplete stops it and rewinds it; the
 * other PtrUIHandler callbacks do nothing. setVisiableHeight and getVisiableHeight set and read
 * the height of the inner content layout separately from the animation.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garbera.framework.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class QueenLoaddingHeader extends FrameLayout implements PtrUIHandler {

	private ImageView loadImage;
	private AnimationDrawable loadAnimation;
	private LinearLayout headerContent;
	
	public QueenLoaddingHeader(Context context) {
		super(context);
		initView();
	}

	public QueenLoaddingHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public QueenLoaddingHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// Inflating with this as root attaches the layout to this FrameLayout, so the returned
		// view is this header and findViewById searches the inflated children.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.queen_load, this);
		loadImage = (ImageView) view.findViewById(R.id.queen_load_iv);
		headerContent = (LinearLayout)view.findViewById(R.id.header_content_lin);
		loadImage.setImageResource(R.drawable.queen_load_anim);
		// The cast needs queen_load_anim to give an AnimationDrawable; any other drawable throws
		// ClassCastException during construction.
		loadAnimation = (AnimationDrawable) loadImage.getDrawable(); 
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		startRefresh();
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		stopRefresh();
	}
	
	public void stopRefresh(){
		if(loadAnimation != null){
			loadAnimation.stop();
			// Rewinding to frame 0 makes the next refresh start from the first image rather than
			// the frame where the animation stopped.
			loadAnimation.selectDrawable(0);
		}
	}
	public void startRefresh(){
		if(loadAnimation != null){
			loadAnimation.start();
		}
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
			PtrIndicator ptrIndicator) {

	}
	
	public void setVisiableHeight(int height) {
        // Negative heights are clamped, so -20 becomes 0 and the content collapses instead of
        // getting an invalid layout height.
        if (height < 0) height = 0;
        // The cast requires headerContent's parent to be a LinearLayout, because its layout params
        // come from that parent.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContent
                .getLayoutParams();
        lp.height = height;
        headerContent.setLayoutParams(lp);
    }

    public int getVisiableHeight() {
        // The height comes from the last layout pass, so right after setVisiableHeight it can
        // still return the old value until the view is laid out again.
        return headerContent.getHeight();
    }

}//QueenLoaddingHeader

/*
 * Guide pager shown at start: three full-size image pages in a ViewPager, with page-change and
 * touch listeners attached. Those listeners keep their state in currentPage and lastTouchX through
 * the static accessors at the end, each setter returning the value it stored. Views are looked up
 * in onCreate after the base onCreate, so the layout from getLayoutId and mTitleBar must exist by
 * then.
 */
package com.garnonor.ecommerce.common.view.activity.lanuch;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garbera.basecode.ui.BaseActivity;
import com.garnonor.ecommerce.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuidePagerAdapter;
import unnamed.SplashPageListener;
import unnamed.SplashTouchListener;

public class SpalshActivity extends BaseActivity {
    private ViewPager viewPager;
    private List<View> pages;
    /**
     * Starts at the first page; the shown code changes it only through setCurrentPage.
     */
    private int currentPage = 0;
    private float lastTouchX;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the pager must be found before pages are added to it and listeners
        // attached.
        findViews();
        addGuidePages();
        setPagerListeners();
    }
    private void setPagerListeners() {
        viewPager.addOnPageChangeListener(new SplashPageListener(this));
        viewPager.setOnTouchListener(new SplashTouchListener(this));
    }
    private void addGuidePages() {
        pages = new ArrayList<>();
        pages.add(getSpalsImageView(R.drawable.ns));
        pages.add(getSpalsImageView(R.drawable.eh));
        pages.add(getSpalsImageView(R.drawable.yl));
        viewPager.setAdapter(new GuidePagerAdapter(this, pages));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spals;
    }

    private void findViews() {
        mTitleBar.hideTitleBar();
        viewPager = (ViewPager) findViewById(R.id.vp);
    }

    /**
     * Each page fills its parent and shows the resource as its background, so the image is
     * stretched to the page size.
     */
    public ImageView getSpalsImageView(int id){
        ImageView imageView= new ImageView(this);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setBackgroundResource(id);
        return imageView;
    }

    public static float setLastTouchX(SpalshActivity splashActivity,float paramFloat)
    {
        splashActivity.lastTouchX=paramFloat;
        return paramFloat;
    }

    public static int getCurrentPage(SpalshActivity splashActivity)
    {
        return splashActivity.currentPage;
    }

    public static int setCurrentPage(SpalshActivity splashActivity,int paramInt)
    {
        splashActivity.currentPage=paramInt;
        return paramInt;
    }

    public static float getLastTouchX(SpalshActivity splashActivity)
    {
        return splashActivity.lastTouchX;
    }
}

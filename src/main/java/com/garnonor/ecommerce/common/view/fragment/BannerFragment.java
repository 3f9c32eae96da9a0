/*
 * Rotating banner: a cycling ViewPager of image URLs with a row of dot indicators, or a single
 * image view when there is only one banner. setBanners builds the adapter and dots, picks which
 * view to show by banner count, and starts or pauses a 4000 ms Timer. The dot drawables are built
 * in initComponents, so setBanners must run after it. Listener classes read and replace private
 * fields through the static accessors at the end.
 */
package com.garnonor.ecommerce.common.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.ui.BaseFragment;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.widget.AdapterCycle;
import com.garbera.framework.widget.Timer;
import com.garbera.framework.widget.ViewPagerCycle;
import com.garnonor.ecommerce.R;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.garnonor.ecommerce.common.model.BannerEntity;

import java.util.ArrayList;

import unnamed.BannerItemClickListener;
import unnamed.BannerPageChangeListener;
import unnamed.BannerPageChangeListener2;
import unnamed.BannerPagerClickListener;
import unnamed.BannerTimerListener;

/**
 * 滚动广告
 */
public class BannerFragment extends BaseFragment{
	private ViewPagerCycle viewPager;

	/**
	 * One dot per image URL, rebuilt on each setBanners call that has data.
	 */
	private ArrayList<ImageView> dotViews;

	private LinearLayout indicatorContainer;

	/**
	 * Every dot shares one of these two drawable instances.
	 */
	private GradientDrawable selectedDot;
	private GradientDrawable normalDot;

	private AdapterCycle adapter;

	private SimpleDraweeView bannerImage;

	/**
	 * Null until the first setBanners call with more than one banner; after that it is only
	 * resumed or paused, unless a listener replaces it.
	 */
	private Timer autoScrollTimer;

	private BannerPageChangeListener pageChangeListener;


	@Override
	public int getLayoutId() {
		return R.layout.fragment_banner;
	}

	@Override
	public void initData() {
	}

	@Override
	public void initComponents(View v) {
		viewPager = (ViewPagerCycle) v.findViewById(R.id.viewPager);
		bannerImage= (SimpleDraweeView) v.findViewById(R.id.banner_img);
		indicatorContainer = (LinearLayout) v.findViewById(R.id.indicators);

		normalDot = new GradientDrawable();
		normalDot.setShape(GradientDrawable.OVAL);
		// Alpha 33 out of 255, about 13% opacity, gives a faint white for unselected dots.
		normalDot.setColor(Color.argb(33, 255, 255, 255));
		// The drawable's intrinsic size is 8 dp, while each dot view is laid out at 6 dp square in
		// createDots.
		normalDot.setSize(dpToPx(8), dpToPx(8));

		selectedDot = new GradientDrawable();
		selectedDot.setShape(GradientDrawable.OVAL);
		selectedDot.setColor(Color.rgb(255, 255, 255));
		selectedDot.setSize(dpToPx(8), dpToPx(8));
	}

	public void showIndicator(int visibility) {
		indicatorContainer.setVisibility(visibility);
	}


	/**
	 * Banner count picks the mode: more than one uses the pager with auto scroll, exactly one
	 * shows the first non-null banner in bannerImage, and none hides both views. For example, a
	 * list of three builds three URLs and three dots, then starts the pager at item 1.
	 */
	public void setBanners(ArrayList<BannerEntity> banners, final MySliderClickListener sliderClickListener, int defaultImgRes) {
		int bannerSize = 0;
		if (null != banners) {
			bannerSize = banners.size();
			if (bannerSize > 0) {
				ArrayList<String> imageUrls = new ArrayList<String>();
				for (BannerEntity banner : banners) {
					imageUrls.add(banner.getPic());
				}
				int urlsSize = imageUrls.size();
				adapter = new AdapterCycle(getActivity(), imageUrls,new BannerPagerClickListener(this,sliderClickListener, banners));
				adapter.setPlaceholderImage(defaultImgRes);
				createDots(urlsSize);
				viewPager.setAdapter(adapter);
				viewPager.setCurrentItem(1);
			}
		}
		// With the pager hidden, auto scroll pauses until startAutoScroll resumes it.
		if (bannerSize <= 1 && autoScrollTimer != null) {
			autoScrollTimer.pause();
		}
		if (bannerSize>1) {
			startAutoScroll();
			viewPager.setVisibility(View.VISIBLE);
			bannerImage.setVisibility(View.GONE);
		}else if (bannerSize>=1) {
			// Only the first non-null entry is used; if every entry is null, the image keeps its
			// previous content and click listener but is still made visible.
			for (BannerEntity banner : banners) {
				if (null != banner) {
					BaseAdapterHelper.displayImageUrlViewSize(bannerImage, banner.getPic());
					bannerImage.setOnClickListener(new BannerItemClickListener(this,sliderClickListener, banner));
					break;
				}
			}
			viewPager.setVisibility(View.GONE);
			bannerImage.setVisibility(View.VISIBLE);
		}else {
			// Null or empty input leaves the previous adapter and dots in place but hides both
			// views.
			viewPager.setVisibility(View.GONE);
			bannerImage.setVisibility(View.GONE);
		}
	}


	/**
	 * 创建小点
	 */
	private void createDots(int n) {
		// For n of 3 this adds three dots, the first selected; each is 6 dp square with 5 dp
		// margins on both sides, so each dot slot takes 16 dp.
		dotViews = new ArrayList<ImageView>();
		indicatorContainer.removeAllViews();
		for (int i = 0; i < n; i++) {
			ImageView iv = new ImageView(getActivity());
			iv.setLayoutParams(new ViewGroup.LayoutParams(dpToPx(6), dpToPx(6)));
			dotViews.add(iv);
			if (i == 0) {
				dotViews.get(i).setImageDrawable(selectedDot);
			} else {
				dotViews.get(i).setImageDrawable(normalDot);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			params.leftMargin = dpToPx(5);
			params.rightMargin = dpToPx(5);
			indicatorContainer.addView(iv, params);
		}

		// Each call with data replaces the listener registered by the previous call.
		if (pageChangeListener != null) {
			viewPager.removeOnPageChangeListener(pageChangeListener);
		}
		pageChangeListener = new BannerPageChangeListener(this);
		viewPager.addOnPageChangeListener(pageChangeListener);
	}


	/**
	 * The first call creates and starts the timer; later calls resume the one that setBanners
	 * paused.
	 */
	private void startAutoScroll() {
		if (autoScrollTimer == null) {
			autoScrollTimer = new Timer(4000, new BannerTimerListener(this));
			autoScrollTimer.start();
		} else {
			autoScrollTimer.resume();
		}

	}



	public void setIndicatorVisibility(int visibility) {

	}

	/**
	 * Wraps the caller's listener with the dot count at this moment, so setBanners must already
	 * have created dotViews; a later setBanners does not update that count.
	 */
	public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		if (listener != null) {
			final int pges = dotViews.size();
			final BannerPageChangeListener2 pageChangeListener2 = new BannerPageChangeListener2(this,listener, pges);
			viewPager.addOnPageChangeListener(pageChangeListener2);
		}
	}

	/**
	 * Truncates toward zero: at density 1.5, 8 dp gives 12 px and 5 dp gives 7 px.
	 */
	private int dpToPx(int dp) {
		float density = getContext().getResources().getDisplayMetrics().density;
		return (int) (density * dp);
	}

	public static GradientDrawable getNormalDot(BannerFragment view)
	{
		return view.normalDot;
	}
	public static ViewPagerCycle getViewPager(BannerFragment view){return view.viewPager;}

	public static GradientDrawable getSelectedDot(BannerFragment view){return view.selectedDot;}

	/**
	 * Lets a listener replace or clear the timer; startAutoScroll creates a new one when it is
	 * null.
	 */
	public static Timer setAutoScrollTimer(BannerFragment view,Timer paramTimer){view.autoScrollTimer = paramTimer; return paramTimer;}

	public static ArrayList getDotViews(BannerFragment view){return view.dotViews;}
	public static Timer getAutoScrollTimer(BannerFragment view)
	{
		return view.autoScrollTimer;
	}

	/**
	 * Returns a slider click handler for a banner; setBanners passes this listener to both the
	 * pager click listener and the single-image click listener.
	 */
	public interface MySliderClickListener {
		BaseSliderView.OnSliderClickListener OnClickListener(BannerEntity banner);
	}
}

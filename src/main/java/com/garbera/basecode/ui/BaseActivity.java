/*
 * Gives subclass activities a shared frame. onCreate sets baselayout, locks portrait, places an
 * optional title bar and the subclass content into their containers, then runs initComponents,
 * initViews, setNetWorkCheck(true) and initData in that order. The loading animation and the
 * empty-data page sit in ViewStubs that are inflated on first use and then toggled against the
 * content view. The activity adds itself to the static NetBroadcastReceiver listener list so
 * onNetChange can animate the height of the network error bar. onDestroy removes it from that
 * list, cancels its requests and dismisses the dialog.
 */
package com.garbera.basecode.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garbera.basecode.R;
import com.garbera.basecode.http.RequestManager;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.watcher.NetBroadcastReceiver;
import com.garbera.basecode.watcher.NetEventHandler;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;
import com.umeng.analytics.MobclickAgent;

/**
 * activity基类
 *<p>
 * 继承此类之后，不得再重写onResume和onPause 函数，否则没有统计页面的功能
 */
public abstract class BaseActivity extends FragmentActivity implements NetEventHandler {
    /**title栏*/
    public TitleBar mTitleBar;
    /**判断activity是否结束*/
    public boolean isDestory;
    /**加载框*/
    protected LoadingDialog mLoadingDialog;
    /**
     * Set to this in onCreate and used as the context for the loading dialog and network status
     * checks.
     */
    public Activity mActivity;
    /**
     * Application context, used to read the no-network message string.
     */
    public Context mContext;
    private RelativeLayout titleBarContainer;
    private LinearLayout contentContainer;
    /**
     * Inflated from getLayoutId and toggled by the loading and empty-page methods; stays null when
     * getLayoutId returns 0.
     */
    private View contentView;
    /**
     * Null until the first showGifLoading, so the hide and destroy paths null-check it.
     */
    private AnimationDrawable gifLoadingAnimation;
    /**
     * A non-null stub means the loading layout has already been inflated.
     */
    private ViewStub loadingStub;
    /**
     * Same lazy pattern as loadingStub, for the empty-data page.
     */
    private ViewStub noDataStub;
    private NothingView nothingView;
    /**
     * Content layout id; 0 means no content view is inflated.
     */
    public abstract int getLayoutId();
    protected void initData(){};
    /**
     * Whether this activity is registered for network changes and shows the error bar.
     */
    private boolean netWorkCheck;
    /**
     * Last connection state seen; updateNetErrorView compares against it to decide whether to
     * animate and in which direction.
     */
    private boolean netConnected;
    /**
     * Looked up by id net_error in initViews; while checking is on, its height rather than its
     * visibility shows or hides it.
     */
    private View netErrorView;
    /**
     * Returns null for an activity whose initViews has not yet run.
     */
    public static View getNetErrorView(BaseActivity activity)
    {
    	return activity.netErrorView;
    }
    /**初始化 ui控件*/
    protected void initComponents(){};
    /**初始化操作*/
    public void initViews(){
    	// Must run before setNetWorkCheck in onCreate, which reads this view's layout params, so
    	// overrides need to call super.
    	netErrorView=findViewById(R.id.net_error);
    	
    };
    /**
     * Override to return 0 to skip the title bar.
     */
    public int getTitleBarLayoutId() {
        return R.layout.titlebar_default;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = getApplicationContext();
        // This layout must supply the ids that later findViewById calls use: layout_titlebar,
        // layout_content, layout_loading, layout_nodata and net_error.
        setContentView(R.layout.baselayout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initTitleBar();

        mTitleBar = new TitleBar(mActivity);
        initComponents();
        initViews();
        // Registers for network changes and sizes the error bar from the current status; a
        // subclass can switch it off later, for example in initData.
        setNetWorkCheck(true);//默认为true
        initData();
    }

    private void initTitleBar() {
        titleBarContainer = (RelativeLayout) findViewById(R.id.layout_titlebar);
        // A title layout id of 0 skips the title bar; the content layout is still inflated.
        if (0 != getTitleBarLayoutId()) {
            // Inflated without a parent, so full-width, wrap-height params are set by hand before
            // adding.
            View view = LayoutInflater.from(this).inflate(getTitleBarLayoutId(), null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            titleBarContainer.addView(view);
        }
        contentContainer = (LinearLayout) findViewById(R.id.layout_content);
        // Returning here leaves contentView null.
        if (0 == getLayoutId()) {
            return;
        }
        // Also inflated without a parent, so the params fill the content container.
        contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams2);
        contentContainer.addView(contentView);
    }

    public void showGifLoading(){
    	// First call swaps the stub's layout to layout_gif_loading and inflates it; after
    	// inflation, setVisibility on the stub applies to the inflated view.
    	if(loadingStub==null){
			loadingStub=(ViewStub)findViewById(R.id.layout_loading);
			loadingStub.setLayoutResource(R.layout.layout_gif_loading);
			ImageView icon=(ImageView)loadingStub.inflate().findViewById(R.id.iv_gifloading);
			// Assumes the image's drawable is an AnimationDrawable.
			gifLoadingAnimation=(AnimationDrawable)icon.getDrawable();
    	}
		// Repeated calls leave an already running animation untouched.
		if(!gifLoadingAnimation.isRunning()){
			gifLoadingAnimation.start();
		}
		loadingStub.setVisibility(View.VISIBLE);		
		// INVISIBLE keeps the content's layout space, unlike the GONE used for the empty page.
		contentView.setVisibility(View.INVISIBLE);
    }
    public void hideGifLoading(){
		// Can be called before any showGifLoading; the null checks skip the stub and animation,
		// and the content is made visible either way.
		if(loadingStub!=null){
			loadingStub.setVisibility(View.GONE);
		}		
		if (gifLoadingAnimation!=null&&gifLoadingAnimation.isRunning()) {
			gifLoadingAnimation.stop();
		}
		contentView.setVisibility(View.VISIBLE);
    }
    /**
     * 显示加载框
     */
    public void showLoading(final String message){
        // Created once and reused; onDestroy dismisses it and clears the field.
        if (mLoadingDialog==null) {
            mLoadingDialog=new LoadingDialog(mActivity);
        }
        mLoadingDialog.show(message);
    }
    /**
     * 显示加载框
     */
    public void showLoading(){
        if (mLoadingDialog==null) {
            mLoadingDialog=new LoadingDialog(mActivity);
        }
        // An empty message makes LoadingDialog fall back to its default text.
        mLoadingDialog.show("");
    }
    /**
     * 关闭加载框
     */
    public void hideLoading(){
        if (mLoadingDialog!=null&&mLoadingDialog.isShowing()) {
            // hide keeps the instance for the next showLoading.
            mLoadingDialog.hide();
        }
    }
   
    /**设置左上角按钮监听事件*/
    public void setLeftOnClickListener(View.OnClickListener onClickListener) {
        TitleBarUtil.setOnclickListener(mActivity, R.id.titlebar_left, onClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the receiver from calling onNetChange on this destroyed activity.
        NetBroadcastReceiver.mListeners.remove(this);
        // Cancels pending requests through RequestManager, keyed by this activity.
        RequestManager.getInstance().cancelAll(this);
        if (mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
            mLoadingDialog=null;
        }
        // Callbacks that arrive late can check isDestory() before touching views.
        isDestory = true;
        if(gifLoadingAnimation!=null&&gifLoadingAnimation.isRunning()){
            gifLoadingAnimation.stop();
        }
    }

    /**
     * 寻找view
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException where the result is
        // assigned.
        return (T) findViewById(id);
    }

    public boolean isDestory() {
        return isDestory;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page resume to the Umeng MobclickAgent; it is paired with the onPause
        // report.
        MobclickAgent.onResume(this);

    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
    /**
     * Turning checking on registers this activity and turning it off unregisters it. Either way
     * the bar is sized at once, with no animation: full net_error_height only when checking is on
     * and the device is offline, otherwise 0. netConnected is refreshed so the next onNetChange
     * compares against the present state.
     */
    public void setNetWorkCheck(boolean netWorkCheck) {
		this.netWorkCheck=netWorkCheck;
		if(netWorkCheck){
			NetBroadcastReceiver.mListeners.add(this);
		}else{
			if(NetBroadcastReceiver.mListeners.contains(this)){
				NetBroadcastReceiver.mListeners.remove(this);
			}
		}
		// The cast assumes the error bar's parent is a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) netErrorView.getLayoutParams();
		netConnected=NetWorkStatusUtil.getNetworkConnectionStatus(mActivity);
		if(netWorkCheck&&!netConnected){
			layoutParams.height=getResources().getDimensionPixelOffset(R.dimen.net_error_height);
		}else{
			layoutParams.height=0;
		}
		netErrorView.setLayoutParams(layoutParams);
	}
	/**
	 * Animates only when the state changes. Going offline grows the bar from 0 to full height over
	 * 500 ms, coming back online shrinks it, and no change means no animation.
	 */
	private void updateNetErrorView(){
		if(netWorkCheck){
			int targetHeight=getResources().getDimensionPixelOffset(R.dimen.net_error_height);
			// 动画改变网络错误提示栏的高度
			final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) netErrorView.getLayoutParams();
			boolean nowNetConnected=NetWorkStatusUtil.getNetworkConnectionStatus(mActivity);
			if(nowNetConnected){
				if(!netConnected){
					ObjectAnimator	animal = new ObjectAnimator();
					// The animator runs a float from 100 down to 0 on the view under the name
					// "niguanwo", and the listener turns each value into a height.
					animal = ObjectAnimator.ofFloat(netErrorView, "niguanwo",100, 0).setDuration(500);
					final int targetH=targetHeight;
					animal.addUpdateListener(new AnimatorUpdateListener() {

						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							float currentvalue=(Float) animation.getAnimatedValue();
							// Maps 0–100 to 0–targetH, rounded to the nearest pixel: with targetH
							// 48 and a value of 50, 48/100*50+0.5 = 24.5, which truncates to 24.
							layoutParams.height= (int) (targetH/100.0f*currentvalue+0.5f);
							netErrorView.setLayoutParams(layoutParams);
						}
					});
					animal.start();
				}
			}else{
				if(netConnected){
					ObjectAnimator	animal = new ObjectAnimator();
					animal = ObjectAnimator.ofFloat(netErrorView, "niguanwo", 0, 100).setDuration(500);
					final int targetH=targetHeight;
					animal.addUpdateListener(new AnimatorUpdateListener() {
						
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							float currentvalue=(Float) animation.getAnimatedValue();
							layoutParams.height=(int) (targetH/100.0f*currentvalue+0.5f);
							netErrorView.setLayoutParams(layoutParams);
						}
					});
					animal.start();
				}
			}
			// Stored after the comparison, so the next call animates only on another change.
			netConnected=nowNetConnected;
		}else{
			// With checking off, the bar is hidden with GONE rather than a zero height.
			netErrorView.setVisibility(View.GONE);
		}
	}
	@Override
	public void onNetChange() {
		updateNetErrorView();
	}

    /** 显示无数据页面 **/
    public void showNothingView() {
        // Swaps in view_empty on first use and keeps its nothingview_empty child.
        if (noDataStub == null) {
            noDataStub = (ViewStub) findViewById(R.id.layout_nodata);
            noDataStub.setLayoutResource(R.layout.view_empty);
            nothingView = (NothingView) noDataStub.inflate().findViewById(R.id.nothingview_empty);
        }
        noDataStub.setVisibility(View.VISIBLE);
        nothingView.setVisibility(View.VISIBLE);
        // GONE, so the empty page takes over the content's space.
        contentView.setVisibility(View.GONE);
    }

    /** 隐藏无数据页面 **/
    public void hideNothingView() {
        if (noDataStub != null) {
            noDataStub.setVisibility(View.GONE);
        }
        if (nothingView != null) {
            nothingView.setVisibility(View.GONE);
        }
        contentView.setVisibility(View.VISIBLE);
    }

    protected NothingView getNothingView() {
        // Inflates the stub if showNothingView has not, so callers can set the image and message
        // before or after showing the page.
        if (nothingView == null) {
            noDataStub = (ViewStub) findViewById(R.id.layout_nodata);
            noDataStub.setLayoutResource(R.layout.view_empty);
            nothingView = (NothingView) noDataStub.inflate().findViewById(R.id.nothingview_empty);
        }
        return nothingView;
    }

    /** 显示无网络视图 **/
    public void showNoneNetWorkView() {
        // Inflates and shows the empty page first; the image and message set next overwrite
        // whatever it showed before.
        showNothingView();
        getNothingView().setImage(R.mipmap.icon_none_network);
        getNothingView().setMessage(mContext.getString(R.string.s_network1));
        // hideGifLoading makes the content visible, which is why it is hidden again afterwards;
        // this order matters.
        hideGifLoading();
        contentView.setVisibility(View.GONE);
    }

    /** 隐藏 网络视图 */
    public void hideNoneNetWorkView() {
        // The no-network image and message stay on the empty page until they are set again.
        hideNothingView();
    }
	
}

/*
 * Fragment counterpart of the activity base. onCreateView inflates the subclass layout once, runs
 * initComponents, switches network checking off and runs initData, then returns the same root on
 * later calls. Turning checking on requires a net_error view in the root. Loading and empty-data
 * stubs are looked up inside mView on first use and throw IllegalArgumentException when missing;
 * callers pass the view to hide or show instead of relying on a fixed content view.
 */
package com.garbera.basecode.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.garbera.basecode.R;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.watcher.NetBroadcastReceiver;
import com.garbera.basecode.watcher.NetEventHandler;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

/**
 * fragment 基类
 *<p>
 * 继承此类之后，不得再重写onResume和onPause 函数，否则没有统计页面的功能
 */
public abstract class BaseFragment extends Fragment implements
		NetEventHandler {
	/**
	 * Created lazily by showLoading and dismissed and cleared in onDestroy.
	 */
	protected LoadingDialog mLoadingDialog;
	/** 日志输出标志 */
	protected final String TAG = "UI->fragment "+ getClass().getSimpleName();
	/**根布局*/
	protected View mView = null;
	private boolean netWorkCheck;
	private boolean netConnected;
	private View netErrorView;
	/**
	 * Returns null until setNetWorkCheck(true) has found the view.
	 */
	public static View getNetErrorView(BaseFragment fragment)
	{
		return fragment.netErrorView;
	}
	public abstract int getLayoutId();
	/**
	 * 初始化资源
	 */
	public abstract void initData();
	/**
	 * 初始化view相关内容
	 */
	public abstract void initComponents(View view);
	public Activity mActivity;
	public Context mContext;
	public LayoutInflater mInflater;
	private AnimationDrawable gifLoadingAnimation;
	private ViewStub loadingStub;
	private ViewStub noDataStub;
	private NothingView nothingView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext also supplies resources in updateNetErrorView when the fragment is not added.
		mActivity = getActivity();
		mContext = getActivity().getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		/**根布局只创建一次，之后复用*/		
		if (mView == null) {
			// A layout id of 0 is rejected.
			if(0==getLayoutId()) throw new Fragment.InstantiationException("layout error", new RuntimeException());
			// Inflated without a parent so the same root can be returned again when the view is
			// recreated.
			mView = inflater.inflate(getLayoutId(), null); 
			mInflater = inflater;
			initComponents(mView);
			// Checking starts off, so netErrorView stays null until enabled.
			setNetWorkCheck(false);
			// Both init hooks run only on the first creation of mView.
			initData();		
		}
		return mView;
	}

	/**
	 * 寻找view
	 *
	 * @param viewId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		// Returns null before onCreateView has run.
		return mView == null ? null : (T) mView.findViewById(viewId);
	}

	/**
	 * 显示加载框
	 */
	public void showLoading(final String message) {
		if (mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(mActivity);
		}
		mLoadingDialog.show(message);
	}

	/**
	 * 显示加载框
	 */
	protected void showLoading() {
		if (mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(mActivity);
		}
		mLoadingDialog.show("");
	}

	/**
	 * 关闭加载框
	 */
	public void hideLoading() {
		if (mLoadingDialog != null&&mLoadingDialog.isShowing()) {
			mLoadingDialog.hide();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops network callbacks to this destroyed fragment.
		NetBroadcastReceiver.mListeners.remove(this);
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
		if(gifLoadingAnimation!=null&&gifLoadingAnimation.isRunning()){
			gifLoadingAnimation.stop();
		}
	}
    /**
     * Requires mView; a null viewHide shows only the loading stub.
     */
    public void showGifLoading(View viewHide){
		if(loadingStub==null){
			loadingStub=(ViewStub)mView.findViewById(R.id.layout_loading);
			if (loadingStub==null) {
	    		throw new IllegalArgumentException("can not find a viewstup id:layout_loading");
			}
			loadingStub.setLayoutResource(R.layout.layout_gif_loading);
			ImageView icon=(ImageView)loadingStub.inflate().findViewById(R.id.iv_gifloading);
			gifLoadingAnimation=(AnimationDrawable)icon.getDrawable();
		}
		if(!gifLoadingAnimation.isRunning()){
			gifLoadingAnimation.start();
		}
		loadingStub.setVisibility(View.VISIBLE);		
		if(viewHide!=null){
			viewHide.setVisibility(View.GONE);
		}
    }
    public void hideGifLoading(View viewShow){
		if(loadingStub!=null){
			loadingStub.setVisibility(View.GONE);
		}		
		if (gifLoadingAnimation!=null&&gifLoadingAnimation.isRunning()) {
			gifLoadingAnimation.stop();
		}
		if(viewShow!=null){
			viewShow.setVisibility(View.VISIBLE);
		}
    }
	/**
	 * Enabling looks up net_error and throws if it is absent. Disabling keeps any earlier
	 * netErrorView so its height is reset to 0; if checking was never enabled, nothing is sized.
	 */
	public void setNetWorkCheck(boolean netWorkCheck) {
		this.netWorkCheck=netWorkCheck;
		if(netWorkCheck){
			netErrorView=mView.findViewById(R.id.net_error);
			if (netErrorView==null) {
	    		throw new IllegalArgumentException("plz add include layout:view_wrong_network,id:net_error");
			}
			NetBroadcastReceiver.mListeners.add(this);
		}else{
			if(NetBroadcastReceiver.mListeners.contains(this)){
				NetBroadcastReceiver.mListeners.remove(this);
			}
		}
		if(netErrorView!=null){
			ViewGroup.LayoutParams layoutParams=netErrorView.getLayoutParams();
			netConnected=NetWorkStatusUtil.getNetworkConnectionStatus(getActivity());
			if(netWorkCheck&&!netConnected){
				layoutParams.height=getResources().getDimensionPixelOffset(R.dimen.net_error_height);
			}else{
				layoutParams.height=0;
			}
			netErrorView.setLayoutParams(layoutParams);
		}
	}
	private void updateNetErrorView(){
		if(netWorkCheck){
			// 24 is the fallback height when neither the fragment nor mContext can supply
			// resources.
			int targetHeight=24;
			// Fragment.getResources needs the fragment to be attached, so a detached fragment
			// reads the dimension through mContext.
			if(isAdded()){
				targetHeight=getResources().getDimensionPixelOffset(R.dimen.net_error_height);
			}else{
				if(mContext!=null&&mContext.getResources()!=null){
					targetHeight=mContext.getResources().getDimensionPixelOffset(R.dimen.net_error_height);
				}
			}
			// 动画改变网络错误提示栏的高度
			final ViewGroup.LayoutParams layoutParams=netErrorView.getLayoutParams();
			boolean nowNetConnected=NetWorkStatusUtil.getNetworkConnectionStatus(getActivity());
			if(nowNetConnected){
				if(!netConnected){
					ObjectAnimator	animal = new ObjectAnimator();
					animal = ObjectAnimator.ofFloat(netErrorView, "niguanwo",100, 0).setDuration(500);
					final int targetH=targetHeight;
					animal.addUpdateListener(new AnimatorUpdateListener() {

						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							float currentvalue=(Float) animation.getAnimatedValue();
							// Same rounding as the activity: with targetH 24 and a value of 75,
							// 24/100*75+0.5 = 18.5, which truncates to 18.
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
			netConnected=nowNetConnected;
		}else{
			// With checking off, the bar is hidden with GONE.
			netErrorView.setVisibility(View.GONE);
		}
	}
	@Override
	public void onNetChange() {
		updateNetErrorView();
	}
    /**显示无数据页面**/
	protected void showNothingView(View viewHide){
		if(noDataStub==null){
			noDataStub=(ViewStub)mView.findViewById(R.id.layout_nodata);
			if (noDataStub==null) {
	    		throw new IllegalArgumentException("can not find a viewstup id:layout_nodata");
			}
			noDataStub.setLayoutResource(R.layout.view_empty);
			nothingView=(NothingView) noDataStub.inflate().findViewById(R.id.nothingview_empty);
		}
		noDataStub.setVisibility(View.VISIBLE);
		nothingView.setVisibility(View.VISIBLE);
		if(viewHide!=null){
			viewHide.setVisibility(View.GONE);
		}
	}
    /**隐藏无数据页面**/
	protected void hideNothingView(View viewShow){
		if(noDataStub!=null){
			noDataStub.setVisibility(View.GONE);
		}
		if(nothingView!=null){
			nothingView.setVisibility(View.GONE);
		}
		if(viewShow!=null){
			viewShow.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Inflates the stub on first access so the page can be configured before it is shown.
	 */
	protected NothingView getNothingView() {
		if (nothingView == null) {
            noDataStub = (ViewStub) mView.findViewById(R.id.layout_nodata);
            if (noDataStub==null) {
	    		throw new IllegalArgumentException("can not find a viewstup id:layout_nodata");
			}
            noDataStub.setLayoutResource(R.layout.view_empty);
            nothingView = (NothingView) noDataStub.inflate().findViewById(R.id.nothingview_empty);
        }
        return nothingView;
    }
}

/*
 * Base for fragments built on the IM kit's tracked fragment. onCreate caches the host activity and
 * the application context and sets the track title. onCreateView inflates the subclass's layout
 * only the first time, calling initComponents and then initData on it. Later calls return the
 * cached view.
 */
package com.garnonor.ecommerce.mall.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment.InstantiationException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.mobileim.kit.track.TrackBaseFragment;

public abstract class BaseGoodsFragment extends TrackBaseFragment {

    protected final String TAG = getClass().getSimpleName() + "";
    protected View mView = null;
    public Activity mActivity;
    protected Context mContext;
    protected LayoutInflater mInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // The application context is kept rather than the activity, so it is not tied to the
        // activity's lifetime.
        mContext = getActivity().getApplicationContext();
        setTrackTitleAndUrl("商品详情", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Because mView is cached, the view is not inflated again when it is recreated, and the
        // init hooks do not run again.
        if (mView == null) {
            if (getLayoutId() != 0) {
                // Inflated with no parent, so root layout params from the XML are not applied.
                mView = inflater.inflate(getLayoutId(), null);
                mInflater = inflater;
                initComponents(mView);
                initData();
            } else {
                // A layout id of 0 stops creation with an exception instead of returning no view.
                throw new InstantiationException("layout error", new RuntimeException());
            }
        }
        return mView;
    }

    /**
     * Unchecked cast to the caller's expected type, so a type mismatch throws ClassCastException
     * at the call site. Works only once mView has been inflated.
     */
    public <T extends View> T findView(int id) {
        return (T) mView.findViewById(id);
    }

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化组件
     */
    public abstract void initComponents(View view);

    /**
     * 初始化数据
     */
    public abstract void initData();

}

/*
 * Launch screen that shows activity_launch with the title bar hidden, then posts message 0 to a
 * LaunchHandler after 3000 ms.
 */
package com.garnonor.ecommerce.common.view.activity.lanuch;

import com.garbera.basecode.ui.BaseActivity;
import com.garnonor.ecommerce.R;

import unnamed.LaunchHandler;

/**
 * app启动的主类
 */
public class LanuchActicity extends BaseActivity {
    private LaunchHandler splashHandler = new LaunchHandler(
			this);
    public static final String IS_FIRSTOPEN ="is_firstOpen";

	@Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        mTitleBar.hideTitleBar();
        splashHandler.sendEmptyMessageDelayed(0, 3000);
    }
}

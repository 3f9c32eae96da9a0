/*
 * Shows five message-category switches, sets each from a stored boolean and sends a changed
 * setting to the server. initComponents binds the toggles, reads each stored value by its key and
 * only then attaches one listener object per toggle, each built with this activity.
 * sendMessageSetting passes the current user id, the category string and the new state to MeNet,
 * with a callback that carries the same category and state.
 */
package com.garnonor.ecommerce.me.view.activity;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.widget.ToggleButton;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.me.net.MeNet;

import unnamed.FansToggleListener;
import unnamed.LikeToggleListener;
import unnamed.CommentToggleListener;
import unnamed.OrderToggleListener;
import unnamed.NoticeToggleListener;
import unnamed.SettingSaveCallBack;

public class MessageSettingActivity extends BaseActivity {

    private ToggleButton fansToggle;
    private ToggleButton likeToggle;
    private ToggleButton commentToggle;
    private ToggleButton orderToggle;
    private ToggleButton noticeToggle;

    /**
     * Preference keys read in initComponents, one per toggle.
     */
    public static final String FANS = "fans";
    public static final String LIKES = "like";
    public static final String COMMENTS = "comment";
    public static final String ORDERS = "order";
    public static final String NOTICES = "notice";

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_settings;
    }

    @Override
    protected void initComponents() {

        mTitleBar.setTitle("消息设置");
        fansToggle = (ToggleButton) findView(R.id.message_new_fans_toggle);
        likeToggle = (ToggleButton) findView(R.id.message_like_toggle);
        commentToggle = (ToggleButton) findView(R.id.message_comment_toggle);
        orderToggle = (ToggleButton) findView(R.id.message_orders_toggle);
        noticeToggle = (ToggleButton) findView(R.id.message_notice_toggle);

        // Each block passes true as the fallback, so a category with no stored value starts
        // switched on. The five blocks differ only in key and toggle.
        if (SharedPreferencesUtil.getBoolean(FANS, true))
            fansToggle.setToggleOn();
        else
            fansToggle.setToggleOff();

        if (SharedPreferencesUtil.getBoolean(LIKES, true))
            likeToggle.setToggleOn();
        else
            likeToggle.setToggleOff();

        if (SharedPreferencesUtil.getBoolean(COMMENTS, true))
            commentToggle.setToggleOn();
        else
            commentToggle.setToggleOff();

        if (SharedPreferencesUtil.getBoolean(ORDERS, true))
            orderToggle.setToggleOn();
        else
            orderToggle.setToggleOff();

        if (SharedPreferencesUtil.getBoolean(NOTICES, true))
            noticeToggle.setToggleOn();
        else
            noticeToggle.setToggleOff();

        // Listeners are attached only after all five initial states are set, so those setToggleOn
        // and setToggleOff calls run with no listener registered.
        setToggleListeners();
    }

    /**
     * 设置各开关的监听
     */
    private void setToggleListeners() {

        fansToggle.setOnToggleChanged(new FansToggleListener(this));

        likeToggle.setOnToggleChanged(new LikeToggleListener(this));

        commentToggle.setOnToggleChanged(new CommentToggleListener(this));

        orderToggle.setOnToggleChanged(new OrderToggleListener(this));

        noticeToggle.setOnToggleChanged(new NoticeToggleListener(this));

    }

    private void sendMessageSetting(ToggleButton toggle, final String type, final boolean isChecked) {

        // The uid is read from the UserConfig singleton on every send rather than kept in the
        // activity. The callback gets type and isChecked so it can handle the response for the
        // exact setting that was sent.
        String uid = UserConfig.getInstance().getUid();
        MeNet.getInstance().messageSetting(new SettingSaveCallBack(this, type, isChecked), uid, type, isChecked);
    }

    public static ToggleButton getFansToggle(MessageSettingActivity a) { return a.fansToggle; }
    /**
     * Static bridge to the private instance method, so code outside the class can trigger a send
     * for a given activity.
     */
    public static void sendMessageSetting(MessageSettingActivity a, ToggleButton toggle, String type, boolean isChecked) {
        a.sendMessageSetting(toggle, type, isChecked);
    }
}

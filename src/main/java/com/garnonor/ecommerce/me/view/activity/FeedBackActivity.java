/*
 * Feedback screen with a text field and a submit button that starts disabled. A text watcher and a
 * click listener, each given this activity, use the static accessors to read the field, toggle the
 * button and start submission. Submission shows a blocking loading message, then sends the current
 * uid and the content to MeNet, whose callback can close the message through dismissLoadingDialog.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.EtUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.me.net.MeNet;

import unnamed.FeedBackSubmitClick;
import unnamed.FeedBackTextWatcher;
import unnamed.FeedBackCallBack;

/**
 * @description: 意见反馈页
 */
public class FeedBackActivity extends BaseActivity {
    private EditText contentEdit;
    private Button submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    protected void initComponents() {
        mTitleBar.setTitle("意见反馈");
        submitButton  = (Button) findView(R.id.btn_feedback);
        contentEdit = (EditText) findView(R.id.et_feedback);
        contentEdit.setHint("说说你遇到的问题或者对葵音的建议吧(＾－＾)");
        // The button stays disabled until code outside this class enables it through
        // getSubmitButton, such as the text watcher added below.
        submitButton.setEnabled(false);
        // The same button is looked up again here, so the listener sits on the view stored in
        // submitButton.
        findView(R.id.btn_feedback).setOnClickListener(new FeedBackSubmitClick(this));
        this.contentEdit.addTextChangedListener(new FeedBackTextWatcher(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent runs only for touches that no view consumed, so tapping empty
        // space hides the keyboard.
        EtUtils.hideSoftinput(this, contentEdit);
        return super.onTouchEvent(event);
    }

    /**
     * Does no validation of its own; the caller decides what content to pass.
     */
    private void submitFeedback(String content) {
        showLoading("正在提交反馈,请稍候...");
        MeNet.getInstance().feedback(
                new FeedBackCallBack(this),
                UserConfig.getInstance().getUid(),
                content
        );
    }

    /**
     * getAppContext returns the stored mContext, while the other two Context getters return the
     * activity itself.
     */
    public static void dismissLoadingDialog(FeedBackActivity a) { a.hideLoading(); }
    public static Context getAppContext(FeedBackActivity a) { return a.mContext; }
    public static Context getHostContext(FeedBackActivity a) { return a; }
    public static Context getBaseActivity(FeedBackActivity a) { return a; }
    public static EditText getContentEdit(FeedBackActivity a) { return a.contentEdit; }
    public static Button getSubmitButton(FeedBackActivity a) { return a.submitButton; }
    public static void triggerSubmitFeedback(FeedBackActivity a, String content) { a.submitFeedback(content); }
}

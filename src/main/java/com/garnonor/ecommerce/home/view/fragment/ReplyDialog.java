/*
 * Provides a bottom-docked, full-width dialog for typing a reply. onCreate finds the input and
 * buttons, starts the submit button unclickable and grey, and attaches a ReplyDialogTextWatcher.
 * It also registers the dialog as its own show and dismiss listener. Focus and the reply target
 * are applied through delayed messages to ReplyDialogHandler: what 0 after the dialog shows, and
 * what 1 carrying a "replyTo" string from setReplyTo. On submit, the trimmed text must contain at
 * least two letters, digits or CJK ideographs before it is passed to the PostCallBack; dismissing
 * clears the input.
 */
package com.garnonor.ecommerce.home.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garbera.basecode.util.DeviceUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;

import unnamed.ReplyDialogTextWatcher;
import unnamed.ReplyDialogHandler;

public class ReplyDialog extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener, View.OnClickListener {

    private Context context;
    private ToggleButton toggleButton;
    private EditText replyInput;
    private TextView submitButton;

    private PostCallBack postCallBack;

    /**
     * startReply sets this flag so that an input created later still gets focus in onCreate.
     */
    private boolean requestFocusOnShow = false;

    /**
     * Receives the delayed focus and reply-target messages and is constructed with this dialog.
     */
    public ReplyDialogHandler myHandler = new ReplyDialogHandler(this);

    public EditText getReplyInput() { return replyInput; }
    public TextView getSubmitButton() { return submitButton; }
    public Context getDialogContext() { return context; }

    public ReplyDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ReplyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reply); // contentView

        // Configuration Window
        configureWindow();

        toggleButton = (ToggleButton) findViewById(R.id.tb);
        replyInput = (EditText) findViewById(R.id.reply_input);
        submitButton = (TextView) findViewById(R.id.reply_button);

        toggleButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        submitButton.setClickable(false);
        submitButton.setTextColor(Color.parseColor("#999999"));

        replyInput.setFocusable(true);
        replyInput.setFocusableInTouchMode(true);

        if (this.requestFocusOnShow) {
            replyInput.requestFocus();
        }

        bindTextWatcher();

        setOnShowListener(this);
        setOnDismissListener(this);

        // The root view of the dialog window is painted with the page background color.
        findViewById(R.id.dialog_reply).getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.page_bg));
    }

    private void bindTextWatcher() {
        ReplyDialogTextWatcher textWatcher = new ReplyDialogTextWatcher(this);
        replyInput.addTextChangedListener(textWatcher);
    }

    /**
     * Configuration Window
     */
    private void configureWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the full screen width and height wraps the content; the changed params take
        // effect only when passed back through setAttributes.
        params.width = DeviceUtils.getScreenWidth(context);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Dock the Dialog at the bottom of the screen
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb:
                break;
            case R.id.reply_button:
                Editable replyContent = replyInput.getText();
                if (null != replyContent) {
                    String trim = replyContent.toString().trim();
                    // Everything except ASCII letters, digits and ideographs in U+4E00 to U+9FA5
                    // is removed, only to measure length. For example, "  a!b " trims to "a!b",
                    // which strips to "ab" (length 2) and is accepted, while "!!x" strips to "x"
                    // and is rejected.
                    String replace = trim.replaceAll("[^0-9a-zA-Z\u4E00-\u9FA5]+","");
                    // The length which is less than 2 is illegal
                    if (replace.length() < 2) {
                        ToastUtils.showToast(context, context.getString(R.string.post_reply_short_content));
                        return;
                    }
                    if (null != postCallBack) {
                        // The callback receives the trimmed text with punctuation kept, not the
                        // stripped form. If no callback is set, a valid reply is silently dropped.
                        postCallBack.callback(trim);
                    }
                }
                break;
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (null != replyInput) {
            Message msg = new Message();
            // 0: request focus on the input
            msg.what = 0;
            // The short delay defers the focus request until after the show callback returns. No
            // message is sent if onCreate has not yet created the input.
            myHandler.sendMessageDelayed(msg, 10);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing on dismiss means each showing starts with an empty input.
        replyInput.setText("");
    }

    public void setPostCallBack(PostCallBack postCallBack) {
        this.postCallBack = postCallBack;
    }

    public void setReplyTo(String replyTo) {
        Message msg = new Message();
        // 1: show the reply target
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("replyTo", replyTo);
        msg.setData(bundle);
        // The message is posted whether or not the views exist yet, and the string travels in the
        // Bundle under "replyTo".
        myHandler.sendMessageDelayed(msg, 200);
    }

    public void startReply() {
        requestFocusOnShow = true;

        // Before onCreate the input does not exist, so only the flag is set and onCreate requests
        // focus instead.
        if (null != replyInput) {
            replyInput.requestFocus();
        }
    }

    public interface PostCallBack {
        // Submit reply callback interface
        void callback(String comment);
    }
}

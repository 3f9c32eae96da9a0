/*
 * Collects a text review for the goods whose id arrives as the "goodsId" extra and sends it with
 * CosmeticsNet.addComment. A text watcher controls whether the submit button is enabled, and the
 * click handler sends the trimmed input. Static methods at the end give outside code access to the
 * input field, the goods id and the submit call.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;

import unnamed.EvaluateCallBack;

public class EvaluateActivity extends BaseActivity {

    private Button submitButton;
    private EditText commentInput;

    /**
     * getStringExtra returns null when the extra is missing, so this empty default is replaced by
     * null in that case.
     */
    private String goodsId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initComponents() {
        goodsId = getIntent().getStringExtra("goodsId");
        mTitleBar.setTitle("评价商品");
        commentInput = (EditText) findView(R.id.comment_input);
        submitButton = (Button) findView(R.id.submit_button);
        // Starts disabled, because the watcher only runs after the first edit and an untouched
        // field is empty.
        submitButton.setEnabled(false);
        findView(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are trimmed before sending, which matches the
                // watcher's emptiness check.
                submitComment(commentInput.getText().toString().trim());
            }
        });

        // The submit button is only enabled while the comment has text
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming here means a comment made only of spaces still counts as empty and
                // keeps the button disabled.
                if (StringUtils.isEmpty(commentInput.getText().toString().trim())) {
                    submitButton.setEnabled(false);
                } else {
                    submitButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * EvaluateCallBack shows the result; on success it returns the goodsId to the caller and
     * closes the screen, on failure the screen stays open with the server's message.
     */
    private void submitComment(String msg) {
        CosmeticsNet.getInstance().addComment(new EvaluateCallBack(this), msg, goodsId);
    }

    /**
     * Static accessors that take the activity as an argument, giving outside code its contexts,
     * the input field, the goods id and the submit call.
     */
    public static Activity getActivity(EvaluateActivity a) { return a.mActivity; }
    public static Activity getHostActivity(EvaluateActivity a) { return a.mActivity; }
    public static Context getAppContext(EvaluateActivity a) { return a.mContext; }
    public static Context getHostContext(EvaluateActivity a) { return a.mContext; }
    public static Context getWindowContext(EvaluateActivity a) { return a.mContext; }
    public static EditText getCommentInput(EvaluateActivity a) { return a.commentInput; }
    public static String getGoodsId(EvaluateActivity a) { return a.goodsId; }
    public static void submitCommentFor(EvaluateActivity a, String msg) { a.submitComment(msg); }
}

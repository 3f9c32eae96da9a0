package com.garnonor.ecommerce.mall.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.network.RequestInfo;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.http.BaseCallBack;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;

/**
 * Posts a text comment for the goods whose id comes in the "goodsId" extra.
 */
public class EvaluateActivity extends BaseActivity {

    private Button submitButton;
    private EditText commentInput;

    /**
     * Overwritten in initComponents. getStringExtra returns null when the extra is absent.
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
        // The button starts disabled because the input starts empty.
        submitButton.setEnabled(false);
        findView(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed here just as in the watcher, so whitespace-only input can
                // never be submitted.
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
     * Only success is handled here: the server's message is shown. The screen stays open and the
     * input is kept.
     */
    private void submitComment(String msg) {
        CosmeticsNet.getInstance().addComment(new BaseCallBack() {
            @Override
            public void onSuccess(RequestInfo requestInfo) {
                ToastUtils.showShort(mContext, requestInfo.getMsg());
            }
        }, msg, goodsId);
    }
}

/*
 * A quantity picker with an EditText between a reduce button and an add button. Button presses
 * keep count between 1 and maxCount, which is at most 10. Typed text is parsed back into count.
 * The buttons report onReduce or onAdd. Typing and setCount report onChange, and the Done key
 * reports onComplete. Because a press also rewrites the text, the text watcher usually reports
 * onChange before onAdd or onReduce. canUse is only stored: setMax and setCanUse set it.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.garbera.framework.R;

public class CounterView extends LinearLayout {
    private static String maxHint = "最多只能添加%d个呢~";

    private Context context;
    private EditText editText;
    private int count = 1;

    private boolean canUse = true;
    private int maxCount = 10;

    private OnNumberChangeListener numberChangeListener;

    public CounterView(Context context) {
        super(context);
        initView(context);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CounterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View v = View.inflate(context, R.layout.view_counter, null);
        editText = (EditText) v.findViewById(R.id.et_counter_view);
        // Runs before any listener or text watcher exists, so this initial 1 fires no callbacks.
        setCount(1);
        v.findViewById(R.id.view_counter_discount).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The floor is 1. At count 1 the text is left unchanged, but onReduce is still
                // called with 1.
                if (count > 1) {
                    --count;
                    editText.setText(count + "");
                }
                // Keeps the cursor at the end after the text is replaced.
                editText.setSelection(editText.getText().toString().length());
                if (numberChangeListener != null)
                    numberChangeListener.onReduce(CounterView.this, count);
            }
        });
        v.findViewById(R.id.view_counter_add).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The ceiling is maxCount. At the maximum the count stays the same, but onAdd is
                // still called.
                if (count < maxCount) {
                    ++count;
                    editText.setText(count + "");
                } 
                editText.setSelection(editText.getText().toString().length());
                if (numberChangeListener != null)
                    numberChangeListener.onAdd(CounterView.this, count);
            }
        });
        addView(v);
        bindListeners();
    }

    private void bindListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Empty or "0" text resets count to 1 only when a listener is set. Otherwise count
                // keeps its previous value, and the field still shows the typed text.
                if (TextUtils.isEmpty(text) || "0".equals(text)) {
                    if (numberChangeListener != null) {
                        count = 1;
                        numberChangeListener.onChange(CounterView.this, count);
                    }
                }
                else {
                    try {
                        int num = Integer.parseInt(s.toString());
                        // Values above maxCount are ignored. With maxCount 10, typing "15" sets
                        // count to 1 at the "1" keystroke and keeps it there, while the field
                        // shows 15.
                        if (num <= maxCount) {
                            count = num;
                            if (numberChangeListener != null) {
                                numberChangeListener.onChange(CounterView.this, num);
                            }
                        }
                        // Non-numeric or overflowing text throws in parseInt and is swallowed,
                        // leaving count unchanged.
                        editText.setSelection(editText.getText().toString().length());
                    } catch (Exception e) {

                    }
                }
            }
        });

        editText.setOnEditorActionListener(new OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only these actions report onComplete and are consumed. Others return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                    // Reports the EditText as the view, while the other callbacks pass the
                    // CounterView.
                    if (numberChangeListener != null)
                        numberChangeListener.onComplete(v, count);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Not clamped to maxCount. If the text actually changes, the listener gets onChange twice,
     * once from the text watcher and once below.
     */
    public void setCount(int defaultCount) {
        count = defaultCount;
        editText.setText(count + "");
        if (numberChangeListener != null)
            numberChangeListener.onChange(CounterView.this, count);
        editText.setSelection(editText.getText().toString().length());
    }

    public void setNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        numberChangeListener = onNumberChangeListener;
    }

    public int getCount() {
        return count;
    }

    public void setMax(int max) {
        // A max of 0 marks the counter unusable. Values above 10 are capped, so setMax(25) gives
        // 10 and setMax(3) gives 3. The current count is left unchanged.
        this.canUse = max != 0;
        this.maxCount = max > 10 ? 10 : max;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public interface OnNumberChangeListener {
        public void onAdd(View v, int currentNumber);

        public void onChange(View v, int currentNumber);

        public void onComplete(View v, int currentNumber);

        public void onReduce(View v, int currentNumber);
    }
}

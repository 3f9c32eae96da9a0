/*
 * Non-cancelable dialog that lists refund reasons for selection. The constructor keeps the
 * caller's reason list as it is. onCreate sets the title, the list and two buttons whose
 * listeners, like ReasonAdapter, are built with this dialog. Static accessors expose the reasons,
 * the checkable flag and the ISelectDialogListener to code holding the instance.
 */
package com.garnonor.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.ReasonEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReasonConfirmClickListener;
import unnamed.ReasonCancelClickListener;
import unnamed.ReasonAdapter;

public class RefundReasonsSelectDialog extends Dialog {
    private Context context;

    private String title;

    private ListView listView;

    /**
     * Holds the caller's list object itself, not a copy as the goods dialog makes.
     */
    private List<ReasonEntity> reasons;
    private MyBaseAdapter<ReasonEntity> adapter;

    private ISelectDialogListener listener;

    /**
     * True here, while the goods dialog uses false. Read through isCheckable.
     */
    private boolean checkable = true;

    public static ISelectDialogListener getListener(RefundReasonsSelectDialog dialog) {
        return dialog.listener;
    }

    public static List<ReasonEntity> getReasons(RefundReasonsSelectDialog dialog) {
        return dialog.reasons;
    }

    public static boolean isCheckable(RefundReasonsSelectDialog dialog) {
        return dialog.checkable;
    }

    public RefundReasonsSelectDialog(Context context, List<ReasonEntity> reasons, String title) {
        super(context, 2131296627);
        this.reasons = reasons;
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968765);
        // With cancelable off, the back key leaves the dialog open.
        setCancelable(false);
        initViews();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.slsd_onlySelect);

        ((TextView) findViewById(R.id.slsd_title)).setText(title);

        findViewById(R.id.slsd_confirm).setOnClickListener(new ReasonConfirmClickListener(this));
        findViewById(R.id.slsd_cancel).setOnClickListener(new ReasonCancelClickListener(this));

        // Same row layout and list layout as the goods dialog. Only the adapter and the data
        // differ.
        adapter = new ReasonAdapter(this, context, reasons, 2130968823);
        listView.setAdapter(adapter);
    }

    public void setmListener(ISelectDialogListener listener) {
        this.listener = listener;
    }

    public interface ISelectDialogListener {
        /**
         * Selections come back as an ArrayList, though the dialog accepts its reasons as any List.
         */
        void onSelect(ArrayList<ReasonEntity> selects);
    }
}

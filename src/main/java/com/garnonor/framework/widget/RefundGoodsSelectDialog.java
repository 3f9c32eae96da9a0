/*
 * Non-cancelable dialog that lists an order's items for a refund selection. The constructor copies
 * the given items into its own list. onCreate sets the title and builds the list and two buttons.
 * The confirm and cancel listeners and GoodsAdapter2 are built with this dialog, and static
 * accessors expose its items, checkable flag and ISelectDialogListener to code holding the
 * instance.
 */
package com.garnonor.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;

import java.util.ArrayList;

import unnamed.GoodsConfirmClickListener;
import unnamed.GoodsCancelClickListener;
import unnamed.GoodsAdapter2;

public class RefundGoodsSelectDialog extends Dialog {
    private Context context;

    private String title;

    private ListView listView;

    private ArrayList<OrderItemEntity> items = new ArrayList<>();
    private MyBaseAdapter<OrderItemEntity> adapter;

    private ISelectDialogListener listener;

    /**
     * False here, while the reasons dialog uses true. Read through isCheckable.
     */
    private boolean checkable = false;

    public static ISelectDialogListener getListener(RefundGoodsSelectDialog dialog) {
        return dialog.listener;
    }

    public static ArrayList<OrderItemEntity> getItems(RefundGoodsSelectDialog dialog) {
        return dialog.items;
    }

    public static boolean isCheckable(RefundGoodsSelectDialog dialog) {
        return dialog.checkable;
    }

    public RefundGoodsSelectDialog(Context context, ArrayList<OrderItemEntity> items, String title) {
        super(context, 2131296627);
        // Copies the entries into this dialog's own list, so later structural changes to the
        // caller's list do not alter the rows. A null list throws here.
        this.items.addAll(items);
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968765);
        // The back key does not close this dialog.
        setCancelable(false);
        initViews();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.slsd_onlySelect);

        ((TextView) findViewById(R.id.slsd_title)).setText(title);

        findViewById(R.id.slsd_confirm).setOnClickListener(new GoodsConfirmClickListener(this));
        findViewById(R.id.slsd_cancel).setOnClickListener(new GoodsCancelClickListener(this));

        // The adapter works on the dialog's own copy and uses a fixed row layout.
        adapter = new GoodsAdapter2(this, context, items, 2130968823);
        listView.setAdapter(adapter);
    }

    public void setmListener(ISelectDialogListener listener) {
        this.listener = listener;
    }

    public interface ISelectDialogListener {
        /**
         * Receives the chosen order items as an ArrayList.
         */
        void onSelect(ArrayList<OrderItemEntity> items);
    }
}

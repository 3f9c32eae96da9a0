/*
 * Shows one order's detail and offers the actions that fit its status: pay, cancel, refund, remind
 * to ship, view logistics, confirm receipt or delete. initComponents reads the "orderId" extra and
 * binds the buttons to onClick. initData attaches the goods adapter over orderItems and starts the
 * detail request. orderDetail is assigned only through the static setOrderDetail, and
 * updateButtons redraws the status text, countdown and buttons from it. The static methods at the
 * end let external callbacks and listeners reach these private fields and methods.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.CountDownTextView;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.OrderEvent;
import com.garnonor.ecommerce.common.utils.QueenTool;
import com.garnonor.ecommerce.mall.model.OrderDetailEntity;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.pay.PayManager;
import com.garnonor.framework.widget.RefundGoodsSelectDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import unnamed.CancelOrderClickListener;
import unnamed.ConfirmReceiveClickListener;
import unnamed.DeleteOrderCallBack;
import unnamed.OrderDetailLoadCallBack;
import unnamed.OrderGoodsAdapter;
import unnamed.OrderGoodsItemClickListener;
import unnamed.PayResultCallBack;
import unnamed.RefundClickListener;
import unnamed.RefundGoodsSelectListener;
import unnamed.RefundGoodsSubmitListener;
import unnamed.RefundReasonsCallBack;
import unnamed.RemindShipCallBack;

/**
 * 订单详情界面
 *
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Counts down for status 5 (until the order expires) and for status 15 (until it finishes); it
	 * is paused in onStop and resumed in onStart.
	 */
	private CountDownTextView countDownView;
	private ListView orderList;
	/**
	 * Bound to the tv_delete view, but its label and action change with the status: cancel, refund
	 * or logistics.
	 */
	private TextView leftButton;
	private TextView rightButton;
	private TextView statusText;
	/**
	 * A single field reused for the cancel, confirm-receipt and delete confirmations; each click
	 * replaces the previous dialog object.
	 */
	private BottomSelectDialog bottomDialog;
	private TextView refundButton;
	
	private RefundGoodsSelectDialog refundDialog;
	
	private String orderId;
	private OrderDetailEntity orderDetail;
	private MyBaseAdapter<OrderItemEntity> orderAdapter;

	/**
	 * The adapter is built over this same list instance, which getOrderItems exposes to callers
	 * outside the class.
	 */
	private ArrayList<OrderItemEntity> orderItems = new ArrayList<OrderItemEntity>();

	/**
	 * Set back to null every time a refund selection dialog opens, so earlier choices do not carry
	 * over.
	 */
	private ArrayList<OrderItemEntity> selectedItems;
	
	@Override
	public int getLayoutId() {
		return R.layout.tb_order_detail;
	}

	@Override
	protected void initComponents() {
		orderId = getIntent().getStringExtra("orderId");
		mTitleBar.setTitle("订单详情");
		orderList = (ListView) findView(R.id.list_order);
		countDownView = (CountDownTextView) findView(R.id.count_down);
		refundButton=(TextView) findView(R.id.tv_tuikuan);
		leftButton = (TextView) findView(R.id.tv_delete);
		rightButton = (TextView) findView(R.id.btn_exchange);
		statusText = (TextView) findView(R.id.tv_status);
		

		
		refundButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		findViewById(R.id.copyno).setOnClickListener(this);
		
	}

	@Override
	protected void initData() {
		// Uses the same layout for every goods row; OrderGoodsAdapter also receives this activity.
		orderAdapter = new OrderGoodsAdapter(this, mActivity, orderItems, R.layout.item_tuan_ugc_order_detail_goods);
		orderList.setAdapter(orderAdapter);
		orderList.setOnItemClickListener(new OrderGoodsItemClickListener(this));
		loadOrderDetail();

	}

	private void loadOrderDetail() {
		// Shows the loading animation before the request; callHideGifLoading hides it again.
		showGifLoading();
		CosmeticsNet.getInstance().getOrderDetails(
				new OrderDetailLoadCallBack(this), orderId);
	}

	/**
	 * 根据订单状态刷新状态文字和按钮
	 */
	private void updateButtons() {

		// No case sets leftButton or countDownView back to VISIBLE, so once a status hides them
		// they stay hidden, for example after markCompleted moves 15 to 40.
		switch (orderDetail.getOrder_status()) {
		case 5:
			statusText.setText("等待买家付款");
			countDownView.setType(2);
			long expired_remaining_time = orderDetail.getExpired_remaining_time();
			Log.e("", "time:"+expired_remaining_time);
			// With 0 or a negative value the countdown is not started, and the view shows the
			// expired text instead.
			if (expired_remaining_time > 0) {
				countDownView.setTimes(expired_remaining_time);
				// The isRun check keeps the countdown runnable from being posted a second time
				// when updateButtons runs again while it is already counting.
				if (!countDownView.isRun()) {
					countDownView.setRun(true);
					new Handler().post(countDownView);
				}
			} else {
				countDownView.setText("订单已过期");
			}
			leftButton.setText("取消订单");
			rightButton.setText("去结算");
			rightButton.setTextColor(ContextCompat.getColor(mActivity,
					R.color.mq_color_them));
			rightButton.setBackgroundResource(R.drawable.txt_them_border);
			break;
		case 10:
			statusText.setText("买家已付款");
			leftButton.setText("申请退款");
			// A can_remind value of 1 gives an active "remind" label; 2 shows "already reminded";
			// any other value shows a greyed "remind". Only 1 sends a request when btn_exchange is
			// tapped.
			if (orderDetail.getCan_remind() == 1) {
				rightButton.setTextColor(ContextCompat.getColor(mContext, R.color.bar_grey));
				rightButton.setText("提醒发货");
			} else if (orderDetail.getCan_remind() == 2) {                           
				rightButton.setTextColor(ContextCompat.getColor(mContext, R.color.light_gray3));
				rightButton.setText("已提醒发货");
			} else {
				rightButton.setTextColor(ContextCompat.getColor(mContext, R.color.light_gray3));
				rightButton.setText("提醒发货");
			}
			countDownView.setVisibility(View.GONE);
			// Status 10 hides the refund button; status 15 is the only case that makes it visible.
			refundButton.setVisibility(View.GONE);

			rightButton.setBackgroundResource(R.drawable.txt_grey_border);
			break;
		case 15:
			statusText.setText("卖家已发货");
			countDownView.setType(1);
			long finish_remaining_time = orderDetail.getFinish_remaining_time();
			Log.e("", "time1:"+finish_remaining_time);
			// With 0 or less left, only the status text changes to "交易成功". The status stays 15, so
			// the logistics and confirm-receipt buttons remain.
			if (finish_remaining_time > 0) {
				countDownView.setTimes(finish_remaining_time);
				if (!countDownView.isRun()) {
					countDownView.setRun(true);
					new Handler().post(countDownView);
				}
			} else {
				statusText.setText("交易成功");
			}
			leftButton.setText("查看物流");
			rightButton.setText("确认收货");
			refundButton.setVisibility(View.VISIBLE);
			rightButton.setTextColor(ContextCompat.getColor(mActivity,
					R.color.orange));
			rightButton.setBackgroundResource(R.drawable.txt_orange_border);
			break;
		case 40:
			statusText.setText("交易成功");
			countDownView.setVisibility(View.GONE);
			refundButton.setVisibility(View.GONE);
			rightButton.setText("删除订单");
			leftButton.setVisibility(View.GONE);
			rightButton.setTextColor(ContextCompat.getColor(mActivity,
					R.color.bar_grey));
			rightButton.setBackgroundResource(R.drawable.txt_grey_border);
			break;
		// Codes 55 and 80 share the refund-successful display. This case, 90 and the default leave
		// refundButton's visibility as it was.
		case 55:
		case 80:
			statusText.setText("退款成功");
			countDownView.setVisibility(View.GONE);
			rightButton.setText("删除订单");
			leftButton.setVisibility(View.GONE);
			rightButton.setTextColor(ContextCompat.getColor(mActivity,
					R.color.bar_grey));
			rightButton.setBackgroundResource(R.drawable.txt_grey_border);
			break;
		case 90:
			statusText.setText("退款已申请");
			countDownView.setVisibility(View.GONE);
			rightButton.setText("删除订单");
			leftButton.setVisibility(View.GONE);
			rightButton.setTextColor(ContextCompat.getColor(mActivity,
					R.color.light_gray3));
			rightButton.setBackgroundResource(R.drawable.txt_grey_border);
			break;
		// Any code not listed above, including 0, is shown as a closed order.
		default:
			statusText.setText("订单已关闭");
			countDownView.setVisibility(View.GONE);
			rightButton.setText("删除订单");
			leftButton.setVisibility(View.GONE);
			rightButton.setTextColor(ContextCompat.getColor(mActivity,
					R.color.bar_grey));
			rightButton.setBackgroundResource(R.drawable.txt_grey_border);
			break;

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.copyno:
			// Copies only after the detail has loaded; before that the tap does nothing.
			if(orderDetail!=null){
				QueenTool.copy(mContext, orderDetail.getOrder_id());
				ToastUtils.showShort(mContext, "订单号已复制成功");
			}	
			
			break;

		case R.id.tv_tuikuan:
			// Clears the selected flag on every goods item so that the dialog opens with nothing
			// selected.
			for (OrderItemEntity goods : orderDetail.getGoods()) {
				goods.setIsSelect(false);
			}
			selectedItems = null;
			// This dialog submits through RefundGoodsSubmitListener, while the status-10 left button
			// uses RefundGoodsSelectListener. Both keep their dialog in refundDialog, which
			// RefundReasonsCallBack dismisses once the reasons arrive.
			RefundGoodsSelectDialog mDialog = refundDialog = new RefundGoodsSelectDialog(mActivity, orderDetail.getGoods(),"选择退款的商品");
			mDialog.setmListener(new RefundGoodsSubmitListener(OrderDetailActivity.this,mDialog));
			mDialog.show();
			break;
		case R.id.tv_delete:
			if (orderDetail != null) {
				// Each action matches the left label that updateButtons sets: 5 cancels, 10
				// refunds, 15 shows logistics. For every other status the left button is hidden.
				switch (orderDetail.getOrder_status()) {
				case 5:
					bottomDialog = new BottomSelectDialog(mActivity,
							mContext.getString(R.string.dlg_cancel),
							new CancelOrderClickListener(this));
					bottomDialog.setTitle("不要这条订单了吗？o(>﹏<)o");
					bottomDialog.setCancle_msg(mContext
							.getString(R.string.btn_cancel));
					bottomDialog.show();
					break;
				case 10:
					// 申请退款
					for (OrderItemEntity goods : orderDetail.getGoods()) {
						goods.setIsSelect(false);
					}
					selectedItems = null;
					 refundDialog = new RefundGoodsSelectDialog(mActivity,
							orderDetail.getGoods(), "选择退款的商品");
					refundDialog.setmListener(new RefundGoodsSelectListener(this));
					refundDialog.show();
					break;
				case 15:// 查看物流
					Intent intent = new Intent(mActivity,
							LogisticsActivity.class);
					// Passes the orderId read from the intent, not the id held in orderDetail.
					intent.putExtra("orderId", orderId);
					mActivity.startActivity(intent);
					break;
				default:
					break;
				}
			}
			break;
		case R.id.btn_exchange:
			if (orderDetail != null) {

				// Mapping for the right button: 5 pays, 10 may remind, 90 does nothing, 15 asks to
				// confirm receipt, and every other status, including 40, 55 and 80, asks to
				// delete.
				switch (orderDetail.getOrder_status()) {
				case 5:
					doLogic(orderDetail.getOrder_id());
					break;
				case 10:
					if (orderDetail.getCan_remind() == 1) {
						// Sent only when can_remind is 1, so a repeated tap after "已提醒发货" does
						// nothing.
						CosmeticsNet.getInstance().remindShipping(
								new RemindShipCallBack(this), orderId);
					}
					break;
				case 90:

					break;
				case 15:
					bottomDialog = new BottomSelectDialog(mActivity, "确认收货",
							new ConfirmReceiveClickListener(this));
					bottomDialog.setTitle("提示");
					bottomDialog.show();
					break;
				default:
					// 删除订单
					bottomDialog = new BottomSelectDialog(mActivity,
							mContext.getString(R.string.dlg_cancel),
							new RefundClickListener(this));
					bottomDialog.setTitle("不要这条订单了吗？o(>﹏<)o");
					bottomDialog.setCancle_msg(mContext
							.getString(R.string.btn_cancel));
					bottomDialog.show();

				}
			}

			break;
		default:
			break;
		}
	}

	// 删除订单
	private void deleteOrder(String oid) {
		// The same id goes to both the request and DeleteOrderCallBack, so the callback knows
		// which order was deleted.
		CosmeticsNet.getInstance().deleteOrder(
				new DeleteOrderCallBack(this, oid), oid);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (countDownView != null) {
			// Pausing here and resuming in onStart keeps the countdown still while the screen is
			// not visible.
			countDownView.pause();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		if (countDownView != null) {
			countDownView.resume();
		}
	}

	/**
	 * 标记为已完成
	 */
	private void markCompleted() {
		// Sets the local status to 40 before redrawing, which hides the countdown, refund button
		// and left button and turns the right button into delete.
		orderDetail.setOrder_status(40);
		updateButtons();
		OrderEntity order = new OrderEntity();
		order.setGoods(orderDetail.getGoods());
		// The copy sent in the event carries status 10, not the 40 set locally.
		order.setOrder_status(10);
		order.setOrder_id(orderDetail.getOrder_id());
		order.setFreight(orderDetail.getFreight());
		// order_amount is filled from the goods amount, the same value as order_goods_amount
		// below.
		order.setOrder_amount(orderDetail.getOrder_goods_amount());
		order.setOrder_discount(orderDetail.getOrder_discount());
		order.setOrder_full_reduction(orderDetail.getOrder_full_reduction());
		order.setOrder_goods_amount(orderDetail.getOrder_goods_amount());
		ArrayList<OrderEntity> mOrders = new ArrayList<OrderEntity>();
		mOrders.add(order);
		// OrderEvent type 3 carries a one-element list, posted on the default EventBus for any
		// subscribers elsewhere.
		OrderEvent mEvent = new OrderEvent(3);
		mEvent.setmOrders(mOrders);
		EventBus.getDefault().post(mEvent);
	}

	/**
	 * 支付
	 * 
	 * @param orderId
	 *            订单id
	 */
	private void doLogic(String orderId) {
		// The loading dialog opened here is closed through callHideLoading.
		showLoading("正在支付中,请稍候...");
		PayResultCallBack mResult = new PayResultCallBack(this, orderId);
		// pay_id 2 selects wxPay with the application context; any other value, including 0, goes
		// to aliPay with the activity.
		if (orderDetail.getPay_id() == 2) {
			PayManager.getInstance().wxPay(mContext.getApplicationContext(),
					orderId, mResult);
		} else {
			PayManager.getInstance().aliPay(mActivity, orderId, mResult);
		}
	}
	
	private void loadReasons(){
		// Reached from outside only through callLoadReasons.
		CosmeticsNet.getInstance().getReasons(new RefundReasonsCallBack(this));
	}

	/**
	 * Static accessors that give the external listener and callback classes access to this
	 * activity's private state and methods.
	 */
	public static void callDeleteOrder(OrderDetailActivity a, String orderId) { a.deleteOrder(orderId); }
	public static void callHideGifLoading(OrderDetailActivity a) { a.hideGifLoading(); }
	public static void callHideLoading(OrderDetailActivity a) { a.hideLoading(); }
	public static void callLoadReasons(OrderDetailActivity a) { a.loadReasons(); }
	public static void callMarkCompleted(OrderDetailActivity a) { a.markCompleted(); }
	public static void callShowNoNetwork(OrderDetailActivity a) { a.showNoneNetWorkView(); }
	public static void callUpdateButtons(OrderDetailActivity a) { a.updateButtons(); }
	public static BottomSelectDialog getBottomDialog(OrderDetailActivity a) { return a.bottomDialog; }
	public static RefundGoodsSelectDialog getRefundDialog(OrderDetailActivity a) { return a.refundDialog; }
	public static TextView getRightButton(OrderDetailActivity a) { return a.rightButton; }
	public static MyBaseAdapter<OrderItemEntity> getOrderAdapter(OrderDetailActivity a) { return a.orderAdapter; }
	public static OrderDetailEntity getOrderDetail(OrderDetailActivity a) { return a.orderDetail; }
	public static void setOrderDetail(OrderDetailActivity a, OrderDetailEntity orderDetail) { a.orderDetail = orderDetail; }
	public static String getOrderId(OrderDetailActivity a) { return a.orderId; }
	public static ArrayList<OrderItemEntity> getOrderItems(OrderDetailActivity a) { return a.orderItems; }
	public static ArrayList<OrderItemEntity> getSelectedItems(OrderDetailActivity a) { return a.selectedItems; }
	public static void setSelectedItems(OrderDetailActivity a, ArrayList<OrderItemEntity> items) { a.selectedItems = items; }
	public static Activity getHostActivity(OrderDetailActivity a) { return a.mActivity; }
	public static Context getHostContext(OrderDetailActivity a) { return a.mContext; }
}

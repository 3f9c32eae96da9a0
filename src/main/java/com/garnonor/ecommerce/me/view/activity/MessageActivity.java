package com.garnonor.ecommerce.me.view.activity;

import android.content.res.Resources;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.LogUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.widget.MenuBar;
import com.garbera.framework.widget.QueenLoaddingHeader;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.common.eventbus.MessageEvent;
import com.garnonor.ecommerce.common.utils.IMHelper;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.common.view.activity.lanuch.LanuchActicity;
import com.garnonor.ecommerce.mall.view.alibc.ChattingOperationCustomSample;
import com.garnonor.ecommerce.me.net.MeNet;
import com.garnonor.ecommerce.me.view.adapter.MessageAdapter;
import com.garnonor.greendao.Message;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageRefreshHandler;
import unnamed.MessageTipHandler;
import unnamed.MessageScrollListener;
import unnamed.MessageListUpdater;
import unnamed.UnreadMessagesCallBack;
import unnamed.MessageMenuClickListener;

public class MessageActivity extends BaseActivity {

    private ListView messageList;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private TextView readMoreText;
    private TextView headerCountText;
    private TextView editCountText;

    private MessageAdapter adapter;

    private ArrayList<Message> unreadMessages = new ArrayList<Message>();

    private boolean editMode;
    private boolean loggedIn = false;

    private MenuBar fansMenu, likesMenu, noticesMenu, ordersMenu, imMenu;
    private View editBar;
    private View newOrderDot;

    private ArrayList<Message> readMessages = new ArrayList<Message>();

    private boolean allMessagesRead;
    private int unreadCount = 0;
    private PtrFrameLayout refreshLayout;

    private BottomSelectDialog bottomDialog;
    private String newOrderFlagKey = "ordernew_" + UserConfig.getInstance().getUid();

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initComponents() {

        mTitleBar.setTitle("消息");
        mTitleBar.setRightImageRes(R.drawable.titlebar_message_edit);

        messageList = findView(R.id.message_list);
        refreshLayout = findView(R.id.message_list_refresh);
        editBar = findView(R.id.message_bar_edit);

        View messageHeader = View.inflate(mContext, R.layout.listview_item_message_header, null);
        View messageFooter = View.inflate(mContext, R.layout.listview_item_more_footer, null);
        View messageHeaderEmpty = View.inflate(mContext, R.layout.message_notice_header, null);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.FILL_VERTICAL;

        footerLayout = new LinearLayout(MessageActivity.this);
        footerLayout.addView(messageFooter, params);

        headerLayout = new LinearLayout(MessageActivity.this);
        headerLayout.addView(messageHeaderEmpty, params);

        messageList.addHeaderView(messageHeader);
        messageList.addHeaderView(headerLayout);
        messageList.addFooterView(footerLayout);
        fansMenu = (MenuBar) messageHeader.findViewById(R.id.message_fans_menubar);
        likesMenu = (MenuBar) messageHeader.findViewById(R.id.message_likes_menubar);
        noticesMenu = (MenuBar) messageHeader.findViewById(R.id.message_notice_menubar);
        ordersMenu = (MenuBar) messageHeader.findViewById(R.id.message_orders_menubar);
        imMenu = (MenuBar) messageHeader.findViewById(R.id.message_im_menubar);
        newOrderDot = messageHeader.findViewById(R.id.new_order_dot);
        headerCountText = (TextView) headerLayout.findViewById(R.id.message_unread_count_txt);

        // header
        mTitleBar.setRightBtnClickListener(new MessageMenuClickListener(this, 0));
        findView(R.id.message_header_delete).setOnClickListener(new MessageMenuClickListener(this, 1));
        findView(R.id.message_header_check_all).setOnClickListener(new MessageMenuClickListener(this, 2));
        findView(R.id.message_header_readed).setOnClickListener(new MessageMenuClickListener(this, 3));
        // edit
        editBar.findViewById(R.id.message_header_delete).setOnClickListener(new MessageMenuClickListener(this, 1));
        editBar.findViewById(R.id.message_header_check_all).setOnClickListener(new MessageMenuClickListener(this, 2));
        editBar.findViewById(R.id.message_header_readed).setOnClickListener(new MessageMenuClickListener(this, 3));

        // footer
        readMoreText = (TextView) footerLayout.findViewById(R.id.read_counter_txt);
        readMoreText.setOnClickListener(new MessageMenuClickListener(this, 4));
        editCountText = (TextView) editBar.findViewById(R.id.message_unread_count_txt);

        // header - menubar
        messageHeader.findViewById(R.id.message_fans_menubar).setOnClickListener(new MessageMenuClickListener(this, 5));
        messageHeader.findViewById(R.id.message_likes_menubar).setOnClickListener(new MessageMenuClickListener(this, 6));
        messageHeader.findViewById(R.id.message_notice_menubar).setOnClickListener(new MessageMenuClickListener(this, 7));
        messageHeader.findViewById(R.id.message_orders_menubar).setOnClickListener(new MessageMenuClickListener(this, 8));
        messageHeader.findViewById(R.id.message_im_menubar).setOnClickListener(new MessageMenuClickListener(this, 9));
        setLeftOnClickListener(new MessageMenuClickListener(this, 10));

        // 编辑模式布局
        editBar.setVisibility(View.GONE);
        // 判断是否登录
        loggedIn = StringUtils.isEmpty(UserConfig.getInstance().getToken()) ? false : true;
        // 注册事件处理函数
        EventBus.getDefault().register(this);

        QueenLoaddingHeader header = new QueenLoaddingHeader(mContext);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);// 下拉效果
        refreshLayout.disableWhenHorizontalMove(true);// 横向拉动不处理
        refreshLayout.setPtrHandler(new MessageRefreshHandler(MessageActivity.this));

    }

    @Override
    protected void initData() {
        adapter = new MessageAdapter(mActivity, unreadMessages, R.layout.listview_item_message_im_item);
        messageList.setAdapter(adapter);

        messageList.setOnScrollListener(new MessageScrollListener(MessageActivity.this));

        updateMenuTips();
    }

    /**
     * 初始化scrollview头部各菜单
     */
    private void updateMenuTips() {

        long unreadCount_fans = MessageDB.getGroupUnreadCount(MessageDB.MESSAGE_GROUP_TYPE_NEWFANS);
        LogUtils.e("unreadCount_fans:" + unreadCount_fans);
        if (unreadCount_fans > 0) {
            fansMenu.showMenuTip();
        } else {
            fansMenu.hideMenuTip();
        }

        long unreadCount_likes = MessageDB.getGroupUnreadCount(MessageDB.MESSAGE_GROUP_TYPE_NEWLIKE);
        LogUtils.e("unreadCount_likes:" + unreadCount_likes);
        if (unreadCount_likes > 0) {
            likesMenu.showMenuTip();
        } else {
            likesMenu.hideMenuTip();
        }

        long unreadCount_notice = MessageDB.getGroupUnreadCount(MessageDB.MESSAGE_GROUP_TYPE_NOTICE);
        if (unreadCount_notice > 0) {
            noticesMenu.showMenuTip();
        } else {
            noticesMenu.hideMenuTip();
        }
        LogUtils.e("unreadCount_notices:" + unreadCount_notice);

        List<Message> message = MessageDB.getGroupMessage(MessageDB.MESSAGE_GROUP_TYPE_ORDER);
        long unreadCount_orders = 0;
        if (null != message) {
            unreadCount_orders = message.size();
        }
        LogUtils.e("unreadCount_orders:" + unreadCount_orders);

        long unreadCount_comments = MessageDB.getGroupUnreadCount(MessageDB.MESSAGE_GROUP_TYPE_NEWCOMMENT);
        LogUtils.e("unreadCount_comments:" + unreadCount_comments);
        int unReadCount = 0;
        this.showUnreadCount(unreadCount_comments);
        if (MyApplication.mImCore != null) {
            unReadCount = IMHelper.getUnReadCount(MyApplication.mImCore);
            IMHelper.getCount(MyApplication.mImCore);
        }
        if (unreadCount_orders == 0) {
            if (SharedPreferencesUtil.getBoolean(newOrderFlagKey, false)) {
                newOrderDot.setVisibility(View.VISIBLE);
            } else {
                newOrderDot.setVisibility(View.GONE);
            }
        } else {
            newOrderDot.setVisibility(View.VISIBLE);
            SharedPreferencesUtil.setBoolean(newOrderFlagKey, true);
            long unreadCount = MessageDB.getGroupUnreadCount(MessageDB.MESSAGE_GROUP_TYPE_ORDER);
            if (unreadCount == 0) {
                ordersMenu.hideMenuTip();
            } else {
                ordersMenu.showMenuTip();
            }

            if (unReadCount == 0) {
                imMenu.hideMenuTip();
            } else {
                imMenu.showMenuTip();
            }
        }

        List<Message> messages = MessageDB.getGroupMessage(MessageDB.MESSAGE_GROUP_TYPE_NEWCOMMENT);
        if (null != messages && messages.size() > 0) {
            footerLayout.setVisibility(View.VISIBLE);
            List<Message> unreadMessages_temp = new ArrayList<Message>();
            for (Message msg : messages) {
                if (!msg.getIsRead()) {
                    unreadMessages_temp.add(msg);
                } else {
                    readMessages.add(msg);
                }
            }

            unreadCount = unreadMessages_temp.size();
            if (unreadCount == 0) {
                headerLayout.findViewById(R.id.notice_bg).setVisibility(View.GONE);
            } else {
                headerLayout.findViewById(R.id.notice_bg).setVisibility(View.VISIBLE);
                headerLayout.findViewById(R.id.message_unread_count_layout).setVisibility(View.VISIBLE);
                showUnreadCount(unreadCount);
                unreadMessages.clear();
                unreadMessages.addAll(unreadMessages_temp);
                adapter.notifyDataSetChanged();
                if (readMessages.size() == 0) {
                    allMessagesRead = true;
                    readMoreText.setText(mContext.getString(R.string.no_more_read_commet));
                    readMoreText.setClickable(false);
                } else {
                    allMessagesRead = false;
                    readMoreText.setText("查看更多已读回复");
                    readMoreText.setClickable(true);
                }
            }
        } else {
            footerLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        }
        MessageEvent event = new MessageEvent(3);
        EventBus.getDefault().post(event);

    }

    private void showUnreadCount(long unreadCount) {
        if (unreadCount > 0) {
            headerCountText.setVisibility(View.VISIBLE);
            editCountText.setVisibility(View.VISIBLE);
            if (unreadCount > 99) {
                headerCountText.setText("");
                editCountText.setText("");
                headerCountText.setBackgroundResource(R.drawable.message_unread_count_more);
                editCountText.setBackgroundResource(R.drawable.message_unread_count_more);
            } else {
                headerCountText.setText(String.valueOf(unreadCount));
                editCountText.setText(String.valueOf(unreadCount));
                headerCountText.setBackgroundResource(R.drawable.message_unread_count_less);
                editCountText.setBackgroundResource(R.drawable.message_unread_count_less);
            }
        } else {
            headerCountText.setVisibility(View.GONE);
            editCountText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == resultCode) {
            loggedIn = true;
            if (requestCode == 4) {
                // 跳转到IM列表
                openImChat();
            }
            if (requestCode == 0) {
                fansMenu.hideMenuTip();
            }

            if (requestCode == 1) {
                likesMenu.hideMenuTip();
            }

            if (requestCode == 2) {
                noticesMenu.hideMenuTip();
            }

            if (requestCode == 3) {
                ordersMenu.hideMenuTip();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;

        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            handleBackOrExit();
            break;
        default:
            ret = super.onKeyDown(keyCode, event);
            break;
        }

        return ret;
    }

    private void handleBack() {
        headerLayout.findViewById(R.id.notice_bg).setVisibility(View.VISIBLE);
        showUnreadCount(unreadCount);
        headerLayout.findViewById(R.id.message_unread_count_layout).setVisibility(View.VISIBLE);
        unreadMessages.addAll(readMessages);

        readMoreText.setText(mContext.getString(R.string.no_more_read_commet));
        adapter.notifyDataSetChanged();
        readMoreText.setClickable(false);
    }

    private void handleBackOrExit() {
        if (editMode) {
            editMode = false;
            findView(R.id.message_header_delete).setVisibility(View.VISIBLE);
            findView(R.id.message_header_check_all).setVisibility(View.GONE);
            findView(R.id.message_header_readed).setVisibility(View.GONE);

            editBar.findViewById(R.id.message_header_delete).setVisibility(View.VISIBLE);
            editBar.findViewById(R.id.message_header_check_all).setVisibility(View.GONE);
            editBar.findViewById(R.id.message_header_readed).setVisibility(View.GONE);
        } else {
            if (isOtherAppOnTop()) {
                startActivity(new Intent(mContext, LanuchActicity.class));
            }
            finish();
        }
    }

    private void openImChat() {

        // 在线客服
        if (!MyApplication.isIMLogin) {
            ToastUtils.showShort(mActivity, "正在为您安排客服,请稍候...");
            return;
        }

        ChattingOperationCustomSample.mGoods = null;
        startActivity(MyApplication.mIMKit.getChattingActivityIntent(new EServiceContact("示例商家", 0)));
    }

    public void setReadGroup(int msgGroupType) {

        MessageDB.setIsReadGroup(msgGroupType);
    }

    /**
     * 加载消息
     * 
     * @param obj
     */
    @Subscribe
    public void onEventMainThread(Object obj) {
        if (obj instanceof MessageEvent) {
            MessageEvent event = (MessageEvent) obj;
            ArrayList<Message> messages = event.getDatas();
            if (event.type == 0) {
                if (messages.size() > 0) {
                    ArrayList<Message> unreadMessages = new ArrayList<Message>();
                    for (Message msg : messages) {
                        if (MessageDB.MESSAGE_GROUP_TYPE_NEWCOMMENT == msg.getMessageGroupType()) {
                            unreadMessages.add(msg);
                        } else {
                            handler.sendEmptyMessage(msg.getMessageGroupType());
                        }
                    }
                    if (unreadMessages.size() > 0) {
                        handler.post(new MessageListUpdater(this, unreadMessages));
                    }
                }
            } else if (event.type == 1) {
                decrementUnread();
            } else if (event.type == 2) {// 删除
                Message msg = event.getDatas().get(0);
                unreadMessages.remove(msg);
                adapter.notifyDataSetChanged();
                if (!msg.getIsRead()) {
                    decrementUnread();
                    adapter.notifyDataSetChanged();
                }
                if (unreadMessages.size() == 0) {
                    headerLayout.findViewById(R.id.notice_bg).setVisibility(View.GONE);
                    headerLayout.findViewById(R.id.message_unread_count_layout).setVisibility(View.GONE);
                }

            }

        }
    }

    private void decrementUnread() {
        unreadCount--;
        showUnreadCount(unreadCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private Handler handler = new MessageTipHandler(this);

    public void getLastMessage() {
        long lastTime = SharedPreferencesUtil.getLong("PREF_LAST_GET_MES_TIME");
        MeNet.getInstance().getUserMessage(new UnreadMessagesCallBack(this, lastTime), lastTime);
    }

    private boolean isOtherAppOnTop() {
        String currentActivity = "";
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        currentActivity = am.getRunningTasks(1).get(0).baseActivity.getClassName();
        LogUtils.e("name:" + currentActivity);
        if (!currentActivity.equals("com.garnonor.ecommerce.MainActivity")) {
            return true;
        } else {
            return false;
        }
    }

    public static MessageAdapter getAdapter(MessageActivity a) { return a.adapter; }
    public static BottomSelectDialog getBottomDialog(MessageActivity a) { return a.bottomDialog; }
    public static void setBottomDialog(MessageActivity a, BottomSelectDialog dialog) { a.bottomDialog = dialog; }
    public static View getEditBar(MessageActivity a) { return a.editBar; }
    public static View getEmptyView(MessageActivity a) { return a.headerLayout; }
    public static MenuBar getImMenu(MessageActivity a) { return a.imMenu; }
    public static MenuBar getNewOrderDot(MessageActivity a) { return a.imMenu; }
    public static MenuBar getFansMenu(MessageActivity a) { return a.fansMenu; }
    public static MenuBar getLikesMenu(MessageActivity a) { return a.likesMenu; }
    public static MenuBar getNoticesMenu(MessageActivity a) { return a.noticesMenu; }
    public static MenuBar getOrdersMenu(MessageActivity a) { return a.ordersMenu; }
    public static ArrayList<Message> getMessages(MessageActivity a) { return a.unreadMessages; }
    public static PtrFrameLayout getRefreshLayout(MessageActivity a) { return a.refreshLayout; }
    public static boolean isLoggedIn(MessageActivity a) { return a.loggedIn; }
    public static void setEditMode(MessageActivity a, boolean editMode) { a.editMode = editMode; }
    public static int getMessageCount(MessageActivity a) { return a.unreadCount; }
    public static void setMessageCount(MessageActivity a, int count) { a.unreadCount = count; }
    public static void setUnreadCount(MessageActivity a, long count) {
        a.unreadCount = (int) count;
        a.showUnreadCount(count);
    }
    public static void refreshMenuState(MessageActivity a) { a.updateMenuTips(); }
    public static void toggleEditMode(MessageActivity a) { a.handleBack(); }
    public static void markNewOrderRead(MessageActivity a) { a.openImChat(); }
    public static Resources getResources(MessageActivity a) { return a.getResources(); }
    public static Context getContext(MessageActivity a) { return a; }
    public static Context getDialogContext(MessageActivity a) { return a; }
    public static Context getFansContext(MessageActivity a) { return a; }
    public static Context getLikesContext(MessageActivity a) { return a; }
    public static Context getLoginContext(MessageActivity a) { return a; }
    public static Context getNetworkContext(MessageActivity a) { return a; }
    public static Context getNoticesContext(MessageActivity a) { return a; }
    public static Context getOrdersContext(MessageActivity a) { return a; }
    public static Context getToastContext(MessageActivity a) { return a; }
}

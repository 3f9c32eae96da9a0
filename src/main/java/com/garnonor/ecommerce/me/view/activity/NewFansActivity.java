/*
 * List screen for new-fan messages. The messages list is handed to a NewFansAdapter, and loading
 * is posted to a NewFansHandler built with this activity. initData posts the load only when a
 * network connection is reported; otherwise it shows the base no-network view. Static accessors
 * let outside code reach the list, the adapter and the empty-view refresh, and finish always sets
 * RESULT_OK with an empty Intent before closing.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.ui.NothingView;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.greendao.Message;

import java.util.ArrayList;

import unnamed.NewFansAdapter;
import unnamed.NewFansHandler;
import unnamed.NewFansItemClickListener;
import unnamed.NewFansLoadRunnable;
import unnamed.NewFansReadRunnable;

public class NewFansActivity extends BaseActivity {

    /**
     * Starts empty; updateEmptyView reads its size to choose between showing the list and showing
     * the empty view.
     */
    private ArrayList<Message> messages = new ArrayList<>();
    private MyBaseAdapter<Message> adapter;
    private View emptyView;

    private ListView listView;

    /**
     * Created along with the activity, so it already exists when initData and setReadGroup post
     * runnables to it.
     */
    private Handler handler = new NewFansHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_fans;
    }

    @Override
    protected void initComponents() {
        mTitleBar.setTitle("新的粉丝");
        listView = (ListView) findView(R.id.listview);
        listView.setOnItemClickListener(new NewFansItemClickListener(this));
    }

    @Override
    protected void initData() {
        adapter = new NewFansAdapter(this, mContext, messages, R.layout.item_new_like_layout);
        listView.setAdapter(adapter);
        if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
            showNoneNetWorkView();
        } else {
            handler.post(new NewFansLoadRunnable(this));
        }
    }

    /**
     * Posted to the same handler as the load, so it runs after a load that is already queued.
     */
    public void setReadGroup() {
        handler.post(new NewFansReadRunnable(this));
    }

    @Override
    public void finish() {
        setResult(Activity.RESULT_OK, new Intent());
        super.finish();
    }

    /**
     * The ViewStub is inflated only the first time the list is empty, because a stub can be
     * inflated just once; the result is kept in emptyView and later only has its visibility
     * toggled.
     */
    private void updateEmptyView() {
        if (messages.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            if (emptyView == null) {
                emptyView = ((ViewStub) findView(R.id.empty_view)).inflate();
                NothingView nothingView = (NothingView) emptyView.findViewById(R.id.nothing);
                nothingView.setToDoVisible(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The three Activity variants all return the same object.
     */
    public static Activity fetchActivity(NewFansActivity a) { return a; }
    public static Activity fetchOwnerActivity(NewFansActivity a) { return a; }
    public static Activity fetchContextActivity(NewFansActivity a) { return a; }
    public static ArrayList<Message> getMessages(NewFansActivity a) { return a.messages; }
    public static MyBaseAdapter<Message> getAdapter(NewFansActivity a) { return a.adapter; }
    public static void refreshEmptyView(NewFansActivity a) { a.updateEmptyView(); }
}

/*
 * Base list screen for feeds of DTEntity items. initComponents wires the full-screen state view, a
 * list header that holds a replaceable head container, and the list's footer views. initData then
 * asks the subclass to load the first page and attaches the adapter built over the shared
 * dataList. Subclasses fetch pages in loadData and hand the results back through addData, which
 * empties the list for page 0 and stops paging when an empty page arrives. The next field is the
 * page cursor shared by refresh, onLoadMore and the subclass, which advances it with toNextPage or
 * setNext. Tapping a row opens one of three detail screens, chosen by the item's type string.
 */
package com.garnonor.ecommerce.community.view.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;

import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.MultiStateView;
import com.garbera.framework.widget.scrollablelayout.ScrollableHelper.ScrollableContainer;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.view.widget.MyListView;
import com.garnonor.ecommerce.common.view.widget.MyListView.IXListViewListener;
import com.garnonor.ecommerce.common.view.widget.MyListViewExt;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.view.activity.RecomDetailActivity;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

import java.util.ArrayList;

import unnamed.PostListDataEmptyListener;

public abstract class PostListFragment extends ScrollAbleFragment implements OnClickListener, OnItemClickListener, ScrollableContainer, IXListViewListener, MyListViewExt {

    /**
     * Public so subclasses such as SwipeListFragment can move the list directly.
     */
    public MyListView listView;
    private LinearLayout headContainer;
    /**
     * Kept so that a head view added before initComponents, while headContainer is still null, is
     * attached once the container exists.
     */
    private View headView;
    private MyBaseAdapter adapter;
    private ArrayList<DTEntity> dataList = new ArrayList<DTEntity>();
    /**
     * Page cursor passed to loadData; 0 means the first page, and addData treats page 0 as a
     * reset.
     */
    private long next = 0;
    private MultiStateView stateView;
    // 0 = content state
    private int viewState = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list_view2;
    }

    @Override
    public void initComponents(View v) {
        View headerView = mInflater.inflate(R.layout.simple_header, null);
        listView = (MyListView) findView(R.id.listview);
        stateView = (MultiStateView) findView(R.id.state_view);

        // states: 2 = empty, 1 = error, 3 = loading
        stateView.setViewForState(getEmptyViewId(), 2);
        stateView.setViewForState(getErrorViewId(), 1);
        stateView.setViewForState(getLoadingViewId(), 3);
        // Applies any state stored by setViewState before this view existed.
        stateView.setViewState(viewState);

        // Colour resource id, R.color._bg by default; a subclass that returns 0 or less keeps the
        // layout's own background.
        if (getBackgroundColor() > 0)
            listView.setBackgroundColor(getResources().getColor(getBackgroundColor()));

        listView.addHeaderView(headerView);
        headContainer = (LinearLayout) findView(R.id.headContainer);
        if (headView != null)
            addHeadView(headView);

        listView.setEmptyListener(new PostListDataEmptyListener(this));

        // These footer views show the list's own empty, error and loading-more rows, separate from
        // the full-screen stateView.
        listView.setEmptyView(getListFooterEmptyViewId());
        listView.setErrorView(getListFooterErrorViewId());
        listView.setLoadingView(getListFooterLoadingViewId());

        listView.setKeepHeaderWhileEmpty(IsKeepHeadWhileEmpty());
    }

    public void addHeadView(View head) {
        headView = head;
        if (headContainer != null)
            headContainer.addView(headView);
    }

    public void removeAllHeadView() {
        if (headContainer != null)
            headContainer.removeAllViews();
    }

    @Override
    public void initData() {
        // loadData runs before the adapter is built, so an addData that arrives at once finds
        // adapter null and only fills dataList, which is then handed to getMyAdapter.
        loadData(next);
        adapter = getMyAdapter(dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    public abstract MyBaseAdapter getMyAdapter(ArrayList<DTEntity> mList);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (position > 0) {
            // Row positions are offset by one for the header, so position 3 reads dataList index
            // 2; the size check ignores taps past the data, such as on a footer row.
            if (dataList.size() > position - 1) {
                DTEntity data = dataList.get(position - 1);
                if (data != null) {

                    PostEntity info = data.getInfo();
                    if (info != null) {
                        Intent intent = null;

                        // Types "1", "3" and "2" open the recommendation, video and post detail
                        // screens, each given the item id and the same type string as
                        // app_in_source; any other type opens nothing.
                        String type = info.getType();
                        if ("1".equals(type)) {
                            intent = new Intent(getActivity(), RecomDetailActivity.class);
                            intent.putExtra("id", info.getId());
                            intent.putExtra("app_in_source", "1");
                        } else if ("3".equals(type)) {
                            intent = new Intent(getActivity(), VideoDetailActivity.class);
                            intent.putExtra("id", info.getId());
                            intent.putExtra("app_in_source", "3");
                        } else if ("2".equals(type)) {
                            intent = new Intent(getActivity(), PostDetailActivity.class);
                            intent.putExtra("id", info.getId());
                            intent.putExtra("app_in_source", "2");
                        }

                        if (intent != null)
                            startActivity(intent);
                    }
                }
            }
        }

    }

    /**
     * n is the page the results belong to. Page 0 resets the cursor and empties the list first. A
     * page below the current cursor is dropped: with next at 2, a late reply for page 1 is
     * ignored. An empty page marks the list as fully loaded, and a null list is ignored. addData
     * never advances next; the caller does that with toNextPage or setNext.
     */
    public void addData(ArrayList<DTEntity> mList, long n) {
        if (mList != null) {
            if (n == 0) {
                next = 0;
                dataList.clear();
            }
            if (n >= next) {
                if (mList.isEmpty()) {
                    setLoadEnd();
                }
                dataList.addAll(mList);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }
    }

    public void addNewPost(DTEntity data) {
        // Inserts at the top, shifting every existing row down by one.
        dataList.add(0, data);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void delPost(String dt_id) {
        // Removes only the first item whose info id equals dt_id; the loop breaks right after the
        // removal, so iteration never resumes over the changed list.
        for (DTEntity d : dataList) {
            if (d != null && d.getInfo() != null && d.getInfo().getId().equals(dt_id)) {
                dataList.remove(d);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public View getScrollableView() {
        return listView;
    }

    public abstract void loadData(long nextPage);

    /**
     * Resets the cursor and clears the all-loaded flag so load-more works again; the old rows stay
     * until addData receives page 0.
     */
    public void refresh() {
        next = 0;
        listView.setAllLoaded(false);
        loadData(next);
    }

    public void setNext(long i) {
        next = i;
    }

    public void toNextPage() {
        next++;
    }

    public long getNext() {
        return next;
    }

    /**
     * Requests the page at the current cursor; unless the subclass has advanced next, the same
     * page is fetched again.
     */
    @Override
    public void onLoadMore() {
        loadData(next);
    }

    public int getBackgroundColor() {
        return R.color._bg;
    }

    /**
     * Safe to call before initComponents: the value is stored and applied there.
     */
    public void setViewState(int viewState) {
        this.viewState = viewState;
        if (stateView != null)
            stateView.setViewState(viewState);
    }

    /**
     * Tells the list that no more pages exist; addData calls this on an empty page, and refresh
     * undoes it.
     */
    public void setLoadEnd() {
        listView.setAllLoaded(true);
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.view_empty1;
    }

    @Override
    public int getErrorViewId() {
        return R.layout.view_error1;
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.view_empty1;
    }

    @Override
    public int getListFooterEmptyViewId() {
        return R.layout.view_load_end_empty1;
    }

    @Override
    public int getListFooterErrorViewId() {
        return R.layout.view_load_end_empty1;
    }

    @Override
    public int getListFooterLoadingViewId() {
        return R.layout.view_loading_item;
    }

    /**
     * Passed to the list in initComponents; false unless a subclass overrides it.
     */
    public boolean IsKeepHeadWhileEmpty() {
        return false;
    }
}

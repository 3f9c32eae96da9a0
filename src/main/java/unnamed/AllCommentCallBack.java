/*
 * Handles the server reply for one page of comments and merges it into the activity's comment
 * list. It first ends the refresh animation when the page is 0, or the load-more animation
 * otherwise. It then parses the "d" object into AllCommentEntity and either replaces the list
 * (page 0) or appends to it. Load-more is switched off when a page is short or empty. The refresh
 * and load-more listeners set the page before they reload.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.model.AllCommentEntity;
import com.garnonor.ecommerce.mall.model.CommentEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.AllCommentActivity;

import java.util.List;

public class AllCommentCallBack extends NetCallBack {
  public AllCommentCallBack(AllCommentActivity activity) {
    this.activity = activity;
  }

  final AllCommentActivity activity;

  @Override
  public void handleErrorWithoutNet() {
    super.handleErrorWithoutNet();
    // The no-network view appears only when no comments are on screen yet. If earlier comments are
    // loaded, the list stays visible.
    if (AllCommentActivity.getCommentList(activity).size() == 0) {
      AllCommentActivity.showNoNetworkView(activity);
    }
  }

  @Override
public  void callBack (Response response) {
      if (AllCommentActivity.getPage(activity) == 0) {
        AllCommentActivity.hideGifLoadingView(activity);
        AllCommentActivity.getListView(activity).refreshComplete();
      } else {
        AllCommentActivity.getListView(activity).loadMoreComplete();
      }

      if (response.isSuccess()) {
        JSONObject d = response.getJsonResult().getJSONObject("d");
        if (!d.isEmpty()) {
          AllCommentEntity allCommentEntity = JSON.parseObject(
              response.getJsonResult().getJSONObject("d").toString(),
              AllCommentEntity.class);

          List<CommentEntity> list = allCommentEntity.getListdata();

          // 是否加载更多
          if (list != null && list.size() > 0) {
            if (AllCommentActivity.getPage(activity) == 0) {
              // 第一页数据时，清空列表
              AllCommentActivity.getCommentList(activity).clear();
            }
            AllCommentActivity.getCommentList(activity).addAll(list);
            AllCommentActivity.getAdapter(activity).notifyDataSetChanged();
            // A page of fewer than 10 items is treated as the last one. With 7 items, they are
            // added and load-more is then disabled; with exactly 10, load-more stays enabled.
            if (list.size() < 10) {
              AllCommentActivity.getListView(activity).setCanLoadMore(false);
            }
          } else {
            AllCommentActivity.getListView(activity).setCanLoadMore(false);
          }

          // 没有评论时的提示文字
          if (AllCommentActivity.getCommentList(activity).size() == 0) {
            ToastUtils.showToast(AllCommentActivity.getBaseActivity(activity), "暂无评论");
          }
        } else {
          // 没有更多
          AllCommentActivity.getListView(activity).setCanLoadMore(false);
        }
        AllCommentActivity.getListView(activity).showEmpty();
      }
    }
  }

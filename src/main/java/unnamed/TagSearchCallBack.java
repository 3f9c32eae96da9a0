/*
 * Handles one page of tag search results. Page 0 resets the activity's list and page counter.
 * Results for the current or a later page are appended and the counter is advanced, and an empty
 * page adds the typed keyword as a single tag. Failed requests show the server's message.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.community.view.activity.TagSearchActivity;
import com.garnonor.ecommerce.home.model.TagEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.ArrayList;

public class TagSearchCallBack extends NetCallBack {

    final TagSearchActivity activity;
    final int page;

    public TagSearchCallBack(TagSearchActivity activity,int page){
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void callBack(Response response) {
        if(response.isSuccess()) {
            // A null parse result is treated as an empty page.
            ArrayList tags = (ArrayList)JSON.parseArray(response.getDatas(), TagEntity.class);
            if(tags == null) {
                tags = new ArrayList();
            }

            if(page == 0) {
                activity.page = 0;
                activity.tagEntities.clear();
            }

            // Replies for a page older than the activity's counter are dropped; e.g. with the
            // counter at 3, a late reply for page 1 is ignored.
            if(page >= activity.page) {
                // no match: offer the typed keyword itself as a tag
                if(tags.isEmpty()) {
                    TagEntity entity = new TagEntity();
                    entity.setName(activity.keyword);
                    tags.add(entity);
                } else {
                    // The counter moves only when a page brought results.
                    activity.page++;
                }

                activity.tagEntities.addAll(tags);
                activity.resultAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShort(activity.mContext, response.getMessage());
        }

    }
}

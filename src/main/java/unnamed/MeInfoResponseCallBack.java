/*
 * Applies the profile reply for the Me screen. A publish time of 0 marks the first page: the raw
 * data is cached, the user's profile fields and notification settings are saved, and the post list
 * is replaced. Any other publish time marks a later page, whose posts are appended. In both cases
 * the last post's publish time becomes the cursor for the next request. A short or empty page, a
 * failure or a parse error stops load-more.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.model.MeEntity;
import com.garnonor.ecommerce.me.model.UserSettingEntity;
import com.garnonor.ecommerce.me.view.fragment.MeFragment;

import java.util.ArrayList;

public class MeInfoResponseCallBack extends NetCallBack {
    final MeFragment fragment;

    public MeInfoResponseCallBack(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Response response) {
        // Hidden before parsing, so loading also ends on failure and on a parse error.
        MeFragment.getListView(fragment).hideLoding();
        if (response.isSuccess()) {
            MeEntity me = JSON.parseObject(response.getDatas(), MeEntity.class);
            // A null parse result returns early and skips the empty-view update at the end.
            if (me == null) {
                ToastUtils.showShort(MeFragment.getHostContext(fragment), "解析出错");
                MeFragment.getListView(fragment).setCanLoadMore(false);
                return;
            }

            if (MeFragment.getPublishTime(fragment) == 0L) { // 第一页数据
                // 缓存数据
                RequestRecordDB.updateRequest("http://api.shop.example:13333/my/info_userId="
                                + MeFragment.getUserEntity(fragment).getId(),
                        response.getDatas());
                // Only the fields listed here are copied into the fragment's existing user entity,
                // so other fields such as the id keep their values. The entity is then saved to
                // the shared config and the header is redrawn.
                UserEntity user = me.getUser();
                if (user != null) {
                    MeFragment.getUserEntity(fragment).setName(user.getName());
                    MeFragment.getUserEntity(fragment).setPic(user.getPic());
                    MeFragment.getUserEntity(fragment).setIslover(user.getIslover());
                    MeFragment.getUserEntity(fragment).setDesc(user.getDesc());
                    MeFragment.getUserEntity(fragment).setCare_qty(user.getCare_qty());
                    MeFragment.getUserEntity(fragment).setFans_qty(user.getFans_qty());
                    MeFragment.getUserEntity(fragment).setSex(user.getSex());
                    UserConfig.getInstance().setUserEntity(MeFragment.getUserEntity(fragment));
                    MeFragment.refreshUserInfo(fragment);
                }
                // Each notification switch is stored as a shared-preference boolean under its own
                // key. A missing settings object leaves the stored values untouched.
                UserSettingEntity setting = me.getSettings();
                if (setting != null) {
                    SharedPreferencesUtil.setBoolean(
                            "fans", setting
                                    .isFans());
                    SharedPreferencesUtil.setBoolean(
                            "like", setting
                                    .isLike());
                    SharedPreferencesUtil.setBoolean(
                            "comment",
                            setting.isComment());
                    SharedPreferencesUtil.setBoolean(
                            "notice",
                            setting.isNotice());
                    SharedPreferencesUtil.setBoolean(
                            "order",
                            setting.isOrder());
                }

                ArrayList<DTEntity> list = me.getDt();
                // Cleared before the null check, so a first page without posts empties the list.
                MeFragment.getDtList(fragment).clear();
                if (list != null && list.size() > 0) {
                    MeFragment.getDtList(fragment).addAll(list);
                    // The last post's publish time becomes the cursor. For example, posts with
                    // times 500, 400 and 300 set it to 300 for the next request. That post must
                    // carry non-null info.
                    MeFragment.setLastPublishTime(fragment, list.get(list.size() - 1).getInfo().getPublish_time());
                    // The first page counts fewer than 6 posts as the end of the data.
                    if (list.size() < 6) {
                        // 没有更多数据
                        MeFragment.getListView(fragment).setCanLoadMore(false);
                    }
                } else {
                    // 没有数据
                    MeFragment.getListView(fragment).setCanLoadMore(false);
                }
                // Notified even when the list is empty, so cleared rows disappear.
                MeFragment.getDtAdapter(fragment).notifyDataSetChanged();

                MeFragment.onDataLoaded(fragment);
            } else {
                ArrayList<DTEntity> list = me.getDt();
                if (list != null && list.size() > 0) {
                    MeFragment.getDtList(fragment).addAll(list);
                    MeFragment.getDtAdapter(fragment).notifyDataSetChanged();
                    MeFragment.setLastPublishTime(fragment, list.get(list.size() - 1).getInfo().getPublish_time());
                    // Later pages end below 10 posts. A page of 7 disables load-more, while a page
                    // of 10 leaves it on.
                    if (list.size() < 10) {
                        // 没有更多数据
                        MeFragment.getListView(fragment).setCanLoadMore(false);
                    }
                } else {
                    // 没有数据
                    MeFragment.getListView(fragment).setCanLoadMore(false);
                }
            }

        } else {
            // A failed reply only stops load-more, and the list keeps its rows.
            MeFragment.getListView(fragment).setCanLoadMore(false);
        }

        // Runs after both page branches and after failures, so the empty-view state always follows
        // the list's final size. It is skipped only on a parse error.
        if (MeFragment.getDtList(fragment).size() == 0) {
            MeFragment.setEmptyViewVisible(fragment, false);
        } else {
            MeFragment.setEmptyViewVisible(fragment, true);
        }
    }
}

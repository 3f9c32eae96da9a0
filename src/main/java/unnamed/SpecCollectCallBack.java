/*
 * Handles one page of the collected specials list. On success the parsed SpecialEntity items go to
 * the fragment's addData with the request's sinceTime, and the collect time of the last non-null
 * item becomes the next-page cursor. Server failures show the message and set view state 1, and
 * the no-network path sets the same state after the base handling.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.home.model.SpecialEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.fragment.SpecCollectFragment;

import java.util.ArrayList;

/**
 * 专题收藏列表回调
 */
public class SpecCollectCallBack extends NetCallBack
{
    final SpecCollectFragment fragment;
    final long sinceTime;

    public SpecCollectCallBack(SpecCollectFragment fragment, long sinceTime)
    {
        this.fragment = fragment;
        this.sinceTime = sinceTime;
    }

    @Override
    public void callBack(Response r)
    {
        if (r.isSuccess())
        {
            ArrayList<SpecialEntity> list = (ArrayList<SpecialEntity>) JSON.parseArray(r.getDatas(), SpecialEntity.class);
            // Only a null parse result skips addData; unlike the post list, items need no nested
            // info object here, only to be non-null.
            if (null != list)
            {
                this.fragment.addData(list, this.sinceTime);

                // 从末尾向前找第一个非空项，作为下一页的起点
                for (int i = list.size(); i > 0; i--)
                {
                    if (i < 0)
                    {
                        break;
                    }

                    SpecialEntity entity = list.get(i - 1);
                    if (null != entity)
                    {
                        this.fragment.setNext(entity.getCollect_time());
                        break;
                    }
                }
            }
        }
        else
        {
            ToastUtils.showShort(SpecCollectFragment.getHostActivity(this.fragment), r.getMessage());
            this.fragment.setViewState(1);
        }
    }

    @Override
    public void handleErrorWithoutNet()
    {
        super.handleErrorWithoutNet();
        this.fragment.setViewState(1);
    }
}

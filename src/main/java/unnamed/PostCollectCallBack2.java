/*
 * Handles one page of the collected posts list. On success it parses the data into DTEntity items
 * and gives them to the fragment with the sinceTime the request was made with. It then sets the
 * next-page cursor from the collect time of the last item that has info. Server errors show the
 * message and set view state 1, and so does the no-network path.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.fragment.PostCollectFragment;

import java.util.ArrayList;

/**
 * 帖子收藏列表回调
 */
public class PostCollectCallBack2 extends NetCallBack
{
    final PostCollectFragment fragment;
    final long sinceTime;

    public PostCollectCallBack2(PostCollectFragment fragment, long sinceTime)
    {
        this.fragment = fragment;
        this.sinceTime = sinceTime;
    }

    @Override
    public void callBack(Response r)
    {
        if (r.isSuccess())
        {
            ArrayList<DTEntity> list = (ArrayList<DTEntity>) JSON.parseArray(r.getDatas(), DTEntity.class);
            // A null parse skips both addData and setNext; an empty list is still passed to
            // addData and leaves the cursor unchanged.
            if (null != list)
            {
                this.fragment.addData(list, this.sinceTime);

                // 从末尾向前找第一个有效项，作为下一页的起点
                for (int i = list.size(); i > 0; i--)
                {
                    if (i < 0)
                    {
                        break;
                    }

                    DTEntity entity = list.get(i - 1);
                    if ((null != entity) && (null != entity.getInfo()))
                    {
                        this.fragment.setNext(entity.getInfo().getCollect_time());
                        break;
                    }
                }
            }
        }
        else
        {
            ToastUtils.showShort(PostCollectFragment.getHostActivity(this.fragment), r.getMessage());
            this.fragment.setViewState(1);
        }
    }

    @Override
    public void handleErrorWithoutNet()
    {
        // The base handling runs first, then the view is put in the same state 1 used for server
        // errors.
        super.handleErrorWithoutNet();
        this.fragment.setViewState(1);
    }
}

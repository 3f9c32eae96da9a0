package unnamed;

import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.net.SpecNet;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment.CallBack;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment.DataLoader;

/**
 * <PRE>
 * 请求回复的数据
 * </PRE>
 */
public class ReplyDataLoader implements DataLoader {

    final PostDetailActivity activity;

    public ReplyDataLoader(PostDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The time goes both to the request and to the callback, so the page lands where it was asked
     * for.
     */
    @Override
    public void reqData(String targetId, String uId, long time, CallBack callBack) {

        SpecNet.getInstance().getSpecialDynamic(
                new ReplyLoadCallBack(this, callBack, time),
                targetId,
                UserConfig.getInstance().getUid(),
                time
        );
    }
}

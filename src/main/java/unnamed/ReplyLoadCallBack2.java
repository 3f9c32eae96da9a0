/*
 * Called when a load of more replies finishes, and ignores its result flag. It clears the
 * fragment's loading flag and makes the load-more button clickable again with its default label.
 */
package unnamed;

import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;

public class ReplyLoadCallBack2 implements ReplysFragment.CallBack
{
    final ReplysFragment fragment;
    
    public ReplyLoadCallBack2(ReplysFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void callBack(boolean result)
    {
        ReplysFragment.setLoading(this.fragment, false);
        ReplysFragment.getLoadMoreButton(this.fragment).setClickable(true);
        ReplysFragment.getLoadMoreButton(this.fragment).setText("加载更多回复");
    }
}

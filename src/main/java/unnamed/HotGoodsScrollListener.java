/*
 * On every scroll callback it shows the back-to-top view once the header has reached or passed the
 * top of its parent, and hides it otherwise. The scroll state callback does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.garnonor.ecommerce.mall.view.fragment.CosmeticsHotGoodsFragment;

/**
 * 滑动到一定位置
 */
public class HotGoodsScrollListener implements AbsListView.OnScrollListener {
    
    final CosmeticsHotGoodsFragment fragment;

    public HotGoodsScrollListener(CosmeticsHotGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {


        }
        
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // getY is measured against the parent, so a header scrolled 40 px up reads -40 and
            // shows the button, while a header resting at 0 shows it too.
            if(CosmeticsHotGoodsFragment.getHeaderView(fragment).getY() <= 0){
                CosmeticsHotGoodsFragment.getBackToTopView(fragment).setVisibility(View.VISIBLE);
            }else {
                CosmeticsHotGoodsFragment.getBackToTopView(fragment).setVisibility(View.GONE);
            }
        }
        
    }

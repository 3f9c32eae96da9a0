/*
 * Maps entries of the goods detail second-part list to a layout and a view type by entity type
 * alone; position is ignored.
 */
package unnamed;

import com.garbera.framework.adapter.MultiItemTypeSupport;
import com.garnonor.ecommerce.mall.model.GoodsDetailTwoEntity;
import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailTwoFragment;

public class GoodsDetailTwoItemSupport implements MultiItemTypeSupport {
    final GoodsDetailTwoFragment fragment;

    public GoodsDetailTwoItemSupport(GoodsDetailTwoFragment goodsDetailTwoFragment) {
        this.fragment = goodsDetailTwoFragment;
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return resolveViewType(position, (GoodsDetailTwoEntity) item);
    }

    @Override
    public int getLayoutId(int position, Object item) {
        return resolveLayoutId(position, (GoodsDetailTwoEntity) item);
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values resolveViewType returns (0 and 1), because list
        // views keep recycled views by type and need every type below this count.
        return 2;
    }

    public int resolveLayoutId(int position, GoodsDetailTwoEntity item) {
        // Type 0 gets the picture layout; every other type, including unexpected values, gets the
        // grid layout, matching view type 1 below.
        switch (item.getType()) {
            case 0: {
                return 2130968833;
            }
            default: {
                return 2130968799;
            }
        }
    }

    public int resolveViewType(int position, GoodsDetailTwoEntity item) {
        switch (item.getType()) {
            case 0: {
                return 0;
            }
            default: {
                return 1;
            }
        }
    }
}

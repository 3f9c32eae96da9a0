/*
 * Binds the second-part list of the goods detail fragment, whose entries are either a picture or a
 * group of goods. GoodsDetailTwoItemSupport picks the layout and view type from the entity type.
 * This adapter then fills type 0 with a screen-width image loaded through Fresco, and any other
 * type with a grid run by a nested GoodsDetailGridAdapter. GoodsDetailTwoCallBack appends the
 * goods groups.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MultiItemTypeSupport;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.noscroll.NoScrollGridView;
import com.garnonor.ecommerce.common.utils.QiniuHelper;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.mall.model.GoodsDetailTwoEntity;
import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailTwoFragment;

import java.util.ArrayList;

public class GoodsDetailTwoAdapter extends MyBaseAdapter {
    final GoodsDetailTwoFragment fragment;

    public GoodsDetailTwoAdapter(GoodsDetailTwoFragment goodsDetailTwoFragment, Context context, ArrayList list, MultiItemTypeSupport multiItemTypeSupport) {
        super(context, list, multiItemTypeSupport);
        this.fragment = goodsDetailTwoFragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        GoodsDetailTwoEntity goodsDetailTwoEntity = (GoodsDetailTwoEntity) item;
        bindEntity(helper, goodsDetailTwoEntity);
    }

    protected void bindEntity(BaseAdapterHelper helper, final GoodsDetailTwoEntity entity) {
        // This branch must match GoodsDetailTwoItemSupport, which maps type 0 to the picture
        // layout and every other type to the grid layout; otherwise getView would look up views
        // that the inflated layout lacks.
        if (entity.getType() == 0) {//pic
            String url = QiniuHelper.getScreenWidthuUrl(entity.getPic(), 0);
            final SimpleDraweeView simpleDraweeView = helper.getView(2131559497);
            final RelativeLayout container = helper.getView(2131559496);
            // The Fresco controller built next carries this listener along with the URL, so image
            // load events for this row go to a listener made for this row's container and the host
            // activity.
            ControllerListener listener = AdapterFactory.controllerListener(container, GoodsDetailTwoFragment.getHostActivity(fragment), true);
            DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(listener).setUri(url).build();
            simpleDraweeView.setController(controller);
        } else {//goodsEntities
            NoScrollGridView gridView = helper.getView(2131559384);
            // A new grid adapter is made on every bind, so a recycled row always shows this
            // entity's goods list.
            GoodsDetailGridAdapter gridAdapter = new GoodsDetailGridAdapter(this, GoodsDetailTwoFragment.getViewContext(fragment), entity.getGoodsEntitys(), 2130968835);
            gridView.setAdapter(gridAdapter);
        }
    }
}

/*
 * Opens GoodsDetailActivity for a tapped grid cell. It looks up the item by position in the
 * activity's goods list and passes the item's default goods id as the "goodsId" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.view.activity.CategoryActivity;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
  public CategoryItemClickListener(CategoryActivity activity) {
    this.activity = activity;
  }

  final CategoryActivity activity;

  @Override
public  void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The position is used directly as an index into the goods list. This relies on the grid
      // showing that list's items in the same order.
      GoodsEntity goodsEntity = CategoryActivity.getGoodsList(activity).get(position);

      Intent intent = new Intent(CategoryActivity.getBaseActivity(activity),
          GoodsDetailActivity.class);
      intent.putExtra("goodsId", goodsEntity.getDefault_goods_id());
      activity.startActivity(intent);
    }
  }

/*
 * Opens the screen for a tapped activity row. Type 3 goes to SecKillGoodsActivity with the entity
 * id, and every other type goes to HotGoodsActivity with both the id and the type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.model.GoodsActivityEntity;
import com.garnonor.ecommerce.mall.view.activity.HotGoodsActivity;
import com.garnonor.ecommerce.mall.view.activity.SecKillGoodsActivity;
import com.garnonor.ecommerce.mall.view.fragment.CosmeticsActivityFragment;

public class ActivityItemClickListener implements AdapterView.OnItemClickListener {

    final CosmeticsActivityFragment fragment;

    public ActivityItemClickListener(CosmeticsActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list puts one row ahead of the data, so position 1 maps to index 0. A tap on
                // position 0 would ask for index -1 and throw.
                GoodsActivityEntity entity = CosmeticsActivityFragment.getGoodsList(fragment).get(position - 1);
                // Type 3 gets only the id; the else branch also forwards the type so one screen
                // can serve the remaining activity kinds.
                if (entity.getType() == 3) {
                    Intent intent = new Intent(CosmeticsActivityFragment.getActivityRef(fragment), SecKillGoodsActivity.class);
                    intent.putExtra("id", entity.getId());                                          
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(CosmeticsActivityFragment.getHostActivity(fragment), HotGoodsActivity.class);
                    intent.putExtra("id", entity.getId());
                    intent.putExtra("type", entity.getType());
                    fragment.startActivity(intent);
                }
            }
        
}

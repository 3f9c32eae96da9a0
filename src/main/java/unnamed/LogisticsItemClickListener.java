/*
 * Opens the goods detail screen for the ordered item that was tapped on the logistics screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.LogisticsActivity;

public class LogisticsItemClickListener implements AdapterView.OnItemClickListener {
    final LogisticsActivity activity;

    public LogisticsItemClickListener(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent( LogisticsActivity.getActivityContext(activity), GoodsDetailActivity.class );
        // The position indexes the activity's goods list directly, so the list and the tapped
        // view's rows must stay in step. The goods id is passed under the same "goodsId" key the
        // hot-goods list uses.
        intent.putExtra( "goodsId", LogisticsActivity.getGoodsList(activity).get( position ).getGoods_id() );
        activity.startActivity( intent );
    }
}

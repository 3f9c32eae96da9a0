/*
 * Binds each discount activity row: its banner image, a title or countdown chosen by the activity
 * type, and up to three goods slots. The slots show name, price and struck-through original price,
 * and open through the activity's CosmeticsClickListener. Rows are recycled views, so every branch
 * sets text, visibility and padding explicitly rather than relying on defaults.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.utils.QiniuHelper;
import com.garnonor.ecommerce.home.view.activity.DiscountListActivity;
import com.garnonor.ecommerce.mall.model.GoodsActivityEntity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.framework.widget.TimeDownTextView;

import java.util.List;

public class DiscountListAdapter extends MyBaseAdapter{

	public DiscountListAdapter(DiscountListActivity context_,Context context, List datas, int resId) {
		super(context, datas, resId);
		this.activity=context_;
	}
	/**
	 * Used to read the item margin, format prices and create the activity's
	 * CosmeticsClickListener instances.
	 */
	final DiscountListActivity activity;
	  @Override
	protected void convert(BaseAdapterHelper helper, Object item) {
		  // Every item in the data list must be a GoodsActivityEntity; any other type throws
		  // ClassCastException here.
		  GoodsActivityEntity products = (GoodsActivityEntity) item;
		  bindActivityItem(helper, products);
		  
	}
	  /**
	   * <p> 描述：设置item视图数据及事件 </p>
	   *
	   * @param helper {@link BaseAdapterHelper}
	   * @param products {@link GoodsActivityEntity}
	   */
	  protected void bindActivityItem(BaseAdapterHelper helper,
				GoodsActivityEntity products) {
		  // The countdown view doubles as a plain label for type 106, so each path stops it before
		  // reuse.
		  final TimeDownTextView times=(TimeDownTextView) helper.getView(R.id.discount_times);
		  // Type 106 puts the title inside the countdown view and hides the separate title, so the
		  // title appears only once.
		  if(products.getType()==106){//不显示倒计时
			  times.stop();
			  times.setText(products.getTitle());
			  helper.setVisible(R.id.discount_item_title, View.GONE);
		  }else {
			  helper.setText(R.id.discount_item_title, products.getTitle());
			  helper.setVisible(R.id.discount_item_title, View.VISIBLE);
			  // Type 2 shows no countdown and zero padding, so the empty view takes no horizontal
			  // space.
			  if (products.getType()==2) {//不显示倒计时
				  times.stop();
				  times.setText("");
				  times.setPadding(0, 0, 0, 0);
			 }else {//其他类型显示倒计时
				 // Padding comes from the activity's item margin. The timer is stopped before new
				 // times are set, so a recycled row does not keep counting the previous item's
				 // countdown.
				 times.setPadding(DiscountListActivity.getItemMargin(activity), 0, DiscountListActivity.getItemMargin(activity), 0);
				  times.stop();
				  times.setTimes(products.getStart_time(), products.getSystem_time(), products.getEnd_time());
				  times.start();
				  // A new listener is attached on each bind; it ignores every callback.
				  times.setCountDownListner(new DiscountCountDownListener(this));
			}
		   }

		  // The banner image is requested at a width derived by QiniuHelper, with a default
		  // drawable while loading.
		  String url=QiniuHelper.getScreenWidthuUrl(products.getPicture(),0);
			helper.setImageUrlWithViewSize(R.id.discount_item_img, url,R.drawable.img_default_6);	
	 		List<GoodsEntity> goodsEntities = products.getGoods();
	 		// A null or empty goods list hides the whole goods area instead of showing empty
	 		// slots.
	 		if(goodsEntities != null && goodsEntities.size()>0){
				View cosmeticsView1 = helper.getView(R.id.recom_cosmetics_item_1);	
				SimpleDraweeView imagView1 = (SimpleDraweeView)cosmeticsView1.findViewById(R.id.cosmetics_item_img);
				TextView tvName1 = (TextView)cosmeticsView1.findViewById(R.id.cosmetics_item_name);
				TextView tvPrice1 = (TextView)cosmeticsView1.findViewById(R.id.cosmetics_item_price);
				TextView tvOrignPrice1 = (TextView)cosmeticsView1.findViewById(R.id.cosmetics_item_old_price);
				// Adds strike-through to the paint's existing flags with a bitwise OR, so other
				// paint flags stay set; the same is done for each slot.
				tvOrignPrice1.getPaint().setFlags(tvOrignPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				
				View cosmeticsView2 = helper.getView(R.id.recom_cosmetics_item_2);	
				SimpleDraweeView imagView2 = (SimpleDraweeView)cosmeticsView2.findViewById(R.id.cosmetics_item_img);
				TextView tvName2 = (TextView)cosmeticsView2.findViewById(R.id.cosmetics_item_name);
				TextView tvPrice2 = (TextView)cosmeticsView2.findViewById(R.id.cosmetics_item_price);
				TextView tvOrignPrice2 = (TextView)cosmeticsView2.findViewById(R.id.cosmetics_item_old_price);
				tvOrignPrice2.getPaint().setFlags(tvOrignPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				
				View cosmeticsView3 = helper.getView(R.id.recom_cosmetics_item_3);	
				SimpleDraweeView imagView3 = (SimpleDraweeView)cosmeticsView3.findViewById(R.id.cosmetics_item_img);
				TextView tvName3 = (TextView)cosmeticsView3.findViewById(R.id.cosmetics_item_name);
				TextView tvPrice3 = (TextView)cosmeticsView3.findViewById(R.id.cosmetics_item_price);
				TextView tvOrignPrice3 = (TextView)cosmeticsView3.findViewById(R.id.cosmetics_item_old_price);
				tvOrignPrice3.getPaint().setFlags(tvOrignPrice3.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

				helper.setVisible(R.id.recom_album_layout1, View.VISIBLE);
				tvName1.setSingleLine(true);
				tvName2.setSingleLine(true);
				tvName3.setSingleLine(true);
				// Only the first three goods are shown. The default case covers three or more,
				// fills slot three, then falls through to case 2 to fill slot two. With exactly
				// two goods, only slot two is filled here; with one, nothing is.
				switch(goodsEntities.size()){
					case 1:
						break;
					default:
						tvName3.setText(goodsEntities.get(2).getGoods_name());
						tvPrice3.setText(activity.getString(R.string.msg_price,goodsEntities.get(2).getPrice()));	
						// A show_price of 0 hides the original price, though its text is still
						// set.
						if(goodsEntities.get(2).getShow_price() == 0){
							tvOrignPrice3.setVisibility(View.GONE);
						}else{
							tvOrignPrice3.setVisibility(View.VISIBLE);
						}
						tvOrignPrice3.setText(activity.getString(R.string.msg_price,goodsEntities.get(2).getShow_price()));	
						helper.displayImageUrlViewSize(imagView3,goodsEntities.get(2).getList_picture());	
						cosmeticsView3.setTag(goodsEntities.get(2));
						// Slots one to three pass 2, 3 and 4 to CosmeticsClickListener. The tagged
						// GoodsEntity travels with the view.
						cosmeticsView3.setOnClickListener(new DiscountListActivity.CosmeticsClickListener(activity, 4));
					case 2:
						tvName2.setText(goodsEntities.get(1).getGoods_name());
						tvPrice2.setText(activity.getString(R.string.msg_price,goodsEntities.get(1).getPrice()));
						if(goodsEntities.get(1).getShow_price() == 0){
							tvOrignPrice2.setVisibility(View.GONE);
						}else{
							tvOrignPrice2.setVisibility(View.VISIBLE);
						}
						tvOrignPrice2.setText(activity.getString(R.string.msg_price,goodsEntities.get(1).getShow_price()));	
						helper.displayImageUrlViewSize(imagView2,goodsEntities.get(1).getList_picture());
						cosmeticsView2.setTag(goodsEntities.get(1));
						cosmeticsView2.setOnClickListener(new DiscountListActivity.CosmeticsClickListener(activity, 3));
						break;
				}	
				// Slot one is filled after the switch because a non-empty list always has at least
				// one entry.
				tvName1.setText(goodsEntities.get(0).getGoods_name());
				tvPrice1.setText(activity.getString(R.string.msg_price,goodsEntities.get(0).getPrice()));
				if(goodsEntities.get(0).getShow_price() == 0){
					tvOrignPrice1.setVisibility(View.GONE);
				}else{
					tvOrignPrice1.setVisibility(View.VISIBLE);
				}
				tvOrignPrice1.setText(activity.getString(R.string.msg_price,goodsEntities.get(0).getShow_price()));
				helper.displayImageUrlViewSize(imagView1,goodsEntities.get(0).getList_picture());
				cosmeticsView1.setTag(goodsEntities.get(0));
				cosmeticsView1.setOnClickListener(new DiscountListActivity.CosmeticsClickListener(activity, 2));
				
				// Unused slots become INVISIBLE rather than GONE, so filled slots keep their
				// positions: two goods show slots one and two and leave slot three's space blank.
				if(goodsEntities.size()>=3){
					cosmeticsView1.setVisibility(View.VISIBLE);								
					cosmeticsView2.setVisibility(View.VISIBLE);
					cosmeticsView3.setVisibility(View.VISIBLE);
				}else if(goodsEntities.size()==2){
					cosmeticsView1.setVisibility(View.VISIBLE);								
					cosmeticsView2.setVisibility(View.VISIBLE);
					cosmeticsView3.setVisibility(View.INVISIBLE);						
				}else{
					cosmeticsView1.setVisibility(View.VISIBLE);								
					cosmeticsView2.setVisibility(View.INVISIBLE);
					cosmeticsView3.setVisibility(View.INVISIBLE);
				}
			}else{
				helper.setVisible(R.id.recom_album_layout1, View.GONE);
			}
	  }

}

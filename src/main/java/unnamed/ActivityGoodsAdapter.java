/*
 * Binds each activity row of the cosmetics activity list. The header shows a plain title, an empty
 * slot, or a running countdown, chosen by the entity type. Below it come a screen-width banner and
 * up to three goods cells. convert casts the row item and hands it to bindItem, which works on
 * views fetched through BaseAdapterHelper. Every branch sets both the shown and the hidden state
 * of the views it touches, so a recycled row keeps nothing from its previous entity. The fragment
 * formats prices through its string resources and receives goods clicks through
 * CosmeticsClickListener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.utils.QiniuHelper;
import com.garnonor.ecommerce.mall.model.GoodsActivityEntity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.view.fragment.CosmeticsActivityFragment;
import com.garnonor.ecommerce.mall.view.fragment.CosmeticsActivityFragment.CosmeticsClickListener;
import com.garnonor.framework.widget.TimeDownTextView;

import java.util.List;

public class ActivityGoodsAdapter extends MyBaseAdapter {

    /**
     * Horizontal padding in pixels, applied to the countdown view only while a countdown runs;
     * type 2 resets it to zero.
     */
    final int padding;
    /**
     * Used both for getString price formatting and as the target of the goods-cell click
     * listeners.
     */
    final CosmeticsActivityFragment fragment;

    public ActivityGoodsAdapter(CosmeticsActivityFragment fragment, Context mContext, List mDatas, int layoutResId, int padding) {
        super(mContext, mDatas, layoutResId);
        this.fragment = fragment;
        this.padding = padding;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Every item in the adapter's data must be a GoodsActivityEntity, or this cast throws
        // ClassCastException.
        bindItem(helper, (GoodsActivityEntity) item);
    }

    protected void bindItem(BaseAdapterHelper holder, GoodsActivityEntity entity) {
        TimeDownTextView itemTime = (TimeDownTextView) holder.getView(R.id.item_countdown);
        // For type 106 the countdown view is reused as the title. It is stopped first so that a
        // timer left over from a recycled row cannot keep writing over the title text.
        if (entity.getType() == 106) {
            itemTime.stop();
            itemTime.setText(entity.getTitle());
            holder.setVisible(R.id.activity_title, View.GONE);
        } else {
            holder.setText(R.id.activity_title, entity.getTitle());
            holder.setVisible(R.id.activity_title, View.VISIBLE);
            // Type 2 shows the title but no countdown, so the timer view is stopped, emptied and
            // stripped of padding.
            if (entity.getType() == 2) {
                itemTime.stop();
                itemTime.setText("");
                itemTime.setPadding(0, 0, 0, 0);
            } else {
                // Any other type runs a countdown built from the entity's start, server and end
                // times. Calling stop before setTimes and start replaces any timer still running
                // on a reused row.
                itemTime.setPadding(padding, 0, padding, 0);
                itemTime.stop();
                itemTime.setTimes(entity.getStart_time(), entity.getSystem_time(), entity.getEnd_time());
                itemTime.start();
                itemTime.setCountDownListner(new GoodsCountDownListener(this));
            }
        }
        // The banner URL is built at screen width by QiniuHelper, and loading_default is shown
        // until the image loads.
        holder.setImageUrlWithViewSize(R.id.activity_img, QiniuHelper.getScreenWidthuUrl(entity.getPicture(), 0), R.drawable.loading_default);

        List<GoodsEntity> goodsEntities = entity.getGoods();
        // A null or empty goods list hides the whole goods block, so none of the three cells is
        // touched.
        if (goodsEntities != null && goodsEntities.size() > 0) {
            holder.setVisible(R.id.ll_goods_all, View.VISIBLE);
            View cosmeOne = holder.getView(R.id.cosme_one);
            SimpleDraweeView goodsImg1 = (SimpleDraweeView) cosmeOne.findViewById(R.id.goods_img);
            TextView goodsNameTx1 = (TextView) cosmeOne.findViewById(R.id.goods_name);
            TextView nowPriceTx1 = (TextView) cosmeOne.findViewById(R.id.now_price);
            TextView oldPriceTx1 = (TextView) cosmeOne.findViewById(R.id.old_price);
            // The strike-through flag is OR-ed into the existing paint flags, so applying it again
            // on every bind changes nothing.
            oldPriceTx1.getPaint().setFlags(oldPriceTx1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            View cosmeTwo = holder.getView(R.id.cosme_two);
            SimpleDraweeView goodsImg2 = (SimpleDraweeView) cosmeTwo.findViewById(R.id.goods_img);
            TextView goodsNameTx2 = (TextView) cosmeTwo.findViewById(R.id.goods_name);
            TextView nowPriceTx2 = (TextView) cosmeTwo.findViewById(R.id.now_price);
            TextView oldPriceTx2 = (TextView) cosmeTwo.findViewById(R.id.old_price);
            oldPriceTx2.getPaint().setFlags(oldPriceTx2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            View cosmeThree = holder.getView(R.id.cosme_three);
            SimpleDraweeView goodsImg3 = (SimpleDraweeView) cosmeThree.findViewById(R.id.goods_img);
            TextView goodsNameTx3 = (TextView) cosmeThree.findViewById(R.id.goods_name);
            TextView nowPriceTx3 = (TextView) cosmeThree.findViewById(R.id.now_price);
            TextView oldPriceTx3 = (TextView) cosmeThree.findViewById(R.id.old_price);
            oldPriceTx3.getPaint().setFlags(oldPriceTx3.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            goodsNameTx1.setSingleLine(true);
            goodsNameTx2.setSingleLine(true);
            goodsNameTx3.setSingleLine(true);

            Resources resource = MyApplication.getContext().getResources();
            // getDimensionPixelOffset returns pixels despite the variable name. The same value is
            // requested as both image width and image height, giving square thumbnails.
            int imageSizeDp = resource.getDimensionPixelOffset(R.dimen.cosme_goods_size);
            // The cases fall through on purpose, so each size fills its highest slot and then
            // every slot below it. With two goods, case 2 fills cosmeTwo from index 1, falls into
            // case 1/0 to fill cosmeOne from index 0, and the visibility block then hides
            // cosmeThree. Sizes above three go to default and show only the first three goods.
            // Case 0 cannot be reached because of the size check above.
            switch (goodsEntities.size()) {
                default:
                case 3:
                    goodsNameTx3.setText(goodsEntities.get(2).getGoods_name());
                    nowPriceTx3.setText(fragment.getString(R.string.mall_price, goodsEntities.get(2).getPrice()));

                    // A show_price of 0 hides the struck-through old price, but its text is still
                    // set so the view never keeps a stale value.
                    if(goodsEntities.get(2).getShow_price()==0)
                        oldPriceTx3.setVisibility(View.GONE);
                    else
                        oldPriceTx3.setVisibility(View.VISIBLE);
                    oldPriceTx3.setText(fragment.getString(R.string.mall_price, goodsEntities.get(2).getShow_price()));
                    BaseAdapterHelper.displayImageUrlViewSize(goodsImg3, QiniuHelper.getCustomImageUrl(goodsEntities.get(2).getList_picture(), imageSizeDp, imageSizeDp));
                    // The tag carries the goods entity for the click listener; the slot codes
                    // passed are 4, 3 and 2 for cells three, two and one.
                    cosmeThree.setTag(goodsEntities.get(2));
                    cosmeThree.setOnClickListener(new CosmeticsClickListener(fragment, 4));
                case 2:
                    goodsNameTx2.setText(goodsEntities.get(1).getGoods_name());
                    nowPriceTx2.setText(fragment.getString(R.string.mall_price, goodsEntities.get(1).getPrice()));

                    if(goodsEntities.get(1).getShow_price()==0)
                        oldPriceTx2.setVisibility(View.GONE);
                    else
                        oldPriceTx2.setVisibility(View.VISIBLE);
                    oldPriceTx2.setText(fragment.getString(R.string.mall_price, goodsEntities.get(1).getShow_price()));
                    BaseAdapterHelper.displayImageUrlViewSize(goodsImg2, QiniuHelper.getCustomImageUrl(goodsEntities.get(1).getList_picture(), imageSizeDp, imageSizeDp));
                    cosmeTwo.setTag(goodsEntities.get(1));
                    cosmeTwo.setOnClickListener(new CosmeticsClickListener(fragment, 3));
                case 1:
                case 0:
                    goodsNameTx1.setText(goodsEntities.get(0).getGoods_name());
                    nowPriceTx1.setText(fragment.getString(R.string.mall_price, goodsEntities.get(0).getPrice()));

                    if(goodsEntities.get(0).getShow_price()==0)
                        oldPriceTx1.setVisibility(View.GONE);
                    else
                        oldPriceTx1.setVisibility(View.VISIBLE);
                    oldPriceTx1.setText(fragment.getString(R.string.mall_price, goodsEntities.get(0).getShow_price()));
                    BaseAdapterHelper.displayImageUrlViewSize(goodsImg1, QiniuHelper.getCustomImageUrl(goodsEntities.get(0).getList_picture(), imageSizeDp, imageSizeDp));
                    cosmeOne.setTag(goodsEntities.get(0));
                    cosmeOne.setOnClickListener(new CosmeticsClickListener(fragment, 2));

                    // Unused cells are set INVISIBLE rather than GONE, so they keep their layout
                    // space and the filled cells do not shift.
                    if (goodsEntities.size() >= 3) {
                        cosmeOne.setVisibility(View.VISIBLE);
                        cosmeTwo.setVisibility(View.VISIBLE);
                        cosmeThree.setVisibility(View.VISIBLE);
                    } else if (goodsEntities.size() == 2) {
                        cosmeOne.setVisibility(View.VISIBLE);
                        cosmeTwo.setVisibility(View.VISIBLE);
                        cosmeThree.setVisibility(View.INVISIBLE);
                    } else {
                        cosmeOne.setVisibility(View.VISIBLE);
                        cosmeTwo.setVisibility(View.INVISIBLE);
                        cosmeThree.setVisibility(View.INVISIBLE);
                    }
                    break;
            }

        } else {
            // Hiding the block here also covers rows recycled from an entity that did have goods.
            holder.setVisible(R.id.ll_goods_all, View.GONE);
        }
    }
}

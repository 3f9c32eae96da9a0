package com.garnonor.ecommerce.mall.view.fragment;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

/**
 * Only types 2, 3 and 4 open the goods detail page; any other type ignores the click.
 */
public class CosmeticsActivityFragment$CosmeticsClickListener implements View.OnClickListener {
    final CosmeticsActivityFragment fragment;
    private int type = 0;

    public CosmeticsActivityFragment$CosmeticsClickListener(CosmeticsActivityFragment fragment, int type) {
        super();
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 2:
            case 4:
            case 3:
                Intent intent = new Intent(fragment.mActivity, GoodsDetailActivity.class);
                // The clicked view's tag must hold a GoodsEntity. Its default_goods_id is sent as
                // "goodsId".
                GoodsEntity goods = (GoodsEntity) (v.getTag());
                intent.putExtra("goodsId", goods.getDefault_goods_id());
                fragment.startActivity(intent);
                break;
        }
    }

}

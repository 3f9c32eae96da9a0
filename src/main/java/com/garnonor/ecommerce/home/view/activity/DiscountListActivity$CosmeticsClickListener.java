package com.garnonor.ecommerce.home.view.activity;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

public class DiscountListActivity$CosmeticsClickListener implements View.OnClickListener {

        final DiscountListActivity activity;
        private int type;

        public DiscountListActivity$CosmeticsClickListener(DiscountListActivity activity, int type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 2:
                case 3:
                case 4:
                    GoodsEntity goodsEntity = (GoodsEntity) v.getTag();
                    String goodsId = goodsEntity.getDefault_goods_id();
                    Intent intent = new Intent(activity.mActivity, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    activity.startActivity(intent);
                    break;
            }
        }
    }

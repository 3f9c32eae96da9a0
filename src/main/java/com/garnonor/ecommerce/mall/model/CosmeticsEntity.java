/*
 * Base for list items that share one csType tag. The tag starts as LEBEL; GoodsEntity sets it to
 * GOODS and GoodsActivityEntity sets it to ACTIVITY in their constructors.
 */
package com.garnonor.ecommerce.mall.model;

import java.io.Serializable;

public class CosmeticsEntity implements Serializable {
    public static final int LEBEL = 1;
    public static final int GOODS = 2;
    public static final int ACTIVITY = 0;
    public int csType = LEBEL;

    public int getCsType() {
        return csType;
    }

    public void setCsType(int csType) {
        this.csType = csType;
    }
}

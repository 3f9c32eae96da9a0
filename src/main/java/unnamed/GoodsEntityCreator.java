/*
 * Rebuilds GoodsEntity objects from a Parcel through the entity's parcel constructor, and
 * allocates typed arrays for unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.mall.model.GoodsEntity;

public final class GoodsEntityCreator implements Parcelable.Creator<GoodsEntity> {
    @Override
    public GoodsEntity createFromParcel(final Parcel parcel) {
        return new GoodsEntity(parcel);
    }

    @Override
    public GoodsEntity[] newArray(final int size) {
        return new GoodsEntity[size];
    }
}

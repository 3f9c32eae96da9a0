/*
 * Rebuilds GoodsDetailEntity objects from a Parcel through the entity's parcel constructor, and
 * allocates typed arrays of them for Parcelable unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.mall.model.GoodsDetailEntity;

public final class GoodsDetailEntityCreator implements Parcelable.Creator<GoodsDetailEntity> {
    @Override
    public GoodsDetailEntity createFromParcel(final Parcel parcel) {
        return new GoodsDetailEntity(parcel);
    }

    @Override
    public GoodsDetailEntity[] newArray(final int size) {
        return new GoodsDetailEntity[size];
    }
}

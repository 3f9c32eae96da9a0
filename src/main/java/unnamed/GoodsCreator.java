/*
 * Rebuilds Goods objects from a Parcel through its parcel constructor, and allocates typed Goods
 * arrays for unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.mall.model.Goods;

public final class GoodsCreator implements Parcelable.Creator<Goods> {
    @Override
    public Goods createFromParcel(final Parcel parcel) {
        return new Goods(parcel);
    }

    @Override
    public Goods[] newArray(final int size) {
        return new Goods[size];
    }
}

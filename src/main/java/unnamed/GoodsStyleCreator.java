/*
 * Rebuilds GoodsStyle objects from a Parcel through the class's parcel constructor, and allocates
 * typed arrays for unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.mall.model.GoodsStyle;

public final class GoodsStyleCreator implements Parcelable.Creator<GoodsStyle> {
    @Override
    public GoodsStyle createFromParcel(final Parcel parcel) {
        return new GoodsStyle(parcel);
    }

    @Override
    public GoodsStyle[] newArray(final int size) {
        return new GoodsStyle[size];
    }
}

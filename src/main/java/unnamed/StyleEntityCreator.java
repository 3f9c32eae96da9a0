/*
 * Rebuilds StyleEntity objects from a Parcel through the entity's parcel constructor, and
 * allocates typed arrays for unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.mall.model.StyleEntity;

public final class StyleEntityCreator implements Parcelable.Creator<StyleEntity> {
    @Override
    public StyleEntity createFromParcel(final Parcel parcel) {
        return new StyleEntity(parcel);
    }

    @Override
    public StyleEntity[] newArray(final int size) {
        return new StyleEntity[size];
    }
}

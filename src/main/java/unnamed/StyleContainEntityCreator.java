/*
 * Rebuilds StyleContainEntity objects from a Parcel through the entity's parcel constructor, and
 * allocates typed arrays of them for Parcelable unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.mall.model.StyleContainEntity;

public final class StyleContainEntityCreator implements Parcelable.Creator<StyleContainEntity> {
    @Override
    public StyleContainEntity createFromParcel(final Parcel parcel) {
        return new StyleContainEntity(parcel);
    }

    @Override
    public StyleContainEntity[] newArray(final int size) {
        return new StyleContainEntity[size];
    }
}

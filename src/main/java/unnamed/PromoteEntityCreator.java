/*
 * Rebuilds PromoteEntity objects from a Parcel through the entity's parcel constructor, and
 * allocates typed arrays of them for unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.mall.model.PromoteEntity;

public final class PromoteEntityCreator implements Parcelable.Creator<PromoteEntity> {
    @Override
    public PromoteEntity createFromParcel(final Parcel parcel) {
        return new PromoteEntity(parcel);
    }

    @Override
    public PromoteEntity[] newArray(final int size) {
        return new PromoteEntity[size];
    }
}

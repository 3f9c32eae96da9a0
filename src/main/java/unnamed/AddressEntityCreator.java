/*
 * Rebuilds AddressEntity objects from a Parcel by passing the parcel to the entity's own
 * constructor, and allocates typed AddressEntity arrays during Parcelable unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.mall.model.AddressEntity;

public final class AddressEntityCreator implements Parcelable.Creator<AddressEntity> {
    @Override
    public AddressEntity createFromParcel(final Parcel parcel) {
        return new AddressEntity(parcel);
    }

    @Override
    public AddressEntity[] newArray(final int size) {
        return new AddressEntity[size];
    }
}

/*
 * Rebuilds AllCommentEntity objects from a Parcel through the entity's parcel constructor, and
 * allocates typed arrays of them for Parcelable unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.mall.model.AllCommentEntity;

public final class AllCommentEntityCreator implements Parcelable.Creator<AllCommentEntity> {
    @Override
    public AllCommentEntity createFromParcel(final Parcel parcel) {
        return new AllCommentEntity(parcel);
    }

    @Override
    public AllCommentEntity[] newArray(final int size) {
        return new AllCommentEntity[size];
    }
}

/*
 * Rebuilds CommentEntity objects from a Parcel through the entity's parcel constructor, and
 * allocates typed arrays of them for Parcelable unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.mall.model.CommentEntity;

public final class CommentEntityCreator implements Parcelable.Creator<CommentEntity> {
    @Override
    public CommentEntity createFromParcel(final Parcel parcel) {
        return new CommentEntity(parcel);
    }

    @Override
    public CommentEntity[] newArray(final int size) {
        return new CommentEntity[size];
    }
}

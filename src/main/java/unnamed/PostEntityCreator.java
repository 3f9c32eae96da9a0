/*
 * Parcelable creator for PostEntity: createFromParcel and newArray delegate to typed helpers that
 * call PostEntity's Parcel constructor or allocate a PostEntity array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.community.model.PostEntity;

public final class PostEntityCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel in) {
		return fromParcel(in);
	}

	@Override
	public Object[] newArray(int size) {
		// The PostEntity[] passes as Object[] through array covariance and can be cast back.
		return newTypedArray(size);
	}

	public PostEntity fromParcel(Parcel in) {
		return new PostEntity(in);
	}

	public PostEntity[] newTypedArray(int size) {
		return new PostEntity[size];
	}
}

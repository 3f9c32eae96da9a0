/*
 * Parcelable creator for LabelEntity: createFromParcel and newArray delegate to typed helpers that
 * call LabelEntity's Parcel constructor or allocate a LabelEntity array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.community.model.LabelEntity;

public final class LabelEntityCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel in) {
		return fromParcel(in);
	}

	@Override
	public Object[] newArray(int size) {
		// The LabelEntity[] passes as Object[] through array covariance and can be cast back.
		return newTypedArray(size);
	}

	public LabelEntity fromParcel(Parcel in) {
		return new LabelEntity(in);
	}

	public LabelEntity[] newTypedArray(int size) {
		return new LabelEntity[size];
	}
}

/*
 * Parcelable creator for DTEntity: the raw interface methods delegate to typed helpers that
 * rebuild entities through DTEntity's Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.community.model.DTEntity;

public final class DTEntityCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel in) {
		return fromParcel(in);
	}

	@Override
	public Object[] newArray(int size) {
		// The DTEntity[] passes as Object[] through array covariance, so callers may cast it back.
		return newTypedArray(size);
	}

	public DTEntity fromParcel(Parcel in) {
		return new DTEntity(in);
	}

	public DTEntity[] newTypedArray(int size) {
		return new DTEntity[size];
	}
}

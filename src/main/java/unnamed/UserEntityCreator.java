/*
 * Parcelable creator for UserEntity. The raw interface methods delegate to the typed createUser,
 * which uses UserEntity's Parcel constructor, and newUserArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnonor.ecommerce.common.model.UserEntity;

public final class UserEntityCreator implements Parcelable.Creator {
	/**
	 * 创建对象
	 *
	 * @param source
	 * 			Parcel
	 * @return UserEntity
	 */
	@Override
	public Object createFromParcel(Parcel source) {
		return createUser(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newUserArray(size);
	}

	/**
	 * 创建对象
	 * @return UserEntity
	 */
	public UserEntity createUser(Parcel source) {
		return new UserEntity(source);
	}

	/**
	 * 数组构建
	 * @return UserEntity[]
	 */
	public UserEntity[] newUserArray(int size) {
		// Every slot of the returned array is null.
		return (new UserEntity[size]);
	}

}

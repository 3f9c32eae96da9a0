/*
 * Rebuilds CustomGallery objects from a parcel for the Parcelable machinery; createFromParcel and
 * newArray each delegate to a typed helper.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garbera.gallery.model.CustomGallery;

public final class CustomGalleryCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readGallery(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createGalleryArray(size);
    }

    public CustomGallery readGallery(Parcel in)  {
        return new CustomGallery(in);
    }

    public CustomGallery[] createGalleryArray(int size) {
        // Returns an array of the requested size whose slots are all null.
        return new CustomGallery[size];
    }
}

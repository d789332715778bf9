/*
 * Parcelable creator for RectL: it builds an empty RectL that reads its own fields from the
 * parcel, and newArray allocates a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.com.fendania.zulumobile.utils.RectL;

public final class RectLCreator implements Parcelable.Creator<RectL> {
    @Override
    public RectL createFromParcel(Parcel parcel) {
        RectL result = new RectL();
        result.readFromParcel(parcel);
        return result;
    }

    @Override
    public RectL[] newArray(int size) {
        return new RectL[size];
    }
}

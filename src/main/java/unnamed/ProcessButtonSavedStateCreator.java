/*
 * Rebuilds ProcessButton.SavedState objects from a parcel, passing null as the constructor's
 * second argument, and allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.com.fendania.zulumobile.ui.pb.ProcessButton;

/**
 * SavedState creator
 */
public final class ProcessButtonSavedStateCreator implements Parcelable.Creator<ProcessButton.SavedState> {

    @Override
    public ProcessButton.SavedState createFromParcel(Parcel in) {
        return new ProcessButton.SavedState(in, null);
    }


    @Override
    public ProcessButton.SavedState[] newArray(int size) {
        return new ProcessButton.SavedState[size];
    }

}

package ru.com.fendania.zulumobile.ui.pb;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import unnamed.ProcessButtonSavedStateCreator;

/**
 * A button that shows a process: progress 0 is the normal state, 1 to 99 in progress, 100
 * complete and -1 an error, each with its own text. The progress survives recreation.
 */
public class ProcessButton extends Button {
    public int progress;
    public CharSequence normalText;
    public CharSequence loadingText = "…";
    public CharSequence completeText = "✓";
    public CharSequence errorText = "!";

    public ProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // The normal text is taken as the button leaves its normal state, so a text set since is kept.
        if (this.progress == 0) normalText = getText();
        this.progress = progress;
        setText(progress == 0 ? normalText : progress == 100 ? completeText
                : progress < 0 ? errorText : loadingText);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.progress = progress;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setProgress(saved.progress);
    }

    /** The button's progress, saved beside the view state it wraps. */
    public static class SavedState extends View.BaseSavedState {
        public int progress;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            progress = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(progress);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new ProcessButtonSavedStateCreator();
    }
}

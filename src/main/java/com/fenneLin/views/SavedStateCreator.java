/*
 * Rebuilds SlidingMenu.SavedState objects from a Parcel and creates typed arrays for them, as
 * Parcelable.Creator requires.
 */
package com.fenneLin.views;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator
implements Parcelable.Creator {
    SavedStateCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SlidingMenu.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SlidingMenu.SavedState[size];
    }
}

/*
 * Value type for one icon choice, holding a label, a drawable resource ID, an activity class and a
 * selected flag, with field-by-field equality and Parcel support. writeToParcel and CREATOR must
 * use the same field order (string, int, serializable class, int flag); otherwise reading a parcel
 * back mixes up the fields.
 */
package com.dorvetor.smartlockscreen.passcode.fakeicon;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LogMessageBuilder;

public final class ItemFakeIcon implements Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. Any nonzero final int restores
     * selected as true.
     */
    public static final Parcelable.Creator<ItemFakeIcon> CREATOR = new Parcelable.Creator<ItemFakeIcon>() {
        @Override
        public final ItemFakeIcon createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ItemFakeIcon(parcel.readString(), parcel.readInt(), (Class<?>) parcel.readSerializable(), parcel.readInt() != 0);
        }

        @Override
        public final ItemFakeIcon[] newArray(int size) {
            return new ItemFakeIcon[size];
        }
    };
    public Class<?> launcherClass;
    public String name;
    public int resIcon;
    public boolean selected;

    /**
     * name and launcherClass must be non-null; hashCode calls methods on both.
     */
    public ItemFakeIcon(String name, int resIcon, Class<?> launcherClass, boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(launcherClass, "launcherClass");
        this.name = name;
        this.resIcon = resIcon;
        this.launcherClass = launcherClass;
        this.selected = selected;
    }

    @Override
    public final String toString() {
        return LogMessageBuilder.start("ItemFakeIcon(name=").append(this.name).append(", resIcon=").append(this.resIcon).append(", launcherClass=").append(this.launcherClass).append(", isSelected=").append(this.selected).append(')').toString();
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every field is compared, including selected, so the same icon before and after selection
        // counts as unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemFakeIcon)) {
            return false;
        }
        ItemFakeIcon itemFakeIcon = (ItemFakeIcon) obj;
        if (!Intrinsics.areEqual(this.name, itemFakeIcon.name)) {
            return false;
        }
        if (this.resIcon != itemFakeIcon.resIcon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.launcherClass, itemFakeIcon.launcherClass)) {
            return false;
        }
        return this.selected == itemFakeIcon.selected;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals. For name hash h,
        // resIcon r and class hash c, the result is ((h*31 + r)*31 + c)*31, plus 1 if selected.
        int hashCode = ((((this.name.hashCode() * 31) + this.resIcon) * 31) + this.launcherClass.hashCode()) * 31;
        boolean z = this.selected;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeInt(this.resIcon);
        // The Class is written as a Serializable, and CREATOR casts it back to Class.
        parcel.writeSerializable(this.launcherClass);
        // The flag is stored as 1 or 0 because Parcel receives it here as an int.
        parcel.writeInt(this.selected ? 1 : 0);
    }
}

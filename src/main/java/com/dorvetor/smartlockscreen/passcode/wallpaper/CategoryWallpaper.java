/*
 * Value type for one wallpaper category: a name, a count and a list of wallpaper strings, with
 * field-based equals, hashCode and toString. It can travel in an Intent or Bundle as a Parcelable.
 * writeToParcel and ParcelCreator must write and read the three fields in the same order. The
 * count is stored as given and is not checked against the list size.
 */
package com.dorvetor.smartlockscreen.passcode.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import unnamed.LogMessageBuilder;

public final class CategoryWallpaper implements Parcelable {
    public static final Parcelable.Creator<CategoryWallpaper> CREATOR = new ParcelCreator();
    public String categoryName;
    public int count;
    public ArrayList<String> listWallpaper;

    /**
     * Rejects a null name or list with a NullPointerException from the Kotlin runtime check; count
     * may be any int.
     */
    public CategoryWallpaper(String categoryName, int count, ArrayList<String> listWallpaper) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(listWallpaper, "listWallpaper");
        this.categoryName = categoryName;
        this.count = count;
        this.listWallpaper = listWallpaper;
    }

    @Override
    public final String toString() {
        StringBuilder builder = LogMessageBuilder.start("CategoryWallpaper(categoryName=");
        builder.append(this.categoryName);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", listWallpaper=");
        builder.append(this.listWallpaper);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Creates an empty entry: empty name, zero count and a fresh empty list.
     */
    public CategoryWallpaper() {
        this("", 0, new ArrayList<String>());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryWallpaper)) {
            return false;
        }
        CategoryWallpaper categoryWallpaper = (CategoryWallpaper) obj;
        // Equality uses the same three fields that hashCode mixes, so equal objects hash alike;
        // the lists are compared element by element.
        if (!Intrinsics.areEqual(this.categoryName, categoryWallpaper.categoryName)) {
            return false;
        }
        if (this.count != categoryWallpaper.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listWallpaper, categoryWallpaper.listWallpaper)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (nameHash * 31 + count) * 31 + listHash; with name hash h, count
        // 2 and an empty list (hash 1) the result is (h * 31 + 2) * 31 + 1, wrapping on int
        // overflow.
        int result = (this.categoryName.hashCode() * 31 + this.count) * 31;
        return this.listWallpaper.hashCode() + result;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes name, count, list in the order createFromParcel reads them back.
        parcel.writeString(this.categoryName);
        parcel.writeInt(this.count);
        parcel.writeStringList(this.listWallpaper);
    }

    public static final class ParcelCreator implements Parcelable.Creator<CategoryWallpaper> {
        @Override
        public final CategoryWallpaper createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null in the name or list slot fails the constructor's check, so the parcel must
            // hold what writeToParcel wrote.
            return new CategoryWallpaper(parcel.readString(), parcel.readInt(), parcel.createStringArrayList());
        }

        @Override
        public final CategoryWallpaper[] newArray(int size) {
            return new CategoryWallpaper[size];
        }
    }
}

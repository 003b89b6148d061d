/*
 * Parcelable pair of a name and an int status that can pass between Android components.
 * writeToParcel and the Parcel constructor must keep the same order, name then status, or the
 * values are read into the wrong fields.
 */
package com.brimetro.newmusicTrend.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class IdentityInfo implements Parcelable {

    private String name;
    private int status;

    public IdentityInfo() {
    }

    protected IdentityInfo(Parcel in) {
        name = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR field; Android uses it to rebuild single instances
     * and arrays from a Parcel.
     */
    public static final Creator<IdentityInfo> CREATOR = new Creator<IdentityInfo>() {
        @Override
        public IdentityInfo createFromParcel(Parcel in) {
            return new IdentityInfo(in);
        }

        @Override
        public IdentityInfo[] newArray(int size) {
            return new IdentityInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

}

package com.brimetro.newmusicTrend.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class IdentityInfo implements Serializable, Parcelable {

    private String name;
    private int status;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(status);
    }

    public static final Creator<IdentityInfo> CREATOR = new Creator<IdentityInfo>() {
        @Override
        public IdentityInfo createFromParcel(Parcel in) {
            IdentityInfo info = new IdentityInfo();
            info.name = in.readString();
            info.status = in.readInt();
            return info;
        }

        @Override
        public IdentityInfo[] newArray(int size) {
            return new IdentityInfo[size];
        }
    };

}

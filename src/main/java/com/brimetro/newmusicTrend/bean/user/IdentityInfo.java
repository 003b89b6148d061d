package com.brimetro.newmusicTrend.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class IdentityInfo implements Parcelable {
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

}

/*
 * Parcelable record of an idol's id, account, name, picture URL and a check flag, so Android can
 * pass it between components.
 */
package com.brimetro.newmusicTrend.ui.dynamic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IdolBean implements Parcelable {

    public boolean isCheck;
    public String id;
    public String account;
    public String idolName;
    public String idolUrl;

    public IdolBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on one side
     * only would misread every later field.
     */
    protected IdolBean(Parcel in) {
        isCheck = in.readByte() != 0;
        id = in.readString();
        account = in.readString();
        idolName = in.readString();
        idolUrl = in.readString();
    }

    /**
     * Android looks up this CREATOR to rebuild single instances and typed arrays from a parcel.
     */
    public static final Creator<IdolBean> CREATOR = new Creator<IdolBean>() {
        @Override
        public IdolBean createFromParcel(Parcel in) {
            return new IdolBean(in);
        }

        @Override
        public IdolBean[] newArray(int size) {
            return new IdolBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isCheck travels as byte 1 or 0, and the constructor reads any nonzero byte back as true.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(id);
        dest.writeString(account);
        dest.writeString(idolName);
        dest.writeString(idolUrl);
    }

    @Override
    public String toString() {
        return "IdolBean{" +
                "isCheck=" + isCheck +
                ", id='" + id + '\'' +
                ", account='" + account + '\'' +
                ", idolName='" + idolName + '\'' +
                ", idolUrl='" + idolUrl + '\'' +
                '}';
    }
}

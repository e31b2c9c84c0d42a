/*
 * A country entry with an id and a name, plus a local check flag. It is Parcelable, so it can be
 * put in an Intent or a Bundle.
 */
package com.drataTra.pl.net.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryVO implements Parcelable {
    private long id;
    private String name;
    /**
     * Only check has a setter; id and name change only when the object is parsed or rebuilt from a
     * parcel.
     */
    private boolean check;

    public CountryVO() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        // The boolean is written as an int, 1 or 0, and read back as true only for 1. Fields go in
        // the order id, name, check, and createFromParcel must read them in that same order.
        dest.writeInt(check ? 1 : 0);
    }

    public static final Creator<CountryVO> CREATOR = new Creator<CountryVO>() {
        @Override
        public CountryVO createFromParcel(Parcel in) {
            CountryVO vo = new CountryVO();
            vo.id = in.readLong();
            vo.name = in.readString();
            vo.check = in.readInt() == 1;
            return vo;
        }

        @Override
        public CountryVO[] newArray(int size) {
            return new CountryVO[size];
        }
    };
}

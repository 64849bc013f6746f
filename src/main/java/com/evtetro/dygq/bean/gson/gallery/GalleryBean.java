/*
 * Gallery entry with an id, a name and a SettingBean, made Parcelable so it can travel in an
 * Intent or Bundle. Lombok supplies the accessors, while the Parcelable code is written by hand.
 */
package com.evtetro.dygq.bean.gson.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import lombok.Data;

@Data
public class GalleryBean implements Parcelable {
    private String id;
    private String name;
    private SettingBean setting;

    public GalleryBean() {
    }

    /**
     * Reads in the same order that writeToParcel writes: id, then name, then the setting JSON.
     */
    protected GalleryBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        setting = new Gson().fromJson(in.readString(), SettingBean.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // Setting is flattened to a Gson JSON string, so SettingBean need not be Parcelable. A
        // null setting is written as the text null and read back as null.
        dest.writeString(new Gson().toJson(setting));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GalleryBean> CREATOR = new Creator<GalleryBean>() {
        @Override
        public GalleryBean createFromParcel(Parcel source) {
            return new GalleryBean(source);
        }

        @Override
        public GalleryBean[] newArray(int size) {
            return new GalleryBean[size];
        }
    };
}

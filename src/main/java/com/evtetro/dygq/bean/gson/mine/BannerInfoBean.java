/*
 * Carries one banner entry, made up of six strings, a load flag and an optional gallery item, and
 * moves it between Android components as a Parcel. writeToParcel and the Parcel constructor handle
 * the same eight fields in the same order. CREATOR is what the platform calls to rebuild an
 * instance from that stream.
 */
package com.evtetro.dygq.bean.gson.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtetro.dygq.bean.gson.gallery.GalleryBean;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * Besides Parcelable, this implements BaseBannerInfo through getXBannerTitle and getXBannerUrl. Fields are
 * public, so they can be set directly as well as through the setters.
 */
public class BannerInfoBean implements BaseBannerInfo, Parcelable {

    /**
     * The same value is returned by getUrl and, for the banner interface, by getXBannerUrl.
     */
    public String url;
    /**
     * 头像
     */
    public String avatar;
    /**
     * 介绍
     */
    public String hint;
    /**
     * 用户名
     */
    public String nickname;
    public String qrcodeUrl;
    /**
     * Travels as a single byte in the parcel; its accessors are isLoaded and setLoaded, so
     * bean-style access sees the property as loaded.
     */
    public boolean isLoaded;
    /**
     * 轮播图
     */
    public String thumb;
    /**
     * Parcel writes and reads a null item as null, so an entry without a gallery item survives a
     * round trip.
     */
    public GalleryBean galleryItem;

    public BannerInfoBean() {
    }

    public String getAvatar() {
        return avatar;
    }

    public GalleryBean getGalleryItem() {
        return galleryItem;
    }

    public void setGalleryItem(GalleryBean galleryItem) {
        this.galleryItem = galleryItem;
    }

    public String getHint() {
        return hint;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getThumb() {
        return thumb;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }

    @Override
    public String getXBannerUrl() {
        return url;
    }

    public String getUrl() {
        return url;
    }


    public boolean isLoaded() {
        return isLoaded;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.avatar);
        dest.writeString(this.hint);
        dest.writeString(this.nickname);
        dest.writeString(this.qrcodeUrl);
        // True is written as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isLoaded ? (byte) 1 : (byte) 0);
        dest.writeString(this.thumb);
        dest.writeParcelable(this.galleryItem, flags);
    }

    protected BannerInfoBean(Parcel in) {
        this.url = in.readString();
        this.avatar = in.readString();
        this.hint = in.readString();
        this.nickname = in.readString();
        this.qrcodeUrl = in.readString();
        this.isLoaded = in.readByte() != 0;
        this.thumb = in.readString();
        // Using GalleryBean's class loader lets the platform find GalleryBean's CREATOR when it
        // rebuilds the nested object.
        this.galleryItem = in.readParcelable(GalleryBean.class.getClassLoader());
    }

    public static final Creator<BannerInfoBean> CREATOR = new Creator<BannerInfoBean>() {
        @Override
        public BannerInfoBean createFromParcel(Parcel source) {
            return new BannerInfoBean(source);
        }

        @Override
        public BannerInfoBean[] newArray(int size) {
            return new BannerInfoBean[size];
        }
    };
}

/*
 * Holds one page of the photo wallpaper catalog as Gson reads it: a status, a numeric next-page
 * flag and a list of entries, each with a full image, a thumbnail and a premium flag. Its outer
 * shape matches the ringtone and video pages; only the entry fields differ.
 */
package com.belbezo.callscreen.dialer.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class WallpaperPhotoEntity implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Stays null if the response omits have_next_page, so callers must check it before unboxing.
     */
    @SerializedName("have_next_page")
    @Expose
    private Integer haveNextPage;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public final List<Data> getData() {
        return data;
    }

    public final Integer getHaveNextPage() {
        return haveNextPage;
    }

    public final String getStatus() {
        return status;
    }

    public final void setData(List<Data> data) {
        this.data = data;
    }

    public final void setHaveNextPage(Integer haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public final void setStatus(String status) {
        this.status = status;
    }


    public final static class Data {


        /**
         * The image and thumbnail values are stored as plain strings; nothing here checks their
         * form.
         */
        @SerializedName("image")
        @Expose
        private String image;

        @SerializedName("thumbnail")
        @Expose
        private String thumbnail;

        @SerializedName("is_premium")
        @Expose
        private Integer isPremium;

        public final String getImage() {
            return image;
        }

        public final String getThumbnail() {
            return thumbnail;
        }

        /**
         * Returns the raw Integer, not a boolean; null when the JSON lacks is_premium.
         */
        public final Integer isPremium() {
            return isPremium;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setPremium(Integer isPremium) {
            this.isPremium = isPremium;
        }

        public final void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

    }

}

/*
 * Holds one page of the video wallpaper catalog as Gson fills it: a status, a numeric next-page
 * flag and entries, each naming a video, its thumbnail and a premium flag. The outer class mirrors
 * the photo and ringtone pages field for field.
 */
package com.belbezo.callscreen.dialer.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class WallpaperVideoEntity implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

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


    /**
     * Gson matches the video, thumbnail and is_premium keys to these fields by their serialized
     * names, not by the Java field names.
     */
    public final static class Data {


        @SerializedName("video")
        @Expose
        private String video;

        @SerializedName("thumbnail")
        @Expose
        private String thumbnail;

        @SerializedName("is_premium")
        @Expose
        private Integer isPremium;

        public final String getThumbnail() {
            return thumbnail;
        }

        public final String getVideo() {
            return video;
        }

        public final void setVideo(String video) {
            this.video = video;
        }


        /**
         * Named like a boolean getter but returns the Integer as read; null if is_premium was
         * absent.
         */
        public final Integer isPremium() {
            return isPremium;
        }

        public final void setPremium(Integer isPremium) {
            this.isPremium = isPremium;
        }

        public final void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

    }

}

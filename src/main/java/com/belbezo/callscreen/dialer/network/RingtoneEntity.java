/*
 * Holds one page of the ringtone catalog as Gson fills it from JSON: a status string, a numeric
 * next-page flag, and a list of entries, each giving a name, a path and a premium flag. Both the
 * page and its entries implement Serializable.
 */
package com.belbezo.callscreen.dialer.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class RingtoneEntity implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Kept as a number, not a boolean, and left null when the key is absent from the JSON.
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


    public final static class Data implements Serializable {


        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("path")
        @Expose
        private String path;

        /**
         * Integer rather than int, so an entry without the is_premium key gives null, and unboxing
         * that null throws.
         */
        @SerializedName("is_premium")
        @Expose
        private Integer isPremium;

        public final String getName() {
            return name;
        }

        public final String getPath() {
            return path;
        }

        public final Integer isPremium() {
            return isPremium;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPath(String path) {
            this.path = path;
        }

        public final void setPremium(Integer isPremium) {
            this.isPremium = isPremium;
        }

    }


}

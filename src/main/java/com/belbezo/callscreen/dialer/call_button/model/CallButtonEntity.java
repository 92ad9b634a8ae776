/*
 * Holds a Gson-mapped list of call button records, each made of answer, decline, id, type and zip
 * strings plus an Integer premium value. Only fields that carry both @SerializedName and @Expose
 * map to the named JSON keys. Both classes are Serializable, so an entity can go into a Bundle or
 * Intent extra as one object.
 */
package com.belbezo.callscreen.dialer.call_button.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbezo.callscreen.dialer.call_button.enum_.CallButton;

import java.io.Serializable;
import java.util.List;

public final class CallButtonEntity implements Serializable {

    /**
     * Stays null until parsing or setData fills it, so a response without a "data" key leaves it
     * null.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public final List<Data> getData() {
        return this.data;
    }

    public final void setData(List<Data> list) {
        this.data = list;
    }

    public static final class Data implements Serializable {

        @SerializedName("answer")
        @Expose
        private String answer;
        private CallButton callButton;

        @SerializedName("decline")
        @Expose
        private String decline;

        @SerializedName("id")
        @Expose
        private String id;

        /**
         * Boxed Integer rather than int, so a missing "is_premium" key leaves null here instead of
         * 0.
         */
        @SerializedName("is_premium")
        @Expose
        private Integer isPremium;

        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("zip")
        @Expose
        private String zip;

        public final String getAnswer() {
            return this.answer;
        }

        public final CallButton getCallButton() {
            return this.callButton;
        }

        public final String getDecline() {
            return this.decline;
        }

        public final String getId() {
            return this.id;
        }

        public final String getType() {
            return this.type;
        }

        public final String getZip() {
            return this.zip;
        }

        /**
         * Returns the raw Integer and not a boolean, so callers must compare its value and handle
         * null themselves.
         */
        public final Integer isPremium() {
            return this.isPremium;
        }

        public final void setAnswer(String str) {
            this.answer = str;
        }

        public final void setCallButton(CallButton callButton) {
            this.callButton = callButton;
        }

        public final void setDecline(String str) {
            this.decline = str;
        }

        public final void setId(String str) {
            this.id = str;
        }

        public final void setPremium(Integer num) {
            this.isPremium = num;
        }

        public final void setType(String str) {
            this.type = str;
        }

        public final void setZip(String str) {
            this.zip = str;
        }
    }
}

/*
 * Holds one ad unit identifier for each of five ad formats, read from and written to JSON by Gson
 * under the keys app_open, native, interstitial, banner and reward. Any key absent from the JSON
 * leaves its field null, and the getters return that null.
 */
package com.belbezo.callscreen.dialer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AdmobAdxIds {

    @SerializedName("app_open")
    @Expose
    private String appopen;

    @SerializedName("native")
    @Expose
    private String native_;

    @SerializedName("interstitial")
    @Expose
    private String interstitial;

    @SerializedName("banner")
    @Expose
    private String banner;

    @SerializedName("reward")
    @Expose
    private String reward;

    public final String getAppopen() {
        return appopen;
    }

    public final void setAppopen(String appopen) {
        this.appopen = appopen;
    }

    public final String getNative() {
        return native_;
    }

    public final void setNative(String native_) {
        this.native_ = native_;
    }

    public final String getInterstitial() {
        return interstitial;
    }

    public final void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    public final String getBanner() {
        return banner;
    }

    public final void setBanner(String banner) {
        this.banner = banner;
    }

    public final String getReward() {
        return reward;
    }

    public final void setReward(String reward) {
        this.reward = reward;
    }

}

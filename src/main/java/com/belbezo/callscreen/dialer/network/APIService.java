/*
 * Declares Retrofit endpoints for paged ringtone and wallpaper JSON, the call-button style, and
 * streamed downloads from any URL.
 */
package com.belbezo.callscreen.dialer.network;

import com.belbezo.callscreen.dialer.call_button.model.CallButtonEntity;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface APIService {

    /**
     * Page 2 requests ringtone-2.json relative to the base URL; encoded = true inserts the number
     * without escaping.
     */
    @GET("ringtone-{page}.json")
    Call<RingtoneEntity> getRingtones(@Path(value = "page", encoded = true) int page);

    @GET("image-wallpaper-{page}.json")
    Call<WallpaperPhotoEntity> getPhotoWallPapers(@Path(value = "page", encoded = true) int page);

    @GET("video-wallpaper-{page}.json")
    Call<WallpaperVideoEntity> getVideoWallPapers(@Path(value = "page", encoded = true) int page);


    @GET("call-button.json")
    Call<CallButtonEntity> getCallButtonStyle();

    /**
     * Kotlin suspend form: the Continuation receives the unbuffered body.
     */
    @Streaming
    @GET
    Object getUrl(@Url String url, Continuation<? super ResponseBody> continuation);
}

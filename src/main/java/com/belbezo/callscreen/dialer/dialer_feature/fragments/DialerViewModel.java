/*
 * Holds a LiveData flag that observers watch to decide whether to show the bottom view; updateView
 * sets it.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DialerViewModel extends ViewModel {
    public final MutableLiveData<Boolean> needToShowBottomView = new MutableLiveData<>();

    public final void updateView(Boolean show) {
        // postValue is safe from any thread but delivers asynchronously, so back-to-back calls may
        // reach observers only as the last value.
        this.needToShowBottomView.postValue(show);
    }
}

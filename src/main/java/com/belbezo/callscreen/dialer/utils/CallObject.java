/*
 * Pairs an android.telecom.Call with an Integer state in a mutable holder; both can be replaced
 * after construction.
 */
package com.belbezo.callscreen.dialer.utils;

import android.telecom.Call;

public final class CallObject {
    /**
     * Boxed, so it may be null; unboxing a null state throws.
     */
    private Integer state;
    private Call call;

    public CallObject(Call call, Integer state) {
        this.call = call;
        this.state = state;
    }

    public final Call getCall() {
        return this.call;
    }

    public final Integer getState() {
        return this.state;
    }

    public final void setCall(Call call) {
        this.call = call;
    }

    public final void setState(Integer state) {
        this.state = state;
    }
}

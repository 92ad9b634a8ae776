/*
 * Plain holder for one recent-call entry: number, date, phone account, SIM label, call type and a
 * list of string ids.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.model;

import android.telecom.PhoneAccountHandle;

import java.util.ArrayList;

public final class RecentModel {
    public final Integer callType;
    public final Long date;
    /**
     * The only non-final field, so the whole list can be swapped after construction.
     */
    public ArrayList<String> ids;
    public final String number;
    public final PhoneAccountHandle phoneAccountHandle;
    public final String simType;

    public RecentModel(String number, Long date, PhoneAccountHandle phoneAccountHandle, String simType, Integer callType, ArrayList<String> ids) {
        this.number = number;
        this.date = date;
        this.phoneAccountHandle = phoneAccountHandle;
        this.simType = simType;
        this.callType = callType;
        this.ids = ids;
    }
}

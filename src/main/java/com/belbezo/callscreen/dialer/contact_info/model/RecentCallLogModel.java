/*
 * An immutable set of a date string, a nullable Integer call type and a duration string.
 */
package com.belbezo.callscreen.dialer.contact_info.model;

public final class RecentCallLogModel {
    public final String call_duration;
    public final Integer call_type;
    public final String date;

    /**
     * The parameters come in the order date, type, duration, not in the order the fields are
     * declared.
     */
    public RecentCallLogModel(String str, Integer num, String str2) {
        this.date = str;
        this.call_type = num;
        this.call_duration = str2;
    }
}

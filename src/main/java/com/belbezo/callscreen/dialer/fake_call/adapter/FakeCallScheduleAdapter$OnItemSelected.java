package com.belbezo.callscreen.dialer.fake_call.adapter;

/**
 * Has no methods, so implementing it requires nothing.
 */
public interface FakeCallScheduleAdapter$OnItemSelected {
}

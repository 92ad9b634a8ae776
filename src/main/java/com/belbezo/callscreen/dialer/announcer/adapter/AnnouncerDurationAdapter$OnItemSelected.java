package com.belbezo.callscreen.dialer.announcer.adapter;

/**
 * Callback type for row selection; it declares no methods, so implementing it imposes nothing.
 */
public interface AnnouncerDurationAdapter$OnItemSelected {
}

package com.belbezo.callscreen.dialer.quick_response.adapter;

/**
 * Declares no methods, so implementers receive no callback from it.
 */
public interface QuickResponseAdapter$OnItemClick {
}

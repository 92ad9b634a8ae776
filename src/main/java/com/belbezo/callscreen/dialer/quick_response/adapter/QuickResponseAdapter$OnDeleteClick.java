package com.belbezo.callscreen.dialer.quick_response.adapter;

/**
 * Declares no methods; it only serves as a marker type.
 */
public interface QuickResponseAdapter$OnDeleteClick {
}

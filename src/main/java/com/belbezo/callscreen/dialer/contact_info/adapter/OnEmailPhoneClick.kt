package com.belbezo.callscreen.dialer.contact_info.adapter

/**
 * Marker type with no members.
 */
interface OnEmailPhoneClick

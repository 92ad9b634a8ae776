package com.belbezo.callscreen.dialer.contact_info.adapter

/**
 * Marker type; the menu listener casts its implementation to ContactInfoActivity.
 */
interface OnBlockUnBlockTextClick

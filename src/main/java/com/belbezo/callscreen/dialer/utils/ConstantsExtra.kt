/*
 * Shared key names, so the sender and the receiving screen agree on the extras.
 */
package com.belbezo.callscreen.dialer.utils

/** Intent extra keys for the contact details screen: a Bundle under mData holding the number under mNumber. */
object ConstantsExtra {
    const val mNumber = "number"
    const val mData = "data"
}

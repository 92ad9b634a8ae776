package com.belbezo.callscreen.dialer.model

/**
 * One row of the system block list as the screening service compares it: number is the entry as
 * typed, normalizedNumber its E.164 form, numberToCompare the trimmed tail.
 */
data class BlockedNumber(val id: Long, val number: String, val normalizedNumber: String, val numberToCompare: String)

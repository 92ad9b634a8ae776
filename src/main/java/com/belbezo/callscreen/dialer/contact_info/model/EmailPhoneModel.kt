/*
 * Pairs a nullable value string with a nullable type code and a MainType, and two instances are
 * equal only when all three fields match.
 */
package com.belbezo.callscreen.dialer.contact_info.model

class EmailPhoneModel(value: String?, type: Int?,mainType: MainType) {
    val value: String?
    val type: Int?
    val mainType: MainType

    init {
        this.value = value
        this.type = type
        this.mainType = mainType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EmailPhoneModel
        if (value != other.value) return false
        if (type != other.type) return false
        if (mainType != other.mainType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        // A null type adds 0, the same as type 0, so objects that are equal always share a hash.
        result = 31 * result + (type ?: 0)
        result = 31 * result + mainType.hashCode()
        return result
    }
}

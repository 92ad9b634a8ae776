/*
 * Holds one contact data entry that SourceAdapter shows as a tappable row.
 */
package com.belbezo.callscreen.dialer.contact_info.model

data class ContactSource(val accountTypeDataSet: String?, val label: String?, val mimeType: String?, val contactDataID: Long)

/*
 * Passes a row click of the call-button list on to ExternalSyntheticLambda1 as action 6, with the
 * activity's adapter and the row data.
 */
package com.belbezo.callscreen.dialer.call_button

import com.belbezo.callscreen.dialer.call_button.adapter.CallButtonAdapter
import com.belbezo.callscreen.dialer.call_button.model.CallButtonEntity
import com.google.android.material.snackbar.ExternalSyntheticLambda1

/** Row click of the call-button list: preview the style, or download or apply it. */
class CallButtonActivityItemClickListener(@JvmField val activity: CallButtonActivity) : CallButtonAdapter.OnItemClick {
    override fun onItemClick(data: CallButtonEntity.Data?) {
        // No view is involved, so onClick gets null.
        ExternalSyntheticLambda1(6, activity.adapter, data).onClick(null)
    }
}

package com.belbezo.callscreen.dialer.dialer_feature.fragments.favourites

import android.Manifest
import android.content.AsyncQueryHandler
import android.database.Cursor
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * Fragment listing favourite contacts; its query result is shown only after call and phone-state
 * permissions are requested.
 */
class FavouriteFragment : Fragment() {
    /**
     * Holds the fragment directly; the isAdded check guards against delivering results to a
     * fragment already detached.
     */
    class QueryHandler(val favouriteFragment: FavouriteFragment, val activity: FragmentActivity?) :
        AsyncQueryHandler(activity?.contentResolver) {
        override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
            if (cursor == null) {
                return
            }

            // Token 2 is the favourites query; the cursor is handed on to showFavourites whether
            // or not permissions were granted.
            if (token == 2) {
             if (favouriteFragment.isAdded) {

                favouriteFragment.activity?.let {
                    PermissionX.init(it).permissions(
                        listOf(
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_PHONE_STATE
                        )
                    )
                        .onExplainRequestReason { scope, deniedList ->


                            val message = "We need your consent for the following permissions in order to use the offline call and SMS features"


                            // Shows the rationale for the denied permissions; "Allow" re-requests
                            // them.
                            scope.showRequestReasonDialog(
                                deniedList,
                                message,
                                "Allow",
                                "Deny"
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->



                            val message = "Permissions has been disabled permanently please allow permission IN settings"


                            // Shown for permanently denied permissions; "Allow" sends the user to
                            // system settings.
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                message,
                                "Allow",
                                "Deny"
                            )
                        }
                        .request { allGranted, _, _ ->
                            favouriteFragment.showFavourites(allGranted, cursor, activity)
                        }
                }
             }
            }

        }
    }
}

/*
 * Shows the accounts in a RecyclerView through SimAdapter, which reports taps back to
 * onSimSelected. onSimSelected places the call on the tapped account and dismisses the dialog.
 * Every dismissal, including back or outside taps, is reported to the host through
 * OnCloseListener, which onResume takes from the context.
 */
package com.belbezo.callscreen.dialer.select_sim

import android.content.DialogInterface
import android.net.Uri
import android.telecom.TelecomManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.telecom.PhoneAccount
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.DialogSelectSimBinding

/**
 * Picker listing phoneAccounts for phoneNumber; both must be set before show, and they are saved
 * and restored across recreation.
 */
class SelectSimDialog : DialogFragment(), SimAdapter.OnSimSelect {
    /**
     * Its order is the adapter's row order, and onSimSelected indexes it by row position. The list
     * must therefore stay unchanged while the dialog is shown.
     */
    var phoneAccounts: ArrayList<PhoneAccount> = ArrayList()
    var phoneNumber: String? = null
    /**
     * This stays null until the first onResume, so a dismissal before then notifies no one.
     */
    private var listener: OnCloseListener? = null
    /**
     * This becomes true only on the tap path, just before placeCall. It is passed to the listener
     * on dismissal, so other dismissals report false.
     */
    var isPhoneAccountChosen = false
    private lateinit var binding: DialogSelectSimBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_Custom)
        if (savedInstanceState != null) {
            // The default empty list is replaced only when a saved list exists.
            savedInstanceState.getParcelableArrayList<PhoneAccount>("phone_accounts")?.let { phoneAccounts = it }
            phoneNumber = savedInstanceState.getString("phone_number")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent. The layout root must be a MaterialCardView, or the cast below
        // throws.
        val view = inflater.inflate(R.layout.dialog_select_sim, null, false)
        val id = R.id.label_phone_account_choose
        val labelPhoneAccountChoose: MaterialTextView? =
            view.findViewById<MaterialTextView>(R.id.label_phone_account_choose)
        // Both required views are checked before binding. If one is missing, a
        // NullPointerException is thrown that names its resource.
        if (labelPhoneAccountChoose != null) {
            val id2 = R.id.recyclerview_phone_accounts
            val recyclerViewPhoneAccounts: RecyclerView? =
                view.findViewById<RecyclerView>(R.id.recyclerview_phone_accounts)
            if (recyclerViewPhoneAccounts != null) {
                val selectSimDialog = view as MaterialCardView
                // The binding must be set here, because onViewCreated reads it right after this
                // returns.
                binding = DialogSelectSimBinding.bind(selectSimDialog)
                return selectSimDialog
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources
                .getResourceName(id2)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources
            .getResourceName(id)))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onClose(isPhoneAccountChosen)
    }

    override fun onResume() {
        super.onResume()
        // The host context must implement OnCloseListener, or this cast throws ClassCastException.
        if (context != null) {
            listener = context as OnCloseListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog passes itself as the tap callback, so a tap on row N calls onSimSelected(N).
        binding.recyclerviewPhoneAccounts.adapter = SimAdapter(
            phoneAccounts, this
        )
    }

    /**
     * Places the call on the tapped account, taken from the list this dialog shows.
     */
    override fun onSimSelected(position: Int) {
        val dialog = this
        val adapterPosition = position
        try {
            // Once the fragment is detached, taps are ignored.
            if (dialog.isAdded) {
                // "telecom" is the value of Context.TELECOM_SERVICE.
                val manager = dialog.activity?.getSystemService("telecom") as TelecomManager
                val uri = Uri.fromParts("tel", dialog.phoneNumber, null)
                val bundle = Bundle()
                bundle.putParcelable(
                    "android.telecom.extra.PHONE_ACCOUNT_HANDLE",
                    dialog.phoneAccounts[adapterPosition].accountHandle
                )
                val activity = dialog.activity
                if (activity != null) {
                    // A result of 0 means PackageManager.PERMISSION_GRANTED. Without CALL_PHONE
                    // this returns early and leaves the dialog open.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != 0) {
                        return
                    }
                    // The flag is set before the call so the dismissal that follows reports that
                    // an account was chosen.
                    dialog.isPhoneAccountChosen = true
                    manager.placeCall(uri, bundle)
                }
                dialog.dismiss()
            }
        } catch (e: Exception) {
            // Any failure, such as a SecurityException from placeCall, shows a short message. The
            // dialog is then dismissed so the host still receives onClose.
            Toast.makeText(dialog.activity, dialog.getString(R.string.no_sim_card_or_network), Toast.LENGTH_SHORT)
                .show()
            dialog.dismiss()
        }
    }

    /**
     * Writes the fragment's state along with the account list and number, so recreation keeps them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the ones that onCreate reads back.
        outState.putParcelableArrayList("phone_accounts", phoneAccounts)
        outState.putString("phone_number", phoneNumber)
    }

    /**
     * The tag argument is ignored, and the fragment is always added under "javaClass".
     * commitAllowingStateLoss lets this run after state is saved. An IllegalStateException is
     * swallowed, in which case nothing is shown and onClose never fires.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, "javaClass")
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }
}

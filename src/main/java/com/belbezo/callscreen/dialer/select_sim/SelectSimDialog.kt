package com.belbezo.callscreen.dialer.select_sim

import android.content.DialogInterface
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
 * Picker listing phoneAccounts for phoneNumber; both must be set before show, since the override
 * below saves no state and the lists are never restored.
 */
class SelectSimDialog : DialogFragment(), SimAdapter.OnSimSelect {
    var phoneAccounts: ArrayList<PhoneAccount> = ArrayList()
    var phoneNumber: String? = null
    private var listener: OnCloseListener? = null
    var isPhoneAccountChosen = false
    private lateinit var binding: DialogSelectSimBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_Custom)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The required views are checked by hand and a missing one throws a NullPointerException
        // naming its resource, before the root is cast to MaterialCardView and bound.
        val view = inflater.inflate(R.layout.dialog_select_sim, null, false)
        val id = R.id.label_phone_account_choose
        val labelPhoneAccountChoose: MaterialTextView? =
            view.findViewById<MaterialTextView>(R.id.label_phone_account_choose)
        if (labelPhoneAccountChoose != null) {
            val id2 = R.id.recyclerview_phone_accounts
            val recyclerViewPhoneAccounts: RecyclerView? =
                view.findViewById<RecyclerView>(R.id.recyclerview_phone_accounts)
            if (recyclerViewPhoneAccounts != null) {
                val selectSimDialog = view as MaterialCardView
                binding = DialogSelectSimBinding.bind(selectSimDialog)
                return selectSimDialog
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources
                .getResourceName(id2)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources
            .getResourceName(id)))
    }

    /**
     * The listener is set only in onResume, so a dismissal before the first resume tells no one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onClose(isPhoneAccountChosen)
    }

    override fun onResume() {
        super.onResume()
        if (context != null) {
            // Assumes the host context implements OnCloseListener; any other host makes this cast
            // throw.
            listener = context as OnCloseListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerviewPhoneAccounts.adapter = SimAdapter(
            phoneAccounts, this
        )
    }

    /**
     * Leaving out super means the fragment's state is not written, and the account list is never
     * kept for recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Commits with state loss so a show after onSaveInstanceState does not crash; an
     * IllegalStateException raised anyway is swallowed and the dialog simply does not appear.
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

/*
 * Shows the participants of a conference call in a bottom sheet list. The caller sets mCallList
 * before the view is created, and onViewCreated hands it to ConferenceCallAdapter with vertical
 * dividers. The sheet opens fully expanded once shown. The close icon collapses the sheet and then
 * dismisses it. show commits with state loss allowed and ignores IllegalStateException, so it can
 * be called after the host has saved its state.
 */
package com.belbezo.callscreen.dialer.call_screen.fragments

import android.app.Dialog
import android.os.Bundle
import android.telecom.Call
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_screen.adapter.ConferenceCallAdapter
import com.belbezo.callscreen.dialer.databinding.DialogConferenceInfoBinding

class ConferenceInfoDialog : BottomSheetDialogFragment() {
    lateinit var dialog: BottomSheetDialog
    /**
     * Assigned only in the show listener, so close() depends on the dialog having been shown
     * first.
     */
    lateinit var behavior: BottomSheetBehavior<*>
    lateinit var binding: DialogConferenceInfoBinding
    var mCallList: List<Call>? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expanding on show makes the whole list visible instead of just the peek height.
        dialog.setOnShowListener {
            behavior = (it as BottomSheetDialog).behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogConferenceInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageClose.setOnClickListener {
            close()
        }

        // A null list leaves the RecyclerView without an adapter.
        mCallList?.let { initRecyclerView(it) }

    }

    fun close(){
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        dialog.dismiss()
    }

    fun initRecyclerView(listAll: List<Call>) {
        val adapterContact = ConferenceCallAdapter(listAll)
        // Before onCreateView sets the binding, this returns without effect and the adapter just
        // built is discarded.
        if (::binding.isInitialized) {
            binding.recyclerviewConferenceCall.adapter = adapterContact
            val dividerItemDecoration =
                DividerItemDecoration(binding.recyclerviewConferenceCall.context, DividerItemDecoration.VERTICAL)
            // Each call adds one more decoration, so repeated calls stack dividers on the same
            // RecyclerView.
            binding.recyclerviewConferenceCall.addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * The body is empty and super is not called, so the call list is not saved and the bundle
     * stays empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Unlike commit, this does not throw when the manager has already saved state; any
            // other IllegalStateException is caught below, and the sheet is then simply not shown.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }
}

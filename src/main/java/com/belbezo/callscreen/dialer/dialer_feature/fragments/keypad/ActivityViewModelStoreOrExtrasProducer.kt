/*
 * One class serves as two kinds of producer, chosen by classId, and reads the activity afresh at
 * every invoke.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Returns the host activity's ViewModelStore for ids 0, 1, 3, 6 and 8 and its default
 * CreationExtras for every other id, so ViewModels obtained through it are shared with the
 * activity.
 */
class ActivityViewModelStoreOrExtrasProducer(private val fragment: Fragment, private val classId: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // The return type is Any, so the caller must cast. Pairing an id with the wrong role, such
        // as id 2 where a ViewModelStore is expected, fails with ClassCastException.
        return when (classId) {
            // requireActivity throws IllegalStateException if this runs while the fragment is not
            // attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().viewModelStore
            2 -> fragment.requireActivity().defaultViewModelCreationExtras
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelCreationExtras
            6 -> fragment.requireActivity().viewModelStore
            7 -> fragment.requireActivity().defaultViewModelCreationExtras
            8 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}

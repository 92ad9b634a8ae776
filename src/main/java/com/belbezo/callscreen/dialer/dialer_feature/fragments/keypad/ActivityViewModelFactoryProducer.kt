/*
 * A no-argument producer that returns the host activity's default ViewModel factory, read again at
 * each invoke. requireActivity throws IllegalStateException if the fragment is not attached at
 * that moment.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's default factory so ViewModels scoped to the activity are created the
 * same way as in the activity itself.
 */
class ActivityViewModelFactoryProducer(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory?>(0), Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

package com.belbezo.callscreen.dialer.dialer_feature

import android.content.Context
import com.google.android.play.core.appupdate.zzd
import com.google.android.play.core.appupdate.zzg
import com.google.android.play.core.appupdate.zzi
import kotlin.LazyKt__LazyJVMKt

class DialerActivityLambda2(
    private val activity: DialerActivity,
    private val classId: Int,
) : Function0<Any?> {


    override fun invoke(): Any? = when (classId) {
        0 -> {
            val context: Context = activity
            // Shared update manager holder, created once
            val managerHolder: zzd = synchronized(LazyKt__LazyJVMKt::class.java) {
                if (LazyKt__LazyJVMKt.zza == null) {
                    // The application context is used when present so the holder does not keep
                    // this activity alive.
                    LazyKt__LazyJVMKt.zza = zzd(zzi(context.applicationContext ?: context, 0))
                }
                LazyKt__LazyJVMKt.zza
            }
            managerHolder.zza.zza() as zzg?
        }

        else -> {
            DialerActivityAppUpdatedListener(activity)
        }
    }
}

// Stand-in for Firebase's com.google.firebase.FirebaseApp: initialisation does nothing.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            instance ?: FirebaseApp(context.applicationContext ?: context).also { instance = it }
    }
}

// Stand-in for Firebase's com.google.firebase.FirebaseApp: initialisation does nothing.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        private val instance = FirebaseApp()

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = instance
    }
}

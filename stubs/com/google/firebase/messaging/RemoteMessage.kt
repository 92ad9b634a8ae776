// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: a push message built from
// its data map.
package com.google.firebase.messaging

/**
 * Built from a map here; the library builds RemoteMessage from a Bundle.
 */
class RemoteMessage(val data: Map<String, String>)

// Stand-in for Google UMP's com.google.android.ump.FormError: a consent error code and message.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)

// Stand-in for Fast Android Networking's com.androidnetworking.error.ANError: a failed request.
package com.androidnetworking.error

/**
 * Carries only a message here; the library's ANError also holds an error code, error body and
 * error detail.
 */
class ANError(message: String, cause: Throwable? = null) : Exception(message, cause)

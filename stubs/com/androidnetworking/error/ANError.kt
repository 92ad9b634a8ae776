// Stand-in for Fast Android Networking's com.androidnetworking.error.ANError: a failed request
// (errorCode is the HTTP status, 0 for a connection or file error).
package com.androidnetworking.error

class ANError(val errorCode: Int, val errorDetail: String, cause: Throwable? = null) :
    Exception(errorDetail, cause)

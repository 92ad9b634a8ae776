// Stand-in for Fast Android Networking's com.androidnetworking.common.Priority: request priority.
package com.androidnetworking.common

/**
 * Only MEDIUM exists here; the library's Priority also has LOW, HIGH and IMMEDIATE.
 */
enum class Priority { MEDIUM }

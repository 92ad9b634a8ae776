// Stand-in for Meta Audience Network's com.facebook.ads.CacheFlag.
package com.facebook.ads

enum class CacheFlag { VIDEO }

// Stand-in for AdMob's com.google.android.gms.ads.rewarded.RewardItem: the reward a user earned.
package com.google.android.gms.ads.rewarded

/**
 * Has no amount or type, unlike the library's RewardItem.
 */
interface RewardItem

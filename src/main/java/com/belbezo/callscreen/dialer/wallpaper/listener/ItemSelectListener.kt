package com.belbezo.callscreen.dialer.wallpaper.listener

/** Host of the wallpaper tabs; it takes the file a tab selected for download after a reward. */
interface ItemSelectListener

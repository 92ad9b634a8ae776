package com.belbezo.callscreen.dialer.utils

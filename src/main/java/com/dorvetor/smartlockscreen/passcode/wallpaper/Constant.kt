package com.dorvetor.smartlockscreen.passcode.wallpaper

object Constant {
    /** Cleared when the auto-change screen opens the wallpaper list to add pictures. */
    var isChange: Boolean = false
}

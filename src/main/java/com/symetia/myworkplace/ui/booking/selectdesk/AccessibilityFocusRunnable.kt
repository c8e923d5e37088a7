/*
 * Moves input focus to the given view, then sends a view-focused accessibility event from that
 * same view.
 */
package com.symetia.myworkplace.ui.booking.selectdesk

import android.view.View
import android.view.accessibility.AccessibilityEvent

class AccessibilityFocusRunnable(private val toHighlightView: View) : Runnable {
    override fun run() {
        toHighlightView.requestFocus()
        toHighlightView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}

/*
 * Small Activity and View helpers for the soft keyboard and for marking a view as an accessibility
 * heading.
 */
package com.symetia.myworkplace.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat

/**
 * The view only provides the window token; the flags value 0 asks for no special hide behavior.
 */
fun Activity.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.showKeyboard(view: View) {
    // Focus comes first because showSoftInput targets the focused view. SHOW_IMPLICIT marks the
    // request as not explicitly asked for by the user.
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Lets accessibility services announce and jump to this view as a heading.
 */
fun View.setAsAccessibilityHeader() {
    ViewCompat.setAccessibilityHeading(this, true)
}

// The initials of a name: "Jane Smith" -> "JS"
fun String.toIconText(): String =
    split(" ").filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }

// A Base64 image (imageFormat "Base64") as a bitmap
fun String.toBitmap(): Bitmap? =
    Base64.decode(this, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }

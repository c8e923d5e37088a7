/*
 * Holds the optional resource ids, back and close flags and callbacks for one message; every field
 * stays null or false until set.
 */
package com.symetia.myworkplace.ui.core.args

class MessageInitArgs {
    var titleId: Int? = null
    var iconId: Int? = null
    var messageId: Int? = null
    var actionTextId: Int? = null
    var urlId: Int? = null
    var showBack: Boolean = false
    var showClose: Boolean = false

    var actionHandler: (() -> Unit)? = null
    var closeAction: (() -> Unit)? = null
    var backAction: (() -> Unit)? = null
}

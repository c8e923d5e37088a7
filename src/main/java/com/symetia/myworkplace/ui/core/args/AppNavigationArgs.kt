/*
 * Keeps message setups on a last-in, first-out stack: pop returns the most recently pushed one and
 * throws if the stack is empty.
 */
package com.symetia.myworkplace.ui.core.args

import java.util.Stack

open class AppNavigationArgs {
    var messageArgs = Stack<MessageInitArgs>()

    fun pushImportantMessageArgs(messageInitArgs: MessageInitArgs) {
        messageArgs.push(messageInitArgs)
    }

    fun popImportantMessageArgs(): MessageInitArgs {
        return messageArgs.pop()
    }
}

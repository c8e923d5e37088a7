/*
 * Disposes only a non-null subscription that is not yet disposed; for a null receiver the safe
 * call yields null, not false, so nothing happens.
 */
package com.symetia.myworkplace.util.extension

import io.reactivex.disposables.Disposable

fun Disposable?.unsubscribe() {
    if (this?.isDisposed == false) {
        dispose()
    }
}

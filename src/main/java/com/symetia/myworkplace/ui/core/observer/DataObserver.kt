/*
 * Base RxJava Observer that ignores subscription and completion, so subclasses implement only
 * onNext and onError.
 */
package com.symetia.myworkplace.ui.core.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class DataObserver<T:Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }

}

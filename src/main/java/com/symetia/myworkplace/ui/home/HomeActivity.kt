/*
 * Home screen that gets its HomePresenter through the activity component's inject call and sets
 * its layout when created.
 */
package com.symetia.myworkplace.ui.home

import android.os.Bundle
import com.symetia.myworkplace.R
import com.symetia.myworkplace.injection.component.ActivityComponent
import com.symetia.myworkplace.ui.core.BaseActivity
import com.symetia.myworkplace.util.extension.unsubscribe
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class HomeActivity : BaseActivity(), HomePresenter.HomeView {

    private var bookingsSubscription: Disposable? = null

    @Inject
    lateinit var homePresenter: HomePresenter

    override fun onInject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

    }

    /**
     * Disposes bookingsSubscription before the base class runs its own teardown.
     */
    override fun onDestroy() {
        bookingsSubscription.unsubscribe()
        super.onDestroy()
    }
}

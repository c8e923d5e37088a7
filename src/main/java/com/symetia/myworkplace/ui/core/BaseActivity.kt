/*
 * Base for activities that own an ActivityComponent. It registers itself as the application's
 * current activity, builds the component from the application component, and lets the subclass
 * inject itself.
 */
package com.symetia.myworkplace.ui.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.symetia.myworkplace.MyWorkplaceApplication
import com.symetia.myworkplace.injection.component.ActivityComponent
import com.symetia.myworkplace.injection.component.DaggerActivityComponent
import com.symetia.myworkplace.injection.module.ActivityModule
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var basePresenter: BasePresenter

    lateinit var activityComponent: ActivityComponent
        private set

    abstract fun onInject(component: ActivityComponent)

    override fun onCreate(savedInstanceState: Bundle?) {
        val application = application as MyWorkplaceApplication
        // Recorded on every create, so after a recreation the application points at the new
        // instance.
        application.currentActivity = this
        activityComponent = DaggerActivityComponent.builder()
            .activityModule(ActivityModule(this))
            .applicationComponent(application.applicationComponent)
            .build()
        // Injection and the component come before super.onCreate, because super.onCreate restores
        // fragments, and BaseFragment.onAttach reads activityComponent.
        onInject(activityComponent)
        super.onCreate(savedInstanceState)
    }
}

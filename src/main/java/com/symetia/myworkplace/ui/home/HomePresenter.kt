/*
 * Keeps the view passed to onCreate, which stays null until then, beside the injected session.
 */
package com.symetia.myworkplace.ui.home

import com.symetia.myworkplace.utils.AppSession
import javax.inject.Inject

class HomePresenter @Inject constructor(val appSession: AppSession) {

    interface HomeView {
    }
    
    private var homeView: HomeView? = null

    fun onCreate(view: HomeView) {
        homeView = view
    }
}

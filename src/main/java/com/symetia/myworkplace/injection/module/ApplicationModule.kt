/*
 * Binds the Application as a singleton Context. ApplicationComponent does not expose this binding,
 * so it is used only inside the application graph.
 */
package com.symetia.myworkplace.injection.module

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/******** Provide access to Injectable Dependencies ************/
@Module
class ApplicationModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideContext(): Context {
        return application
    }
}

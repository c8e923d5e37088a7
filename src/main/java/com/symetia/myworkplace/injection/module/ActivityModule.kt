/*
 * Binds the host activity as AppCompatActivity, as Activity and as Context, so within the activity
 * graph an injected Context is the activity rather than the application.
 */
package com.symetia.myworkplace.injection.module

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: AppCompatActivity) {

    @Provides
    fun provideAppCompatActivity(): AppCompatActivity {
        return activity
    }

    @Provides
    fun provideActivity(): Activity{
        return activity
    }

    @Provides
    fun provideContext(): Context {
        return activity
    }
}

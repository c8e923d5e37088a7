/*
 * Makes the fragment passed in at construction injectable as a plain Fragment within the fragment
 * graph.
 */
package com.symetia.myworkplace.injection.module

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

@Module
class FragmentModule(private val fragment: Fragment) {

    @Provides
    fun provideFragment(): Fragment {
        return fragment
    }
}

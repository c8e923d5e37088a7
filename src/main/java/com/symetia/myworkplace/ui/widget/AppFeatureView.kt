/*
 * Wraps a context and a feature list so that addFeatureView can draw those features into any
 * parent ViewGroup through addFeaturesLayout.
 */
package com.symetia.myworkplace.ui.widget

import android.content.Context
import android.view.ViewGroup
import com.symetia.myworkplace.data.api.model.response.ResourceFeature

class AppFeatureView(private val context: Context, private val features: List<ResourceFeature>) {

    internal fun addFeatureView(parentView: ViewGroup) {
        parentView.addFeaturesLayout(context = context, features = features)
    }
}

/*
 * Builds a wrapping grid of feature items. A flexbox is taken from view_features_parent and
 * attached to the receiver. Then one item_feature view is inflated for each ResourceFeature,
 * labelled with its option name, given its decoded icon when it has one, and added in list order.
 * The addFeatureView extension and AppFeatureView.addFeatureView both lead into addFeaturesLayout.
 */
package com.symetia.myworkplace.ui.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.ResourceFeature
import com.symetia.myworkplace.utils.toBitmap

fun ViewGroup.addFeatureView(appFeatureView: AppFeatureView) {
    appFeatureView.addFeatureView(parentView = this)
}

internal fun ViewGroup.addFeaturesLayout(context: Context, features: List<ResourceFeature>) {
    val inflater = LayoutInflater.from(context)
    val parentLayout =
        inflater.inflate(R.layout.view_features_parent, this, false)
    // Only the flexbox is kept from the inflated layout. It gets match-parent params and is added
    // straight to the receiver.
    val featureLayout: FlexboxLayout = parentLayout.findViewById(R.id.featureLayout)
    featureLayout.layoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    this.addView(featureLayout)
    // An empty list leaves the flexbox attached to the receiver with no items in it.
    features.forEach { resourceFeature ->
        val featureItemContainer: View =
            inflater.inflate(R.layout.item_feature, featureLayout, false)
        featureItemContainer.layoutParams =
            FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )

        val featureName: TextView = featureItemContainer.findViewById(R.id.featureName)
        featureName.text = resourceFeature.resourceFeatureOptionName

        // When the icon is null, the image view is left as the item layout defines it. Otherwise
        // the blob is turned into a bitmap with toBitmap and wrapped for the current resources.
        resourceFeature.resourceFeatureOptionIcon?.let { iconBlob ->
            val featureImage: ImageView = featureItemContainer.findViewById(R.id.featureImage)
            featureImage.setImageDrawable(BitmapDrawable(context.resources, iconBlob.toBitmap()))
        }
        featureLayout.addView(featureItemContainer)
    }
}

/*
 * Base for fragments. It injects them through a FragmentComponent built from the host
 * BaseActivity's component and manages a full-window busy overlay. The overlay is created in
 * onViewCreated, unless setAddOverlay(false) ran first, and is attached to the activity's content
 * view; it is removed in onDestroyView. showOverlay and hideOverlay only toggle its visibility.
 * The show* helpers open dialogs on childFragmentManager, tagged with the dialog's class name, and
 * set their callbacks as properties.
 */
package com.symetia.myworkplace.ui.core

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.symetia.myworkplace.R
import com.symetia.myworkplace.injection.component.DaggerFragmentComponent
import com.symetia.myworkplace.injection.component.FragmentComponent

abstract class BaseFragment : Fragment() {

    /**
     * This is read only in onViewCreated, so setAddOverlay must be called before the view is
     * created to take effect.
     */
    private var addOverlay = true
    private var overlay: View? = null

    /**
     * Inject the dependencies required by this fragment using Dagger.
     */
    abstract fun onInject(component: FragmentComponent)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casting the host to BaseActivity means this fragment can only attach to a BaseActivity;
        // any other host throws ClassCastException here.
        onInject(
            DaggerFragmentComponent.builder()
                .activityComponent((requireActivity() as BaseActivity).activityComponent)
                .build()
        )
    }

    // Whether the busy overlay is added over this screen
    fun setAddOverlay(add: Boolean) {
        addOverlay = add
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay is added to the activity's content view, not this fragment's view, so it
        // covers the whole window. It starts hidden and is clickable, so while shown it absorbs
        // touches.
        if (addOverlay) {
            overlay = FrameLayout(requireContext()).apply {
                setBackgroundResource(R.color.transparent_bg)
                visibility = View.GONE
                isClickable = true
                addView(ProgressBar(context), FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
            requireActivity().findViewById<ViewGroup>(android.R.id.content).addView(overlay,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onDestroyView() {
        // The overlay is detached from whatever parent holds it. Without this, every recreated
        // view would stack another overlay in the activity's content.
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
        super.onDestroyView()
    }

    /**
     * Does nothing when there is no overlay, that is when setAddOverlay(false) was set or the view
     * is destroyed.
     */
    open fun showOverlay() {
        overlay?.run {
            announceForAccessibility(getString(R.string.acc_loading))
            visibility = View.VISIBLE
        }
    }

    open fun hideOverlay() {
        overlay?.visibility = View.GONE
    }

    // The screen's heading, announced as the window title
    fun setHeadingAccessibilityText(text: String) {
        activity?.title = text
    }

    /**
     * The retry handler is set on the dialog object directly, not passed through arguments.
     */
    fun showRetry(@StringRes retryTextId: Int, retryHandler: () -> Unit) {
        RetryFragment.newInstance(retryTextId).also {
            it.retryHandler = retryHandler
        }.show(childFragmentManager, RetryFragment::class.java.name)
    }

    @Suppress("DEPRECATION")
    fun showError(@StringRes titleId: Int, @StringRes messageId: Int, @StringRes actionId: Int, actionHandler: () -> Unit) {
        // Title, message and action text are passed as string resource ids, and actionHandler runs
        // for the action.
        MessageFragment.newInstance(titleId, messageId, actionId).also {
            it.actionHandler = actionHandler
        }.show(childFragmentManager, MessageFragment::class.java.name)
    }

    fun showOptions(
        @StringRes titleId: Int,
        @StringRes positiveTextId: Int,
        @StringRes negativeTextId: Int,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // The two actions are set on the dialog object directly; only the text ids go to
        // newInstance.
        OptionFragment.newInstance(titleId, positiveTextId, negativeTextId).also {
            it.positiveAction = positiveAction
            it.negativeAction = negativeAction
        }.show(childFragmentManager, OptionFragment::class.java.name)
    }

    fun showImportantMessage(args: ImportantMessageFragment.ImportantMessageInitArgs) {
        ImportantMessageFragment.newInstance().also {
            it.args = args
        }.show(childFragmentManager, ImportantMessageFragment::class.java.name)
    }
}

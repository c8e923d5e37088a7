/*
 * Hosts the next ImportantMessageFragment queued on AppNavigationArgs inside an empty FrameLayout.
 * On a fresh view it takes one queued message, copies its fields into ImportantMessageInitArgs and
 * places the fragment synchronously.
 */
package com.symetia.myworkplace.ui.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.symetia.myworkplace.ui.core.args.AppNavigationArgs
import javax.inject.Inject

/**
 * A screen that shows the message that the previous screen pushed on AppNavigationArgs,
 * in the layout of ImportantMessageFragment.
 */
abstract class BaseMessageFragment : BaseFragment() {

    @Inject
    lateinit var appNavigationArgs: AppNavigationArgs

    /**
     * A generated id gives the child transaction a container it can target.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore the child fragment manager brings back the message fragment itself, and with
        // nothing queued there is nothing to show; in both cases no new message is taken.
        if (savedInstanceState != null || appNavigationArgs.messageArgs.isEmpty()) return
        val message = appNavigationArgs.popImportantMessageArgs()
        val args = ImportantMessageFragment.ImportantMessageInitArgs().apply {
            titleId = message.titleId
            iconId = message.iconId
            messageId = message.messageId
            actionTextId = message.actionTextId
            urlId = message.urlId
            showBack = message.showBack
            showClose = message.showClose
            actionHandler = message.actionHandler
            closeAction = message.closeAction
            backAction = message.backAction
        }
        // commitNow puts the child in place before this method returns instead of at a later
        // frame.
        childFragmentManager.beginTransaction()
            .replace(view.id, ImportantMessageFragment.newInstance().also { it.args = args })
            .commitNow()
    }
}

/*
 * Shows a full-screen, non-cancelable dialog whose title, message and optional action button come
 * from resource ids in args. args must be set before the view is built, because onViewCreated
 * calls initialiseUI, which reads it. args is saved in onSaveInstanceState and read back in
 * onCreate, so a recreated dialog shows the same text.
 */
package com.symetia.myworkplace.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.symetia.myworkplace.R
import java.io.Serializable

class AppVersionUpdateFragment : DialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() =
            AppVersionUpdateFragment()

        const val ARGS = "args"
    }

    /**
     * Must be assigned before onViewCreated runs; reading an unset lateinit throws.
     */
    lateinit var args: AppVersionUpdateInitArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_app_version_update, container, false)
        view.setBackgroundColor(resources.getColor(R.color.transparent_bg, null))
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation, and the cast expects what onSaveInstanceState stored under
        // ARGS.
        savedInstanceState?.let { args = it.getSerializable(ARGS) as AppVersionUpdateInitArgs }

        // Back press and outside taps do not dismiss the dialog.
        isCancelable = false

        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_FullScreenDialogStyleTransparent
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialiseUI()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ARGS, args)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen once the dialog exists.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun initialiseUI() {
        args.titleId?.let {
            requireView().findViewById<TextView>(R.id.titleText).setText(it)
        }

        args.messageId?.let {
            requireView().findViewById<TextView>(R.id.messageText).setText(it)
        }

        // The button stays hidden unless actionTextId is set. Its content description is the shown
        // text followed by " button".
        args.actionTextId?.let {
            val actionButton = requireView().findViewById<TextView>(R.id.actionButton)
            actionButton.setText(it)
            actionButton.visibility = View.VISIBLE
            actionButton.contentDescription = "${actionButton.text} button"
        }

        // The listener is attached even when the button is hidden, and a null action makes the
        // click do nothing.
        requireView().findViewById<TextView>(R.id.actionButton).setOnClickListener {
            args.action?.invoke()
        }
    }

    class AppVersionUpdateInitArgs : Serializable {
        var messageId: Int? = null
        var titleId: Int? = null
        var actionTextId: Int? = null
        /**
         * Transient keeps the lambda out of serialization, so a restored instance has a null
         * action.
         */
        @Transient var action: (() -> Unit)? = null
    }
}

/*
 * Shows a full-screen dialog on a transparent background with a title, a message and one action
 * button, all given as string resource IDs through newInstance. onCreate reads the IDs from the
 * arguments bundle. onViewCreated applies them and wires the button, which runs actionHandler and
 * then dismisses.
 */
package com.symetia.myworkplace.ui.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.symetia.myworkplace.R

@Deprecated("To be deprecated")
class MessageFragment : DialogFragment() {
    private var titleText: Int?=null
    private var messageText: Int?=null
    private var actionText: Int?=null

    /**
     * Not stored in the arguments, so the caller sets it on the instance; when it is null the
     * button only dismisses.
     */
    var actionHandler: (()->Unit)?=null

    companion object {
        @JvmStatic
        fun newInstance(titleId:Int, messageId:Int, actionId:Int) =
            MessageFragment().apply {
                arguments = Bundle().apply {
                    putInt(TitleId,titleId)
                    putInt(MessageId,messageId)
                    putInt(ActionId,actionId)
                }
            }

        const val TitleId = "TitleId"
        const val MessageId="MessageId"
        const val ActionId = "ActionId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialogStyleTransparent)
        // getInt returns 0 for a missing key, so when arguments exist all three fields become
        // non-null; they stay null only when no arguments bundle was set.
        arguments?.let {
            it.apply {
                titleText = getInt(TitleId)
                messageText = getInt(MessageId)
                actionText = getInt(ActionId)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window
            ?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_message, container, false).apply {
            // Paints the root view with the transparent_bg color, using the getColor overload that
            // takes a theme, here null.
            setBackgroundColor(resources.getColor(R.color.transparent_bg, null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleText?.let { requireView().findViewById<TextView>(R.id.title).setText(it) }
        messageText?.let { requireView().findViewById<TextView>(R.id.message).setText(it) }
        actionText?.let { requireView().findViewById<Button>(R.id.actionButton).setText(it) }

        requireView().findViewById<Button>(R.id.actionButton).setOnClickListener {
            actionHandler?.let { it() }
            dismiss()
        }
    }
}

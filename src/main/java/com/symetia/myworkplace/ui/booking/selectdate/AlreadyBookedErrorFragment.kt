/*
 * Shows a full-screen dialog with a transparent style and background, whose title, message and
 * action label come from resource ids in args. A caller creates it with newInstance and must
 * assign args before the view is built, because initialiseUI reads it. onSaveInstanceState writes
 * args as a Serializable and onCreate reads it back, so the text survives recreation. onStart
 * stretches the dialog window to fill the parent.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.symetia.myworkplace.R
import java.io.Serializable

class AlreadyBookedErrorFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.fragment_already_booked,
            container, false
        )
        view.setBackgroundColor(resources.getColor(R.color.transparent_bg, null))
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores args after recreation, before onViewCreated calls initialiseUI. On first
        // creation the bundle is null and args must already be set by the caller.
        savedInstanceState?.let { args = it.getSerializable(ARGS) as AlreadyBookedErrorInitArgs }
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
        // Done in onStart because the dialog window exists by then; this sets its size to match
        // the parent.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Must be assigned before onViewCreated and before onSaveInstanceState, or the lateinit access
     * throws.
     */
    lateinit var args: AlreadyBookedErrorInitArgs
    fun initialiseUI() {
        // Each id that is null leaves the layout's own text in place.
        args.titleId?.let {
            requireView().findViewById<TextView>(R.id.titleText)
                .setText(it)
        }
        args.messageId?.let {
            requireView().findViewById<TextView>(R.id.messageText)
                .setText(it)
        }
        // The action button is made visible only when an action label id is given; its description
        // then reads the label followed by "button".
        args.actionTextId?.let {
            requireView().findViewById<TextView>(R.id.actionButton)
                .setText(it)

            requireView().findViewById<TextView>(R.id.actionButton).isVisible = true
            requireView().findViewById<TextView>(R.id.actionButton).contentDescription = "${requireView().findViewById<TextView>(R.id.actionButton).text} button"
        }

        // The dismiss listener is attached whether or not the button was made visible.
        requireView().findViewById<TextView>(R.id.actionButton)
            .setOnClickListener {
                dismiss()
            }

    }

    companion object {
        @JvmStatic
        fun newInstance(): AlreadyBookedErrorFragment {
            return AlreadyBookedErrorFragment()
        }

        const val ARGS = "args"
    }

    /**
     * Serializable so the whole holder can go into the saved-state bundle under ARGS.
     */
    class AlreadyBookedErrorInitArgs : Serializable {
        var titleId: Int? = null
        var messageId: Int? = null
        var actionTextId: Int? = null
    }
}

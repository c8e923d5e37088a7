/*
 * Shows a full-screen, transparent-backed dialog with a title and two choices, positive and
 * negative, whose labels come from string resource IDs passed to newInstance. onCreate reads the
 * IDs from the arguments. onViewCreated sets the texts and attaches listeners that run
 * positiveAction or negativeAction and then dismiss. Both callbacks are plain properties the
 * caller assigns on the instance, so they are not part of the arguments.
 */
package com.symetia.myworkplace.ui.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.symetia.myworkplace.R

class OptionFragment : DialogFragment() {
    private var titleText: Int?=null
    private var optionPositiveText: Int?=null
    private var optionNegativeText:Int?=null

    var positiveAction: (()->Unit)?=null
    var negativeAction: (()->Unit)?=null

    companion object {
        @JvmStatic
        fun newInstance(titleId:Int, positiveTextId:Int, negativeTextId:Int) =
            OptionFragment().apply {
                arguments = Bundle().apply {
                    putInt(TitleId,titleId)
                    putInt(PositiveTextId,positiveTextId)
                    putInt(NegativeTextId,negativeTextId)
                }
            }

        const val TitleId = "TitleId"
        /**
         * The stored key strings differ from the constant names; newInstance and onCreate both go
         * through the constants, so writes and reads match.
         */
        const val PositiveTextId="PositiveTitleId"
        const val NegativeTextId = "NegativeTitleId"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_options, container, false).apply {
            setBackgroundColor(resources.getColor(R.color.transparent_bg, null))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialogStyleTransparent)
        // Absent keys read as 0 through getInt, so the fields are null only when no arguments
        // bundle exists.
        arguments?.let {
            it.apply {
                titleText = getInt(TitleId)
                optionPositiveText = getInt(PositiveTextId)
                optionNegativeText = getInt(NegativeTextId)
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleText?.let { requireView().findViewById<TextView>(R.id.title).setText(it) }
        optionPositiveText?.let { requireView().findViewById<TextView>(R.id.option_positive).setText(it) }
        requireView().findViewById<TextView>(R.id.option_positive).setOnClickListener {
            positiveAction?.let { it() }
            dismiss()
        }

        optionNegativeText?.let { requireView().findViewById<TextView>(R.id.option_negative).setText(it) }
        // The nullable lookup with a safe call attaches no listener if the view is not found.
        requireView().findViewById<TextView?>(R.id.option_negative)?.setOnClickListener {
            negativeAction?.let { it() }
            dismiss()
        }
    }
}

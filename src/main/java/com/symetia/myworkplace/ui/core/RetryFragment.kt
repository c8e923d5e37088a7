/*
 * Shows a full-screen error dialog with one retry button. The error message's string resource ID
 * travels in the arguments under RetryTextId. Tapping the button invokes retryHandler, which the
 * caller assigns on the instance, and then dismisses the dialog.
 */
package com.symetia.myworkplace.ui.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.symetia.myworkplace.R

class RetryFragment : DialogFragment() {
    private var errorText: Int? = null
    /**
     * Optional; when it is null, tapping retry only dismisses.
     */
    var retryHandler: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialogStyle)
        arguments?.let {
            it.apply {
                // Reads 0 if the key is absent, so errorText is null only when no arguments bundle
                // was set.
                errorText = getInt(RetryTextId)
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
        // Unlike MessageFragment and OptionFragment, no transparent color is set here, so the root
        // view keeps the layout's own background.
        return inflater.inflate(R.layout.fragment_retry, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorText?.let { requireView().findViewById<TextView>(R.id.retryErrorText).setText(it) }
        requireView().findViewById<View>(R.id.retryButton).setOnClickListener {
            retryHandler?.invoke()
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(retryTextId: Int) =
            RetryFragment().apply {
                arguments = Bundle().apply {
                    putInt(RetryTextId, retryTextId)
                }
            }

        const val RetryTextId = "RetryTextId"
    }
}

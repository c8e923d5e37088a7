/*
 * Shows a full-screen dialog whose title, icon, message, action button, link and back and close
 * buttons are all driven by an ImportantMessageInitArgs object. The caller must assign args on the
 * instance from newInstance before the view is created. onCreate restores args from saved state
 * and onSaveInstanceState writes it back. onViewCreated hands off to initialiseUI, which reads
 * args. A null resource ID leaves that view as the layout defines it, and every button runs its
 * optional callback before dismissing.
 */
package com.symetia.myworkplace.ui.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.symetia.myworkplace.R
import java.io.Serializable

class ImportantMessageFragment : DialogFragment() {
    /**
     * Must be assigned before onViewCreated runs, or initialiseUI fails with an
     * uninitialized-property error; after recreation it is read back from the saved state under
     * ARGS.
     */
    lateinit var args: ImportantMessageInitArgs

    companion object {
        @JvmStatic
        fun newInstance() = ImportantMessageFragment()

        const val ARGS = "args"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only restores when a saved state exists; on a fresh start args keeps what the caller
        // set.
        savedInstanceState?.let { args = it.getSerializable(ARGS) as ImportantMessageInitArgs }
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_important_message, container, false)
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
        // Stretches the dialog window to fill the screen in both directions; dialog and window are
        // null-checked, so nothing happens if either is absent.
        dialog?.window
            ?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
    }

    private fun initialiseUI() {
        with(args) {
            titleId?.let { requireView().findViewById<TextView>(R.id.titleText).setText(it) }
            iconId?.let { requireView().findViewById<ImageView>(R.id.messageIcon).setImageResource(it) }
            messageId?.let { requireView().findViewById<TextView>(R.id.message).setText(it) }
            actionTextId?.let {
                requireView().findViewById<TextView>(R.id.actionButtonText).setText(it)
                requireView().findViewById<View>(R.id.actionButton).visibility = View.VISIBLE
                // The accessibility label is the shown action text plus the word button, so
                // Continue becomes Continue button.
                requireView().findViewById<View>(R.id.actionButton).contentDescription =
                    "${requireView().findViewById<TextView>(R.id.actionButtonText).text} button"
            }
            urlId?.let {
                // The trailing space is replaced by the "open in new" icon
                val overflowUrlSpan =
                    "${getString(it)} "
                // For example, a link text of Help becomes Help with a trailing space, length 5,
                // so the span covers index 4 to 5, exactly the space, and the icon is drawn there;
                // SPAN_EXCLUSIVE_EXCLUSIVE stops the span growing when text is inserted at its
                // edges.
                val urlSpanBuilder = SpannableStringBuilder(overflowUrlSpan).apply {
                    setSpan(
                        ImageSpan(
                            requireContext(),
                            R.drawable.open_in_new_icon
                        ),
                        overflowUrlSpan.length - 1,
                        overflowUrlSpan.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                requireView().findViewById<TextView>(R.id.url).text = urlSpanBuilder
                requireView().findViewById<TextView>(R.id.url).visibility = View.VISIBLE
                // Tapping the link starts an ACTION_VIEW intent for the URI parsed from the
                // overflow_web_link string resource.
                requireView().findViewById<TextView>(R.id.url).setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(getString(R.string.overflow_web_link))
                    })
                }
            }
        }

        // The listener is attached whether or not actionTextId is set; the handler, if any, runs
        // before the dialog is dismissed.
        requireView().findViewById<View>(R.id.actionButton).setOnClickListener {
            args.actionHandler?.let { it() }
            dismiss()
        }

        // Back and close are each either shown with a listener that runs its optional callback and
        // then dismisses, or set to GONE so they take no layout space.
        if (args.showBack) {
            requireView().findViewById<ImageView>(R.id.backButton).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.backButton)
                .setOnClickListener {
                    args.backAction?.let { it() }
                    dismiss()
                }
        } else {
            requireView().findViewById<ImageView>(R.id.backButton).visibility = View.GONE
        }

        if (args.showClose) {
            requireView().findViewById<ImageView>(R.id.closeButton).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.closeButton)
                .setOnClickListener {
                    args.closeAction?.let { it() }
                    dismiss()
                }
        } else {
            requireView().findViewById<ImageView>(R.id.closeButton).visibility = View.GONE
        }
    }

    class ImportantMessageInitArgs : Serializable {
        var titleId: Int? = null
        var iconId: Int? = null
        var messageId: Int? = null
        var actionTextId: Int? = null
        var urlId: Int? = null
        var showBack: Boolean = false
        var showClose: Boolean = false
        /**
         * Transient, so serialization skips these callbacks; when args come back from serialized
         * form they are null and the buttons only dismiss.
         */
        @Transient var actionHandler: (() -> Unit)? = null
        @Transient var closeAction: (() -> Unit)? = null
        @Transient var backAction: (() -> Unit)? = null
    }
}

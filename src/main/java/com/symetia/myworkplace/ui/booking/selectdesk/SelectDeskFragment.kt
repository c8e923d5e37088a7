/*
 * Lists the desks on one floor for a booking and lets the user pick one or go back to change the
 * desired desk features. The fragment hands itself to an injected presenter in onCreate, sets up
 * its header once the view exists, then asks the presenter for desks. Results, errors, navigation
 * and busy state come back through the SelectDeskView methods it overrides. updateDesks builds one
 * row per resource, and updateDesksView uses the shared floorAvailability and showMoreState to
 * fold away rows past ROW_CUTOFF_COUNT and unfold them again.
 */
package com.symetia.myworkplace.ui.booking.selectdesk

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.FloorAvailability
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.booking.FloorAvailableStatus
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.ui.core.ImportantMessageFragment
import com.symetia.myworkplace.ui.widget.AppFeatureView
import com.symetia.myworkplace.ui.widget.addFeatureView

import javax.inject.Inject

/**
 * Implements SelectDeskView so the presenter can push desk data, errors and navigation requests
 * into this screen.
 */
class SelectDeskFragment : BaseFragment(), SelectDeskPresenter.SelectDeskView {

    @Inject
    lateinit var selectDeskPresenter: SelectDeskPresenter

    private val args: SelectDeskFragmentArgs by navArgs()

    private lateinit var parentView: ViewGroup

    /**
     * Null until updateDesks runs; it is kept so updateDesksView can read the resource count
     * later, when the show-more button is tapped.
     */
    private var floorAvailability: FloorAvailability? = null
    /**
     * True means collapsed. It starts true so the first updateDesksView hides the extra rows, and
     * each tap on the show-more button flips it.
     */
    private var showMoreState: Boolean = true

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets its view before any view hierarchy exists, so getDesks is deferred to
        // onViewCreated.
        selectDeskPresenter.onCreate(this)
    }

    override fun onDestroy() {
        // Releases the presenter before the base teardown, pairing with the registration in
        // onCreate.
        selectDeskPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_select_desk, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root is used as the parent when inflating desk rows, so their layout params resolve;
        // a non-ViewGroup root would throw here.
        parentView = view as ViewGroup

        // This title is overwritten straight away by initialiseUI with the presenter's title id.
        view.findViewById<TextView>(R.id.titleText).setText(args.titleId)
        setHeadingAccessibilityText(view.findViewById<TextView>(R.id.headingText).text.toString())

        initialiseUI()
        // Runs after initialiseUI, so the header and feature text are in place before any rows are
        // added.
        selectDeskPresenter.getDesks(args.availableStatus)
    }

    private fun initialiseUI() {
        requireView().findViewById<TextView>(R.id.titleText)
            .setText(selectDeskPresenter.getTitleId())

        // The status arrives as a string argument, so it is compared against the enum constant's
        // name.
        if (args.availableStatus == FloorAvailableStatus.noMatches.name) {
            requireView().findViewById<TextView>(R.id.noMatchesMeaning).setText(R.string.no_matching_desks)
            requireView().findViewById<ConstraintLayout>(R.id.noMatchesText).visibility = View.VISIBLE
        }

        val deskFeatures = selectDeskPresenter.selectedAttributes
        // With null attributes the feature line is left as the layout defines it; an empty list
        // still builds the text, with nothing between preamble and edit label.
        if (deskFeatures != null) {
            val featurePreamble = getString(R.string.desk_features)
            // joinToString uses its default ", " separator, e.g. two attributes give "Monitor,
            // Window".
            val featuresList = deskFeatures.joinToString { it.resourceAttributeName }
            val edit = getString(R.string.edit_action)
            val spannableString = SpannableString("$featurePreamble $featuresList  $edit")
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                featurePreamble.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The span routes taps to the presenter's editAttributes; clearing the underline keeps
            // the whole line from looking like a link.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    selectDeskPresenter.editAttributes()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false // remove the underline from the clickable text
                }
            }
            // This span covers the entire string, so a tap anywhere on the feature line, not only
            // on the edit label, triggers editing.
            spannableString.setSpan(
                clickableSpan,
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // colour the trailing four characters
            spannableString.setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.action_enabled_blue)),
                spannableString.length - 4,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            requireView().findViewById<TextView>(R.id.deskFeatures).apply {
                // A transparent highlight stops the TextView from flashing a selection colour when
                // the span is tapped.
                highlightColor = Color.TRANSPARENT // prevent TextView change color
            }
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            requireView().findViewById<TextView>(R.id.deskFeatures).movementMethod =
                LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.deskFeatures).text = spannableString
        }
    }

    /**
     * Appends one row per resource to desksParent in list order; updateDesksView later finds rows
     * by their child index there.
     */
    override fun updateDesks(availability: FloorAvailability) {
        this.floorAvailability = availability
        val inflater = LayoutInflater.from(requireContext())
        // A floor of "L2" and a desk "12" give the row name "L2 - 12"; an empty or missing floor
        // name shows just the desk name.
        val floorName = floorAvailability?.floorName ?: ""
        floorAvailability?.resources?.forEach {
            val name = if (floorName.isNotEmpty()) "$floorName - ${it.name}" else it.name
            // Inflated with parentView for layout params but not attached; the row is added to
            // desksParent at the end of the loop.
            val deskView = inflater.inflate(R.layout.item_select_desk, parentView, false)
            deskView.findViewById<TextView>(R.id.deskName).text = name
            val features = it.resourceFeatureOptions
            // Without feature options the divider and feature area are hidden, and the row is
            // announced as "<name> button".
            if (features.isNullOrEmpty()) {
                deskView.findViewById<View>(R.id.divider).visibility = View.GONE
                val deskFeatureLayout =
                    deskView.findViewById<FrameLayout>(R.id.featureParent)
                deskFeatureLayout.visibility = View.GONE
                deskView.contentDescription = "$name button"
            } else {
                deskView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                val deskFeatureLayout =
                    deskView.findViewById<FrameLayout>(R.id.featureParent)
                deskFeatureLayout.visibility = View.VISIBLE

                // region AppFeatureView
                val appFeatureView = AppFeatureView(requireContext(), features)
                deskFeatureLayout.addFeatureView(appFeatureView)
                // Each option name is followed by a space, e.g. "L2 - 12 with Monitor Dock
                // button".
                val featureAccessibility = StringBuilder()
                features.forEach {
                    featureAccessibility.append("${it.resourceFeatureOptionName} ")
                }
                deskView.contentDescription = "$name with $featureAccessibility button"
                // endregion AppFeatureView
            }
            deskView.setOnClickListener(
                DeskClickListener(
                    it,
                    this,
                    floorName,
                    inflater
                )
            )
            requireView().findViewById<LinearLayout>(R.id.desksParent).addView(deskView)
        }

        // Only more than ROW_CUTOFF_COUNT resources trigger collapsing and show the button; with
        // four or fewer every row stays visible.
        if ((floorAvailability?.resources?.size ?: 0) > ROW_CUTOFF_COUNT) {
            updateDesksView()
            requireView().findViewById<View>(R.id.showMoreButton).visibility = View.VISIBLE

            // Seven resources give a count of 3 and the plural string; five give 1 and the
            // singular string.
            val moreText =
                ((floorAvailability?.resources?.size ?: 0) - ROW_CUTOFF_COUNT).let { count ->
                    if (count == 1) getString(R.string.show_more_desk) else getString(
                        R.string.show_more_desks,
                        count
                    )
                }
            requireView().findViewById<View>(R.id.showMoreButton).findViewById<TextView>(R.id.moreText)
                .text =
                moreText

            requireView().findViewById<View>(R.id.showMoreButton).setOnClickListener {
                // flip the current state so we no longer remove certain items from the container
                showMoreState = !showMoreState
                updateDesksView()
            }
        }
    }

    /**
     * Called only when there are more than ROW_CUTOFF_COUNT rows, so the row at index
     * ROW_CUTOFF_COUNT exists. At the end it posts an AccessibilityFocusRunnable on that row with
     * a 400 ms delay.
     */
    private fun updateDesksView() {
        val desks = floorAvailability?.resources?.size ?: 0
        if (showMoreState) {
            // collapse to the first rows and hide the rest
            requireView().findViewById<View>(R.id.showMoreButton)
                ?.findViewById<ImageView>(R.id.downArrow)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.showMoreButton)
                ?.findViewById<ImageView>(R.id.upArrow)?.visibility = View.GONE

            // Recomputed here so the label returns to the "show more" count after the user
            // collapses the list again.
            val moreText = ((floorAvailability?.resources?.size
                ?: 0) - ROW_CUTOFF_COUNT).let { count ->
                if (count == 1) getString(R.string.show_more_desk) else getString(
                    R.string.show_more_desks,
                    count
                )
            }
            requireView().findViewById<View>(R.id.showMoreButton).findViewById<TextView>(R.id.moreText)
                .text =
                moreText

            // With seven desks this hides the rows at indices 4, 5 and 6 and leaves 0 to 3
            // visible.
            for (index in ROW_CUTOFF_COUNT until desks) {
                requireView().findViewById<LinearLayout>(R.id.desksParent).get(index).visibility =
                    View.GONE
            }
        } else {
            // show all remaining desks
            requireView().findViewById<View>(R.id.showMoreButton).findViewById<TextView>(R.id.moreText).text =
                getString(R.string.show_less_desks)

            for (index in ROW_CUTOFF_COUNT until desks) {
                requireView().findViewById<LinearLayout>(R.id.desksParent).get(index).visibility =
                    View.VISIBLE
            }
            requireView().findViewById<View>(R.id.showMoreButton)
                ?.findViewById<ImageView>(R.id.downArrow)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.showMoreButton)
                ?.findViewById<ImageView>(R.id.upArrow)?.visibility = View.VISIBLE
        }

        // deferred update on the first collapsible row
        requireView().findViewById<LinearLayout>(R.id.desksParent).get(ROW_CUTOFF_COUNT)
            .postDelayed(
                AccessibilityFocusRunnable(
                    requireView().findViewById<LinearLayout>(R.id.desksParent).get(ROW_CUTOFF_COUNT)
                ), 400
            )
    }

    /**
     * Shows an error dialog; its OK action leaves this screen by popping the back stack.
     */
    override fun errorGettingDesks() {
        showError(
            R.string.error_heading,
            R.string.error_get_desks,
            R.string.ok
        ) { findNavController().popBackStack() }
    }

    /**
     * Shows a full message with this screen's title. Both back and close pop the back stack.
     */
    override fun errorNoDesks() {
        val args = ImportantMessageFragment.ImportantMessageInitArgs()
        // The qualified reference reaches the fragment's navArgs, because the local args shadows
        // it.
        args.titleId = this@SelectDeskFragment.args.titleId
        args.iconId = R.drawable.error_icon
        args.messageId = R.string.error_no_desks
        args.showBack = true
        args.backAction = { findNavController().popBackStack() }
        args.showClose = true
        args.closeAction = {
            findNavController().popBackStack()
        }
        showImportantMessage(args)
    }

    override fun moveToConfirmBooking() {
        val action = SelectDeskFragmentDirections.actionSelectDeskFragmentToConfirmBooking()
        findNavController().navigate(action)
    }

    override fun goBackToEditAttributes() {
        // Pops back to the feature selection screen; passing false keeps that destination on the
        // stack rather than removing it too.
        findNavController().popBackStack(R.id.selectDeskFeatureFragment, false)
    }

    override fun showBusy() {
        // Both busy methods delegate to the overlay helpers inherited from BaseFragment.
        showOverlay()
    }

    override fun hideBusy() {
        hideOverlay()
    }

    companion object {
        // number of desk rows shown before the list is collapsed
        const val ROW_CUTOFF_COUNT = 4
    }
}

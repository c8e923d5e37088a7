/*
 * Shows the floors available for a desk booking and lets the user pick one, with the injected
 * presenter doing the loading and the decisions. The fragment registers itself with the presenter
 * in onCreate and releases it in onDestroy. Once the view exists, it sets up the title, an
 * optional tappable desk-features line, the retry and no-matches panels and the floor list, and
 * only then asks for floors. The presenter answers through the view callbacks: updateFloors or
 * errorGettingFloors swap the visible panels, and moveToDeskSelection or backToEditAttributes
 * navigate.
 */
package com.symetia.myworkplace.ui.booking.selectfloor

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.booking.FloorAdapter
import com.symetia.myworkplace.ui.booking.FloorAvailableStatus
import com.symetia.myworkplace.ui.booking.FloorModel
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.ui.core.MarginItemDecoration
import javax.inject.Inject

class SelectFloorFragment : BaseFragment(), SelectFloorPresenter.SelectFloorView {

    @Inject
    lateinit var selectFloorPresenter: SelectFloorPresenter

    /**
     * Read lazily from the fragment's arguments through SelectFloorFragmentArgs.fromBundle on
     * first access, so a missing titleId throws at that point.
     */
    private val args: SelectFloorFragmentArgs by navArgs()

    /**
     * Null until initialiseUI builds it, which is why updateFloors reaches it with a safe call.
     */
    private var floorAdapter: FloorAdapter? = null

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives this view before any layout exists, and the callbacks below all
        // use requireView, so it may only call back after onViewCreated has asked for floors.
        selectFloorPresenter.onCreate(this)
    }

    override fun onDestroy() {
        // Detaches the presenter before the base class tears down the fragment.
        selectFloorPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_select_floor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.titleText).setText(args.titleId)

        val headingText = requireView().findViewById<TextView>(R.id.headingText)
        setHeadingAccessibilityText(headingText.text.toString())

        initialiseUI()

        // Requested last, because updateFloors and errorGettingFloors rely on the panels and the
        // adapter that initialiseUI has just set up.
        selectFloorPresenter.getFloors()
    }

    private fun initialiseUI() {
        requireView().findViewById<TextView>(R.id.titleText).setText(selectFloorPresenter.titleId)
        // Null leaves the desk-features line as the layout defines it.
        val selectedAttributes = selectFloorPresenter.getSelectedAttributes()
        if (selectedAttributes != null) {
            val deskFeaturesText = getString(R.string.desk_features)
            val attributesList =
                selectedAttributes.joinToString { attr -> attr.resourceAttributeName }
            val editText = getString(R.string.edit_action)
            // For example, with a label "Features", attributes Monitor and Window and an action
            // "Edit", joinToString's default ", " separator gives "Features Monitor, Window
            // Edit", and the bold span below covers indices 0 to 8.
            val text =
                SpannableString("$deskFeaturesText $attributesList  $editText")

            text.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                deskFeaturesText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The span runs from 0 to text.length, so a tap anywhere on the line opens attribute
            // editing, and updateDrawState removes the usual link underline.
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    selectFloorPresenter.editAttributes()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Colours the last four characters (the edit action)
            text.setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.action_enabled_blue)),
                text.length - 4,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            requireView().findViewById<TextView>(R.id.deskFeatures).highlightColor = Color.TRANSPARENT
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod, and
            // the transparent highlight colour stops the whole line from flashing when it is
            // tapped.
            requireView().findViewById<TextView>(R.id.deskFeatures).movementMethod =
                LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.deskFeatures).text = text
        }

        requireView().findViewById<TextView>(R.id.retryErrorText).setText(R.string.error_load)
        // Hides the retry panel before asking again, so a repeated failure shows it once more
        // through errorGettingFloors.
        requireView().findViewById<View>(R.id.retryButton).setOnClickListener {
            requireView().findViewById<View>(R.id.retryView).visibility = View.GONE
            selectFloorPresenter.getFloors()
        }

        requireView().findViewById<TextView>(R.id.noMatchesMeaning).text =
            Html.fromHtml(getString(R.string.no_matches_description), HtmlCompat.FROM_HTML_MODE_COMPACT)
        // The panel stays hidden only until the next updateFloors sets its visibility again.
        requireView().findViewById<ImageView>(R.id.closeNoMatches).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.noMatchesText).visibility = View.GONE
        }

        // Starts with no floors, and each row tap passes the floor and its status to the
        // presenter, which chooses the next step.
        floorAdapter = FloorAdapter(requireContext(), listOf()) { floor, availableStatus ->
            selectFloorPresenter.floorSelected(floor, availableStatus)
        }

        val layoutManager = LinearLayoutManager(requireContext())
        with(requireView().findViewById<RecyclerView>(R.id.floorList)) {
            val spacing = resources.getDimensionPixelSize(R.dimen.common_list_spacing)
            addItemDecoration(MarginItemDecoration(spacing))
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = floorAdapter
        }
    }

    /**
     * The content panel appears at once, while the panel and list updates wait 100 ms on the main
     * thread.
     */
    override fun updateFloors(floors: List<FloorModel>) {
        requireView().findViewById<View>(R.id.retryView).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.contentView).visibility = View.VISIBLE

        Handler(Looper.getMainLooper()).postDelayed({
            // The fragment's view may be destroyed during the delay, and requireView would then
            // throw, so the block ends early.
            view ?: return@postDelayed
            // With no floors at all, the panel becomes a non-dismissible error, with no close
            // button and the error icon.
            if (floors.isEmpty()) {
                requireView().findViewById<ImageView>(R.id.closeNoMatches).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.noMatchesText).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.noMatchesMeaning).text =
                    Html.fromHtml(getString(R.string.no_matching_results), HtmlCompat.FROM_HTML_MODE_COMPACT)
                requireView().findViewById<ImageView>(R.id.noMatchesIcon)
                    .setImageResource(R.drawable.error_icon)
            } else {
                requireView().findViewById<ImageView>(R.id.closeNoMatches).visibility =
                    View.VISIBLE
                // Shows the hint only if at least one floor is marked noMatches; for example, with
                // floor statuses available and noMatches, it is shown.
                requireView().findViewById<ConstraintLayout>(R.id.noMatchesText).visibility =
                    if (floors.any { it.availableStatus == FloorAvailableStatus.noMatches }) View.VISIBLE else View.GONE
                requireView().findViewById<TextView>(R.id.noMatchesMeaning).text =
                    Html.fromHtml(getString(R.string.no_matches_description), HtmlCompat.FROM_HTML_MODE_COMPACT)
                requireView().findViewById<ImageView>(R.id.noMatchesIcon)
                    .setImageResource(R.drawable.info_icon)
                floorAdapter?.setFloors(floors)
            }
            // Runs in both branches, so the busy overlay stays up until the delayed update has
            // been applied.
            hideBusy()
        }, 100)
    }

    override fun errorGettingFloors() {
        // Replaces the content with the retry panel, whose button calls getFloors again.
        requireView().findViewById<View>(R.id.retryView).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.contentView).visibility = View.GONE
        hideBusy()
    }

    override fun moveToDeskSelection(availabilityStatus: FloorAvailableStatus) {
        // The status is passed as its enum name string, together with the desk-booking title
        // resource.
        val action =
            SelectFloorFragmentDirections.actionSelectFloorFragmentToSelectDeskFragment(R.string.title_book_desk, availabilityStatus.name)
        findNavController().navigate(action)
    }

    override fun hideDeskFeatures() {
        TODO("Not yet implemented")
    }

    override fun showDeskFeatures() {
        TODO("Not yet implemented")
    }

    override fun backToEditAttributes() {
        // Returns to the previous back-stack destination instead of opening a new one.
        findNavController().popBackStack()
    }

    override fun showBusy() {
        // Busy state maps onto the base fragment's overlay, and hideBusy below removes it.
        super.showOverlay()
    }

    override fun hideBusy() {
        super.hideOverlay()
    }
}

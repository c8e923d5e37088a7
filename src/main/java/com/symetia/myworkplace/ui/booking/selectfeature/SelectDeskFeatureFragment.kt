/*
 * Shows the desk feature choices as radio groups and passes the user's picks to the presenter,
 * which decides what the screen shows. onCreate hands this fragment to the presenter as its view,
 * and onDestroy calls the presenter's onDestroy. onViewCreated wires the buttons and then asks for
 * attributes. The presenter answers through setAttributesGroup, the busy, retry and content calls,
 * the reset-filter visibility and moveToSelectFloor. toggleGroups is filled by setAttributesGroup
 * and read by the reset button.
 */
package com.symetia.myworkplace.ui.booking.selectfeature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.ResourceAttributeGroup
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.ui.extension.addSpace
import com.symetia.myworkplace.ui.widget.AppRadioGroup
import com.symetia.myworkplace.ui.widget.ToggleGroup
import com.symetia.myworkplace.ui.widget.addRadioGroup
import javax.inject.Inject

class SelectDeskFeatureFragment : BaseFragment(),
    SelectDeskFeaturePresenter.SelectDeskFeatureView {

    @Inject
    lateinit var selectDeskFeaturePresenter: SelectDeskFeaturePresenter

    /**
     * One entry per attribute group added to featuresParent; cleared in initialiseUI so a rebuilt
     * view never resets groups left from an earlier view.
     */
    private val toggleGroups = mutableListOf<ToggleGroup>()

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_feature, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done here, before onViewCreated calls getAttributes, so the presenter already has this
        // view when results come back.
        selectDeskFeaturePresenter.onCreate(this)
    }

    override fun onDestroy() {
        selectDeskFeaturePresenter.onDestroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before getAttributes so the list is cleared and the buttons are wired before any
        // group can arrive.
        initialiseUI()
        selectDeskFeaturePresenter.getAttributes()

    }

    private fun initialiseUI() {
        toggleGroups.clear()
        val titleText = requireView().findViewById<TextView>(R.id.titleText)
        titleText.setText(selectDeskFeaturePresenter.getTitleId())

        setHeadingAccessibilityText(requireView().findViewById<TextView>(R.id.headingText).text.toString())

        val resetFilter = requireView().findViewById<TextView>(R.id.resetFilter)
        resetFilter.setOnClickListener {
            // Resets each group added so far to its default state; the presenter is not called
            // here directly.
            toggleGroups.forEach {
                it.resetToDefault(requireContext())
            }
        }

        val nextButtonText = requireView().findViewById<TextView>(R.id.actionButtonText)
        nextButtonText.setText(R.string.next)
        requireView().findViewById<View>(R.id.nextButton).setOnClickListener {
            selectDeskFeaturePresenter.nextSelected()
        }

        val retryErrorText = requireView().findViewById<TextView>(R.id.retryErrorText)
        retryErrorText.setText(R.string.error_load_features)
        requireView().findViewById<View>(R.id.retryButton).setOnClickListener {
            // Reruns the same request as onViewCreated.
            selectDeskFeaturePresenter.getAttributes()
        }
    }

    override fun setAttributesGroup(resourceAttributes: List<ResourceAttributeGroup>?) {
        // A null list adds nothing; each group is appended after whatever featuresParent already
        // holds, followed by a small spacer, so a second call adds a second set of groups.
        resourceAttributes?.forEach {
            // Looked up once per group; a null result is passed on as an empty list.
            val selectedAttributes =
                selectDeskFeaturePresenter.getSelectedAttributes().orEmpty()
            val toggleGroup = requireView().findViewById<LinearLayout>(R.id.featuresParent).addRadioGroup(
                AppRadioGroup(requireContext(), it),
                selectedAttributes = selectedAttributes,
                onSelected = { selectDeskFeaturePresenter.attributeSelected(it) },
                onDeselected = {selectDeskFeaturePresenter.attributeDeselected(it)}

            )

            toggleGroups.add(toggleGroup)

            requireView().findViewById<LinearLayout>(R.id.featuresParent)
                .addSpace(requireContext(), R.dimen.margin_small, true)
        }

    }

    override fun moveToSelectFloor() {
        // Passes the book-desk title resource as titleId, so the floor screen receives a string id
        // rather than text.
        findNavController().navigate(
            SelectDeskFeatureFragmentDirections.actionSelectDeskFeatureFragmentToSelectFloorFragment(
                R.string.title_book_desk
            )
        )
    }

    override fun showResetFilter() {
        requireView().findViewById<TextView>(R.id.resetFilter).visibility = View.VISIBLE
    }

    override fun hideResetFilter() {
        requireView().findViewById<TextView>(R.id.resetFilter).visibility = View.GONE
    }

    override fun showBusy() {
        showOverlay()
    }

    override fun hideBusy() {
       hideOverlay()
    }

    override fun showRetry() {
        // showRetry and showContent flip the same two views in opposite ways, so only one of
        // content and retry is visible.
        requireView().findViewById<ConstraintLayout>(R.id.contentView).visibility = View.GONE
        requireView().findViewById<View>(R.id.retryView).visibility = View.VISIBLE
    }

    override fun showContent() {
        requireView().findViewById<ConstraintLayout>(R.id.contentView).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.retryView).visibility = View.GONE
    }
}

/*
 * Shows the booking-on-behalf type choices: desk, site visit and car park. onViewCreated sets the
 * title, binds the presenter, links each option row to its resource type from the presenter's
 * resourceTypes, and finally requests the booking options. setOptions then shows only the rows
 * whose resource type appears in the returned configurations and connects each row's click to the
 * matching presenter method. The BookingOptionView callbacks handle navigation to colleague
 * selection and show or hide the busy overlay.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectbookingtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController

import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.BookingOption
import com.symetia.myworkplace.domain.model.ResourceName
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.ui.main.MainFragment.OptionModel

import java.util.ArrayList

import javax.inject.Inject

class SelectBookingTypeFragment : BaseFragment(),
  SelectBookingTypePresenter.BookingOptionView {
  @Inject
  lateinit var selectBookingTypePresenter: SelectBookingTypePresenter

  /**
   * Holds every option row, offered or not. It is rebuilt on each initialiseUI.
   */
  private val allOptions: MutableList<OptionModel> = ArrayList()
  /**
   * Holds the subset of allOptions that the latest setOptions call matched.
   */
  private var availableOptions: MutableList<OptionModel> = ArrayList()

  override fun onInject(component: FragmentComponent) {
    component.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setAddOverlay(false)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
      inflater.inflate(R.layout.fragment_select_booking_type, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<TextView>(R.id.titleText).setText(R.string.title_booking_on_behalf)
    // The presenter is bound before the rows are built, because getResourceType reads its
    // resourceTypes. getBookingOptions runs last so that allOptions is already filled when
    // setOptions filters it.
    selectBookingTypePresenter.onCreate(this)
    val headingText: TextView = requireView().findViewById(R.id.headingText)
    setHeadingAccessibilityText(headingText.text.toString())
    initialiseUI()
    selectBookingTypePresenter.getBookingOptions()
  }

  private fun initialiseUI() {
    // Clearing the list stops a recreated view from adding a second set of rows that point at the
    // old views.
    allOptions.clear()
    val deskView = requireView().findViewById<View>(R.id.desk_option)
    val deskResourceType = getResourceType(ResourceName.Desk)
    allOptions.add(
        OptionModel(deskView, deskResourceType, R.drawable.desk_icon, R.string.desk, R.string.desk_options) {
          selectBookingTypePresenter.deskOptionSelected()
        })
    val siteVisitView = requireView().findViewById<View>(R.id.site_visit_option)
    val siteVisitResourceType = getResourceType(ResourceName.SiteVisit)
    allOptions.add(
        OptionModel(siteVisitView, siteVisitResourceType, R.drawable.site_visit_icon, R.string.site_visit,
                R.string.site_visit_options) {
          selectBookingTypePresenter.siteVisitOptionSelected()
        })
    val carParkView = requireView().findViewById<View>(R.id.car_park_option)
    val carParkResourceType = getResourceType(ResourceName.CarPark)
    allOptions.add(
        OptionModel(carParkView, carParkResourceType, R.drawable.local_parking_icon, R.string.car_park,
                R.string.car_park_options) {
          selectBookingTypePresenter.carOptionSelected()
        })
  }

  private fun getResourceType(resourceName: ResourceName): Int {
    // first throws NoSuchElementException if no entry matches, so resourceTypes must hold Desk,
    // SiteVisit and CarPark before the view is created.
    return selectBookingTypePresenter.resourceTypes.first { it.resourceName == resourceName }.resourceType
  }

  override fun selectColleagueForBooking() {
    val action = SelectBookingTypeFragmentDirections.actionBookingOnBehalfOptionsFragmentToSelectColleagueFragment()
    findNavController().navigate(action)
  }

  override fun setOptions(configurations: List<BookingOption>) {
    availableOptions.clear()
    // Rows are matched on resourceType. For example, configurations that contain only the desk's
    // resource type leave only the desk row in the list.
    availableOptions = allOptions.filter {
      configurations.any { config ->
        config.resourceType == it.resourceType
      }
    }.toMutableList()

    // Nothing is drawn when the fragment is not attached, because requireActivity would throw.
    if (this.isAdded) {
      // Posting the work to the UI thread lets setOptions be called from a background thread.
      requireActivity().runOnUiThread {
        availableOptions.forEach {
          it.view.visibility = View.VISIBLE
          // Stores the row's resource type on its view.
          it.view.tag = it.resourceType
          it.view.findViewById<AppCompatImageView>(R.id.item_image).setImageResource(it.iconId)
          it.view.findViewById<TextView>(R.id.item_heading).setText(it.titleId)
          it.view.setOnClickListener { _ ->
            it.selector()
          }
          // The accessibility label is the localized title followed by " button".
          it.view.contentDescription = requireContext().getString(it.titleId) + " button"
        }
      }
    }
  }

  override fun showBusy() {
    showOverlay()
  }

  override fun hideBusy() {
    hideOverlay()
  }
}

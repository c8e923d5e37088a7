/*
 * Lists bookable dates and passes the user's choice to the injected presenter, which drives the
 * screen through the SelectDateView callbacks. The presenter is attached in onCreate and released
 * in onDestroy. onViewCreated wires the list and the retry button before asking for days. The
 * callbacks switch between the retry panel and the date list, show or hide the busy overlay,
 * navigate onward, open a web link, or show an already-booked dialog built from string resources.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.ui.core.MarginItemDecoration
import com.symetia.myworkplace.utils.setAsAccessibilityHeader
import javax.inject.Inject

class SelectDateFragment : BaseFragment(), SelectDatePresenter.SelectDateView {
    @Inject
    lateinit var selectDatePresenter: SelectDatePresenter
    /**
     * Null until initialiseUI runs, so setDays reaches it through a safe call.
     */
    private var dateAdapter: DateAdapter? = null

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands this fragment to the presenter as its view before any layout exists, so view
        // lookups only work after onViewCreated.
        selectDatePresenter.onCreate(this)
    }

    override fun onDestroy() {
        // The presenter is released before super.onDestroy, while the fragment is still intact.
        selectDatePresenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_select_date, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title text is a string resource id taken from the presenter, not fixed in the
        // layout.
        view.findViewById<TextView>(R.id.titleText).setText(selectDatePresenter.getTitleId())
        view.findViewById<TextView>(R.id.headingText).setAsAccessibilityHeader()
        // The adapter and retry button must exist before the first load is requested, so
        // initialiseUI runs first.
        initialiseUI()
        selectDatePresenter.getAvailableDays()

    }

    private fun initialiseUI() {

        // The adapter starts with an empty list and sends each tapped DateModel straight to
        // dateSelected.
        dateAdapter = DateAdapter(requireContext(), listOf()) { model ->
            selectDatePresenter.dateSelected(model)
        }
        val layoutManager = LinearLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(R.id.dateList).apply {
            val sectionSpacing =
                resources.getDimensionPixelSize(R.dimen.common_list_spacing)
            addItemDecoration(
                MarginItemDecoration(
                    sectionSpacing
                )
            )
            // Tells the RecyclerView that adapter content changes do not resize it, so it can skip
            // relayout on updates.
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = dateAdapter

        }
        requireView().findViewById<TextView>(R.id.retryErrorText).text = getString(R.string.error_load)
        // Retry sends the same request as the first load in onViewCreated.
        requireView().findViewById<View>(R.id.retryButton).setOnClickListener {
            selectDatePresenter.getAvailableDays()
        }
    }

    override fun showBusy() {
        showOverlay()
    }

    override fun hideBusy() {
        hideOverlay()
    }

    override fun showRetry() {
        requireView().findViewById<View>(R.id.retryView).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.datesSelection).visibility = View.GONE
        // Hides the overlay here, so a failed load does not leave the screen blocked.
        hideBusy()
    }

    override fun setDays(daysList: List<DateModel>) {
        requireView().findViewById<View>(R.id.retryView).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.datesSelection).visibility = View.VISIBLE
        // The date panel is shown at once, but the dates arrive and the overlay is hidden only
        // after 100 ms on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            dateAdapter?.setDays(daysList)
            hideBusy()
        }, 100)
    }

    override fun moveToSelectFeatures() {
        findNavController().navigate(
            SelectDateFragmentDirections.actionSelectDateFragmentToSelectDeskFeatureFragment()
        )
    }

    override fun moveToConfirmCarParking() {
        findNavController().navigate(
            SelectDateFragmentDirections.actionSelectDateFragmentToConfirmBooking()
        )
    }

    override fun moveToConfirmSiteVisit() {
        // Site visits use the same confirm-booking action as car parking.
        findNavController().navigate(
            SelectDateFragmentDirections.actionSelectDateFragmentToConfirmBooking()
        )
    }

    override fun moveToOverFlowCarParking() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getString(R.string.overflow_web_link))
        startActivity(intent)
    }

    /**
     * The three dialog methods differ only in their string ids; each builds a new
     * AlreadyBookedErrorFragment and shows it on the activity's fragment manager, tagged with its
     * class name.
     */
    override fun showDeskBookedDialog() {
        val deskErrorDialog = AlreadyBookedErrorFragment.newInstance()
        val initDialog = AlreadyBookedErrorFragment.AlreadyBookedErrorInitArgs()
        initDialog.titleId = R.string.desk_already_booked
        initDialog.messageId = R.string.desk_already_booked_message
        initDialog.actionTextId = R.string.ok

        deskErrorDialog.args = initDialog
        deskErrorDialog.show(requireActivity().supportFragmentManager.beginTransaction(), deskErrorDialog.javaClass.name)
    }
    override fun showBoBoDeskBookedDialog() {
        val deskErrorDialog = AlreadyBookedErrorFragment.newInstance()
        val initDialog = AlreadyBookedErrorFragment.AlreadyBookedErrorInitArgs()
        initDialog.titleId = R.string.bobo_desk_already_booked
        initDialog.messageId = R.string.bobo_desk_already_booked_message
        initDialog.actionTextId = R.string.ok

        deskErrorDialog.args = initDialog
        deskErrorDialog.show(requireActivity().supportFragmentManager.beginTransaction(), deskErrorDialog.javaClass.name)
    }

    override fun showCarParkBookedDialog() {
        val carParkErrorDialog = AlreadyBookedErrorFragment.newInstance()
        val initDialog = AlreadyBookedErrorFragment.AlreadyBookedErrorInitArgs()
        initDialog.titleId = R.string.car_park_already_booked
        initDialog.messageId = R.string.car_park_already_booked_message
        initDialog.actionTextId = R.string.ok

        carParkErrorDialog.args = initDialog
        carParkErrorDialog.show(requireActivity().supportFragmentManager.beginTransaction(), carParkErrorDialog.javaClass.name)
    }
}

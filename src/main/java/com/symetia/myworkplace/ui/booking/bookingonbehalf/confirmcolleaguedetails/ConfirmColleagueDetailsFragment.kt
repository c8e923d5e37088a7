/*
 * Shows the colleague chosen for a booking on behalf, and on Continue moves on to location
 * selection. The presenter supplies the title resource and the ColleagueDetails, both read from
 * the shared booking flow model. The confirm button calls the presenter, which logs the choice and
 * calls back into moveToSelectLocation.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.confirmcolleaguedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.symetia.myworkplace.R
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.utils.toIconText
import javax.inject.Inject

class ConfirmColleagueDetailsFragment : BaseFragment(),
    ConfirmColleagueDetailsPresenter.ConfirmColleagueDetailsView {

    @Inject
    lateinit var confirmColleagueDetailsPresenter: ConfirmColleagueDetailsPresenter

    /**
     * BaseFragment.onAttach calls this, so the presenter is injected before onCreate uses it.
     */
    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment as the presenter's view. It must run before any confirm tap, or
        // the presenter's lateinit view is unset.
        confirmColleagueDetailsPresenter.onCreate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_confirm_colleague_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from the flow model, so this one layout can carry whichever title the
        // current booking flow set.
        view.findViewById<TextView>(R.id.titleText).setText(confirmColleagueDetailsPresenter.titleId)
        setHeadingAccessibilityText(view.findViewById<TextView>(R.id.headingText).text.toString())
        with(confirmColleagueDetailsPresenter.colleagueDetails) {
            // Shows the name's initials, for example "Jane Smith" becomes "JS". A null name leaves
            // this text and the name text empty.
            view.findViewById<TextView>(R.id.infoText).text = name?.toIconText()
            view.findViewById<TextView>(R.id.colleagueName).text = name
            view.findViewById<TextView>(R.id.colleagueEmail).text = email
        }
        view.findViewById<TextView>(R.id.actionButtonText).setText(R.string.continue_action)
        view.findViewById<View>(R.id.confirmButton).setOnClickListener {
            confirmColleagueDetailsPresenter.confirmColleague()
        }
    }

    /**
     * The presenter calls this after logging the confirmation.
     */
    override fun moveToSelectLocation() {
        findNavController().navigate(R.id.action_confirmColleagueDetails_to_selectLocationFragment)
    }
}

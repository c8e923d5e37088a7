/*
 * Handles a tap on a desk view by giving the captured desk to the fragment's presenter, which
 * stores it and moves on to confirmation.
 */
package com.symetia.myworkplace.ui.booking.selectdesk

import android.view.LayoutInflater
import android.view.View

import com.symetia.myworkplace.data.api.model.response.ResourceAvailability

class DeskClickListener(
    val desk: ResourceAvailability,
    val fragment: SelectDeskFragment,
    val floorName: String,
    val inflater: LayoutInflater,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.selectDeskPresenter.setSelectedDesk(desk)
    }

}

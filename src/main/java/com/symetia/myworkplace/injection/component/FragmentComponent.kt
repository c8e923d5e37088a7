/*
 * Per-fragment graph built on ActivityComponent plus FragmentModule, which contributes the
 * fragment itself. Each fragment type that needs field injection must have its own inject overload
 * here, because Dagger injects members by the declared parameter type. The booking-flow screens,
 * the book-on-behalf screens, and the message, COVID declaration and main screens all go through
 * this component. Anything a fragment requests must be listed by ActivityComponent, bound in
 * FragmentModule, or constructible by Dagger on its own, since the parent graph's other bindings
 * are not visible here.
 */
package com.symetia.myworkplace.injection.component

import com.symetia.myworkplace.data.api.service.AppVersionService
import com.symetia.myworkplace.data.api.service.BookingDataService
import com.symetia.myworkplace.data.api.service.BookingOptionsService
import com.symetia.myworkplace.data.api.service.CovidDataService
import com.symetia.myworkplace.data.api.service.ResourceAttributesDataService
import com.symetia.myworkplace.domain.usecase.UserInformation
import com.symetia.myworkplace.injection.module.FragmentModule
import com.symetia.myworkplace.injection.scope.FragmentScope
import com.symetia.myworkplace.ui.booking.ChooseLocationFragment
import com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved.BookingReservedMessageFragment
import com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved.BookingUnsuccessfulMessageFragment
import com.symetia.myworkplace.ui.booking.bookingonbehalf.confirmcolleaguedetails.ConfirmColleagueDetailsFragment
import com.symetia.myworkplace.ui.booking.bookingonbehalf.searchcolleague.SearchColleagueFragment
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectbookingtype.SelectBookingTypeFragment
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague.SelectColleagueFragment
import com.symetia.myworkplace.ui.booking.confirmbooking.ConfirmBookingFragment
import com.symetia.myworkplace.ui.booking.confirmbooking.ConfirmedBookingMessage
import com.symetia.myworkplace.ui.booking.confirmbooking.ErrorBookingMessage
import com.symetia.myworkplace.ui.booking.confirmbooking.ErrorOverflowBookingMessage
import com.symetia.myworkplace.ui.booking.confirmbooking.confirmedbooking.ConfirmedBookingFragment
import com.symetia.myworkplace.ui.booking.selectdate.SelectDateFragment
import com.symetia.myworkplace.ui.booking.selectdesk.SelectDeskFragment
import com.symetia.myworkplace.ui.booking.selectfeature.SelectDeskFeatureFragment
import com.symetia.myworkplace.ui.booking.selectfloor.SelectFloorFragment
import com.symetia.myworkplace.ui.booking.selectlocation.SelectLocationFragment
import com.symetia.myworkplace.ui.booking.viewbooking.ViewBookingFragment
import com.symetia.myworkplace.ui.core.ImportantMessageFragment
import com.symetia.myworkplace.ui.covid.CovidDeclarationFragment
import com.symetia.myworkplace.ui.main.MainFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [ActivityComponent::class], modules = [(FragmentModule::class)])
interface FragmentComponent {
    /**
     * These getters only serve callers that pull objects explicitly or components that depend on
     * this one. The inject methods below can still fill fields of any type ActivityComponent
     * exposes, such as AppSession or CurrentBookingFlowModel, even though those types are not
     * listed here.
     */
    fun userInformation(): UserInformation
    fun covidDataService(): CovidDataService
    fun bookingDataService(): BookingDataService
    fun bookingOptionsService(): BookingOptionsService
    fun resourceAttributeDataService(): ResourceAttributesDataService
    fun appVersionService(): AppVersionService
    fun inject(fragment: ChooseLocationFragment)
    fun inject(fragment: ConfirmBookingFragment)
    fun inject(fragment: SelectDeskFeatureFragment)
    fun inject(fragment: MainFragment)
    fun inject(fragment: SelectDateFragment)
    fun inject(fragment: ImportantMessageFragment)
    fun inject(fragment: SelectFloorFragment)
    fun inject(fragment: ConfirmedBookingFragment)
    fun inject(fragment: CovidDeclarationFragment)
    fun inject(fragment: SelectDeskFragment)
    fun inject(fragment: ConfirmedBookingMessage)
    fun inject(fragment: ErrorBookingMessage)
    fun inject(fragment: SelectLocationFragment)
    fun inject(fragment: ErrorOverflowBookingMessage)
    fun inject(fragment: ViewBookingFragment)
    fun inject(fragment: SelectBookingTypeFragment)
    fun inject(fragment: SearchColleagueFragment)
    fun inject(fragment: BookingUnsuccessfulMessageFragment)
    fun inject(fragment: BookingReservedMessageFragment)
    fun inject(fragment: SelectColleagueFragment)
    fun inject(fragment: ConfirmColleagueDetailsFragment)
}

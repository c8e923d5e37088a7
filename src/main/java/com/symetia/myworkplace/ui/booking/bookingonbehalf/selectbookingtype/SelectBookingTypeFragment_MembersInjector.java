/*
 * Sets the selectBookingTypePresenter field of an already-built SelectBookingTypeFragment, using
 * the provider given at construction. injectMembers gets a presenter from the provider and passes
 * it to the static setter. Code that already holds a presenter can call that setter directly.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectbookingtype;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBookingTypeFragment_MembersInjector implements MembersInjector<SelectBookingTypeFragment> {
  private final Provider<SelectBookingTypePresenter> selectBookingTypePresenterProvider;

  public SelectBookingTypeFragment_MembersInjector(
      Provider<SelectBookingTypePresenter> selectBookingTypePresenterProvider) {
    this.selectBookingTypePresenterProvider = selectBookingTypePresenterProvider;
  }

  public static MembersInjector<SelectBookingTypeFragment> create(
      Provider<SelectBookingTypePresenter> selectBookingTypePresenterProvider) {
    return new SelectBookingTypeFragment_MembersInjector(selectBookingTypePresenterProvider);
  }

  @Override
  public void injectMembers(SelectBookingTypeFragment instance) {
    // The provider is asked before the assignment. So a null fragment throws NullPointerException
    // only after a presenter has already been obtained.
    injectSelectBookingTypePresenter(instance, selectBookingTypePresenterProvider.get());
  }

  public static void injectSelectBookingTypePresenter(SelectBookingTypeFragment instance,
      SelectBookingTypePresenter selectBookingTypePresenter) {
    instance.selectBookingTypePresenter = selectBookingTypePresenter;
  }
}

/*
 * Fills in the presenter field of an already-built SelectDeskFeatureFragment. injectMembers takes
 * a presenter from the stored provider and passes it to the static setter. Code that already has a
 * presenter can call the setter without going through a provider.
 */
package com.symetia.myworkplace.ui.booking.selectfeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDeskFeatureFragment_MembersInjector implements MembersInjector<SelectDeskFeatureFragment> {
  private final Provider<SelectDeskFeaturePresenter> selectDeskFeaturePresenterProvider;

  public SelectDeskFeatureFragment_MembersInjector(
      Provider<SelectDeskFeaturePresenter> selectDeskFeaturePresenterProvider) {
    this.selectDeskFeaturePresenterProvider = selectDeskFeaturePresenterProvider;
  }

  public static MembersInjector<SelectDeskFeatureFragment> create(
      Provider<SelectDeskFeaturePresenter> selectDeskFeaturePresenterProvider) {
    return new SelectDeskFeatureFragment_MembersInjector(selectDeskFeaturePresenterProvider);
  }

  @Override
  public void injectMembers(SelectDeskFeatureFragment instance) {
    // A provider lookup happens on each injection. Injecting the same fragment twice replaces the
    // field with whatever the provider returns the second time.
    injectSelectDeskFeaturePresenter(instance, selectDeskFeaturePresenterProvider.get());
  }

  public static void injectSelectDeskFeaturePresenter(SelectDeskFeatureFragment instance,
      SelectDeskFeaturePresenter selectDeskFeaturePresenter) {
    // This writes the field directly, so the field must stay accessible from this package.
    instance.selectDeskFeaturePresenter = selectDeskFeaturePresenter;
  }
}

/*
 * Sets the covidDeclarationPresenter field of a CovidDeclarationFragment with a value resolved
 * from a stored Provider when injectMembers runs; code that already has a presenter can call the
 * static setter on its own.
 */
package com.symetia.myworkplace.ui.covid;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CovidDeclarationFragment_MembersInjector
    implements MembersInjector<CovidDeclarationFragment> {
  private final Provider<CovidDeclarationPresenter> covidDeclarationPresenterProvider;

  public CovidDeclarationFragment_MembersInjector(
      Provider<CovidDeclarationPresenter> covidDeclarationPresenterProvider) {
    this.covidDeclarationPresenterProvider = covidDeclarationPresenterProvider;
  }

  public static MembersInjector<CovidDeclarationFragment> create(
      Provider<CovidDeclarationPresenter> covidDeclarationPresenterProvider) {
    return new CovidDeclarationFragment_MembersInjector(covidDeclarationPresenterProvider);
  }

  @Override
  public void injectMembers(CovidDeclarationFragment instance) {
    injectCovidDeclarationPresenter(instance, covidDeclarationPresenterProvider.get());
  }

  public static void injectCovidDeclarationPresenter(
      CovidDeclarationFragment instance, CovidDeclarationPresenter covidDeclarationPresenter) {
    // This is a direct field assignment, so the field must stay non-private, and a null presenter
    // is stored as is without a check.
    instance.covidDeclarationPresenter = covidDeclarationPresenter;
  }
}

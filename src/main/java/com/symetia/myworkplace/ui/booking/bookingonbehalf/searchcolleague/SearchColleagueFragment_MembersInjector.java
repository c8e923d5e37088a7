/*
 * Sets the presenter field of a SearchColleagueFragment that already exists, using a provider
 * supplied at construction. injectMembers gets a presenter from the provider and passes it to the
 * static setter. Code that already holds a presenter can call that setter directly.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.searchcolleague;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchColleagueFragment_MembersInjector implements MembersInjector<SearchColleagueFragment> {
  private final Provider<SearchColleaguePresenter> searchColleaguePresenterProvider;

  public SearchColleagueFragment_MembersInjector(
      Provider<SearchColleaguePresenter> searchColleaguePresenterProvider) {
    this.searchColleaguePresenterProvider = searchColleaguePresenterProvider;
  }

  public static MembersInjector<SearchColleagueFragment> create(
      Provider<SearchColleaguePresenter> searchColleaguePresenterProvider) {
    return new SearchColleagueFragment_MembersInjector(searchColleaguePresenterProvider);
  }

  @Override
  public void injectMembers(SearchColleagueFragment instance) {
    // The provider is asked again on every call, so injecting two fragments asks it twice.
    injectSearchColleaguePresenter(instance, searchColleaguePresenterProvider.get());
  }

  public static void injectSearchColleaguePresenter(SearchColleagueFragment instance,
      SearchColleaguePresenter searchColleaguePresenter) {
    instance.searchColleaguePresenter = searchColleaguePresenter;
  }
}

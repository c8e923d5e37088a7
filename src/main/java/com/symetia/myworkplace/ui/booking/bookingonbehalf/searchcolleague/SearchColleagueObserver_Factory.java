/*
 * Builds SearchColleagueObserver objects through the no-argument constructor. create() hands back
 * one shared factory, while get() and newInstance() make a new observer on every call.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.searchcolleague;

import dagger.internal.Factory;

public final class SearchColleagueObserver_Factory implements Factory<SearchColleagueObserver> {
  @Override
  public SearchColleagueObserver get() {
    return newInstance();
  }

  public static SearchColleagueObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchColleagueObserver newInstance() {
    return new SearchColleagueObserver();
  }

  /**
   * The holder class loads only when create() first touches it, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final SearchColleagueObserver_Factory INSTANCE = new SearchColleagueObserver_Factory();
  }
}

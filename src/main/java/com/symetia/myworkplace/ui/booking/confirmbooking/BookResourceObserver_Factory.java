/*
 * Builds BookResourceObserver objects through the no-argument constructor. create() returns a
 * single shared factory made on first use, while get() and newInstance() build a new observer on
 * each call.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking;

import dagger.internal.Factory;

public final class BookResourceObserver_Factory implements Factory<BookResourceObserver> {
  @Override
  public BookResourceObserver get() {
    return newInstance();
  }

  public static BookResourceObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookResourceObserver newInstance() {
    return new BookResourceObserver();
  }

  private static final class InstanceHolder {
    private static final BookResourceObserver_Factory INSTANCE = new BookResourceObserver_Factory();
  }
}

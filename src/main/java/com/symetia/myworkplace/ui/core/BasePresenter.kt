/*
 * Holds an Authenticate use case received through constructor injection and declares no members of
 * its own.
 */
package com.symetia.myworkplace.ui.core

import com.symetia.myworkplace.domain.usecase.Authenticate
import javax.inject.Inject

class BasePresenter @Inject constructor(private val authenticate: Authenticate)

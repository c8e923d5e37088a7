/*
 * Declares a javax.inject scope annotation that is kept at runtime.
 */
package com.symetia.myworkplace.injection.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope

/*
 * Helpers that treat Uptime.Unspecified as no time set and add two uptimes by summing nanoseconds.
 */
package androidx.compose.ui.unit

public inline val Uptime.isSpecified: Boolean
    get() = this != Uptime.Unspecified

public inline val Uptime.isUnspecified: Boolean
    get() = this == Uptime.Unspecified

/**
 * block runs only for Unspecified.
 */
public inline fun Uptime.takeOrElse(block: () -> Uptime) = if (this != Uptime.Unspecified) this else block()

public operator fun Uptime.plus(uptime: Uptime): Uptime = Uptime(this.nanoseconds + uptime.nanoseconds)

// Stand-in: the `Uptime` class that the stray Compose file src/main/java/androidx/compose/ui/unit/Uptime.kt
// extends. No served Compose version holds it; this keeps the members that file calls.
package androidx.compose.ui.unit

@JvmInline
value class Uptime(val nanoseconds: Long) {
    companion object {
        val Unspecified = Uptime(Long.MIN_VALUE)
    }
}

/*
 * Tests checkVersionCompatibility against the app's version name, which is asserted first to be
 * 1.2.0 because every expectation depends on it: versions up to it pass and higher ones fail.
 */
package com.symetia.myworkplace.utils

import com.symetia.myworkplace.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionCheckerTest {
    private val checker = VersionChecker()

    @Test
    fun appVersionMustReachTheLatestEnforcedVersion() {
        assertEquals("1.2.0", BuildConfig.VERSION_NAME)
        assertTrue(checker.checkVersionCompatibility("1.2.0"))
        assertTrue(checker.checkVersionCompatibility("1.1.9"))
        assertTrue(checker.checkVersionCompatibility("1.2"))
        assertFalse(checker.checkVersionCompatibility("1.2.1"))
        // Parts compare as numbers, so 10 exceeds 2, even though "1.10.0" sorts before "1.2.0" as
        // text.
        assertFalse(checker.checkVersionCompatibility("1.10.0"))
        assertFalse(checker.checkVersionCompatibility("2.0.0-beta"))
    }
}

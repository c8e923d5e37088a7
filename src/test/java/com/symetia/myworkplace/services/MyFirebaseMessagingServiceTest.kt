/*
 * Delivers messages to the app's Firebase messaging service and checks through WorkManager whether
 * `MyWorker` was scheduled. The service is found by resolving Firebase's messaging intent against
 * the manifest. Before each test, the WorkManager and androidx.startup statics are cleared and the
 * manifest's startup provider is created again, so WorkManager starts against the current test
 * application. Scheduled work is then looked up by the tag `MyWorker`'s class name.
 */
package com.symetia.myworkplace.services

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.symetia.myworkplace.AppTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest : AppTest() {
    /**
     * The recipient address given to `RemoteMessage.Builder`; the assertions do not depend on its
     * value.
     */
    private val sender = "123456789@fcm.googleapis.com"

    /** Starts the initializer the manifest declares, as the system does before the app starts. */
    @Before
    fun startWorkManager() {
        // WorkManager and androidx.startup keep their instances in statics, which outlive each test's application.
        listOf(WorkManagerImpl::class.java to "sDefaultInstance", WorkManagerImpl::class.java to "sDelegatedInstance",
            AppInitializer::class.java to "sInstance").forEach { (owner, name) ->
            owner.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Resolves the startup provider by its authority with meta-data, because AppInitializer
        // reads its initializer list from that meta-data. `!!` fails the test if the manifest has
        // no such provider.
        val info = app.packageManager.resolveContentProvider("${app.packageName}.androidx-startup", PackageManager.GET_META_DATA)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
    }

    /** The service that the manifest declares for Firebase's messaging intent, created. */
    private fun messagingService(): FirebaseMessagingService {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // `!!` fails the test if no service in the manifest handles the messaging intent.
        val name = app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildService(Class.forName(name) as Class<FirebaseMessagingService>, intent).create().get()
    }

    /**
     * WorkManager tags each request with its worker's class name, so this finds `MyWorker`
     * requests. `get()` blocks on the returned future.
     */
    private fun myWork() = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker::class.java.name).get()

    @Test
    fun aDataMessageSchedulesMyWorkerWhichRunsToSuccess() {
        messagingService().onMessageReceived(RemoteMessage.Builder(sender).addData("booking", "changed").build())
        // `singleOrNull` requires exactly one request. Two enqueued requests would leave it null
        // and the wait would time out.
        waitUntil("MyWorker to succeed") { myWork().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
    }

    @Test
    fun aMessageWithoutDataAndANewTokenScheduleNothing() {
        val service = messagingService()
        service.onMessageReceived(RemoteMessage.Builder(sender).build())
        service.onNewToken("new-registration-token")
        // An empty list means neither the data-less message nor the token refresh enqueued
        // `MyWorker` work.
        assertEquals(emptyList<WorkInfo>(), myWork())
    }
}

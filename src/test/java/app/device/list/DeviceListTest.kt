package app.device.list

import android.app.Application
import app.device2.DeviceItem
import app.sync4.ConnectUrlRepository
import device.enduser.EndUserNodeApi
import devicenodes.DeviceNodesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppUnderTest

/** Listing my devices and opening remote access, through the app's device use cases and node service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // AssistApplication is not in the build yet
class DeviceListTest {
    private val app = AppUnderTest()
    private val nodes by lazy { DeviceNodesRepository(app.retrofit.create(EndUserNodeApi::class.java)) }

    @After
    fun tearDown() = app.close()

    @Test
    fun listsMyDevicesWithTheirState() = runBlocking {
        app.login.login("alice@acme.test", "Secret-123", persistSession = false).getOrThrow()
        val current = MutableStateFlow<List<DeviceItem>?>(null)
        val devices = DeviceListUseCase(nodes, current).load().getOrThrow()!!
        assertEquals(listOf("ALICE-LAPTOP" to true, "ALICE-PHONE" to false), devices.map { it.name to it.isOnline })
        assertEquals(devices, current.value)
    }

    @Test
    fun opensRemoteAccessOnlyForMyDevice() = runBlocking {
        app.login.login("alice@acme.test", "Secret-123", persistSession = false).getOrThrow()
        val urls = ConnectUrlRepository(nodes)
        assertTrue(urls.fetchConnectUrl(501).getOrThrow().contains("/remote/501"))
        assertTrue(urls.fetchConnectUrl(601).isFailure)
    }

    @Test
    fun withoutASessionTheListFails() = runBlocking {
        assertTrue(DeviceListUseCase(nodes, MutableStateFlow(null)).load().isFailure)
    }
}

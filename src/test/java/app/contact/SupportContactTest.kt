package app.contact

import android.app.Application
import app.api.SupportApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import supportapi.SupportService
import testing.AppUnderTest

/** The support contact, through the app's contact repository and support service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // AssistApplication is not in the build yet
class SupportContactTest {
    private val app = AppUnderTest()
    private val contacts = ContactRepository(SupportApi(app.retrofit.create(SupportService::class.java)))

    @After
    fun tearDown() = app.close()

    @Test
    fun showsTheSupportContact() = runBlocking {
        app.login.login("alice@acme.test", "Secret-123", persistSession = false).getOrThrow()
        val contact = contacts.fetchContactInfo().getOrThrow()
        assertEquals("helpdesk@acme.test" to "+1 555 0100", contact.email to contact.phone)
    }

    @Test
    fun failsWithoutASession() = runBlocking {
        assertTrue(contacts.fetchContactInfo().isFailure)
    }
}

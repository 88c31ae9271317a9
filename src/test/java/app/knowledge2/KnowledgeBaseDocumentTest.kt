package app.knowledge2

import android.app.Application
import app.network.UrlFetcher
import kbapi.KnowledgeBaseService
import knowledgebase.KnowledgeBaseRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppUnderTest

/** Open a knowledge-base document, a web URL or a file fetched from the URL the service gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // AssistApplication is not in the build yet
class KnowledgeBaseDocumentTest {
    private val app = AppUnderTest()

    @After
    fun tearDown() = app.close()

    @Test
    fun opensAWebLinkAndAFile() = runBlocking {
        app.login.login("alice@acme.test", "Secret-123", persistSession = false).getOrThrow()
        val documents = GetKnowledgeBaseDocumentUrlUseCase(KnowledgeBaseRepository(app.retrofit.create(KnowledgeBaseService::class.java)))
        assertEquals("https://status.acme.test/", documents.loadPage(4).getOrThrow())
        val fileUrl = documents.loadPage(2).getOrThrow()!!
        val file = app.retrofit.create(UrlFetcher::class.java).fetch(fileUrl).string()
        assertEquals("VPN setup: install the client, then sign in with your work account.", file)
    }
}

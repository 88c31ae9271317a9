package knowledgebase

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import app.cache2.GetFileUseCase
import app.collect.KnowledgeBaseStateHolder
import app.collect.Results
import app.knowledge2.GetKnowledgeBaseDocumentUrlUseCase
import app.knowledge2.GetKnowledgeBaseNinjaDocInfoUseCase
import app.knowledge2.KnowledgeBaseListUseCase
import com.google.gson.Gson
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import com.solvira.knowledge_base.presentation.commons.getKnowledgeBaseSortedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import testing.AppStart
import java.io.File

/** The knowledge base from the dashboard's tile: its list, a folder, search and filters, documents. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeBaseTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun AppStart.openKnowledgeBase() {
        launch()
        signIn("alice@acme.test", "Secret-123")
        waitFor("Browse articles")
        compose.onNodeWithText("Knowledge base").performScrollTo().performClick()
        waitFor("Getting started")
    }

    /** The search screen, from the knowledge base's search icon. */
    private fun AppStart.openSearch() {
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true))[1].performClick() // the search icon
        settle(500)
    }

    private fun AppStart.nextStarted(): Intent? = Shadows.shadowOf(context as Application).nextStartedActivity

    @Test
    fun homeListsTheTopLevelAndAFolderOpens() {
        AppStart(compose).use { app ->
            app.openKnowledgeBase()
            app.waitFor("VPN setup")
            app.waitFor("Status page")
            assertTrue(compose.onAllNodes(hasText("Printer drivers")).fetchSemanticsNodes().isEmpty())
            app.tap("Getting started")
            app.waitFor("Printer drivers")
            assertTrue("GET /mobile/end-user/knowledge-base/organization/1/pages" in app.backend.requests)
        }
    }

    @Test
    fun documentsOpenAsLinkHtmlPageAndCachedFile() {
        AppStart(compose).use { app ->
            app.openKnowledgeBase()
            app.tap("Status page")
            app.settle(1500)
            assertEquals("https://status.acme.test/", app.nextStarted()?.data.toString())
            app.tap("Password policy")
            app.settle(1500)
            val page = app.nextStarted()!!
            assertEquals("text/html", page.type)
            assertTrue(File(app.context.filesDir, "ExampleCorp_3_1764600000.html").readText().contains("12 characters"))
            app.tap("VPN setup")
            app.settle(1500)
            assertEquals(Intent.ACTION_VIEW, app.nextStarted()?.action)
            assertTrue(File(app.context.cacheDir, "VPN setup.pdf").readText().startsWith("VPN setup"))
        }
    }

    @Test
    fun searchFromTheHomeFiltersByFileType() {
        AppStart(compose).use { app ->
            app.openKnowledgeBase()
            app.dump {
                openSearch()
                compose.onNode(hasSetTextAction()).performTextInput("s")
                waitFor("Password policy")
                tap("All file types")
                tap("PDF")
                tap("OK")
                waitFor("VPN setup")
                assertTrue(compose.onAllNodes(hasText("Password policy")).fetchSemanticsNodes().isEmpty())
            }
        }
    }

    /** Before a query is typed, a file type picked offers Reset, and Reset takes it away again. */
    @Test
    fun aFilterPickedBeforeAnyQueryCanBeReset() {
        AppStart(compose).use { app ->
            app.openKnowledgeBase()
            app.dump {
                openSearch()
                tap("All file types")
                tap("PDF")
                tap("OK")
                tap("Reset")
                settle(500)
                assertTrue(compose.onAllNodes(hasText("Reset")).fetchSemanticsNodes().isEmpty())
            }
        }
    }

    @Test
    fun searchFiltersByNameExtensionAndDateAndSorts() {
        AppStart(compose).use { app ->
            app.openKnowledgeBase()
            val repository = app.graph.knowledgeBaseRepository.get()
            val items = runBlocking { KnowledgeBaseListUseCase(repository, "Updated").loadPageList(null).getOrThrow() }
            val search = KnowledgeBaseStateHolder(
                GetKnowledgeBaseDocumentUrlUseCase(repository),
                GetKnowledgeBaseNinjaDocInfoUseCase(app.context, repository),
                GetFileUseCase(app.context, app.graph.fileRepository.get()),
                Dispatchers.IO,
                SavedStateHandle(mapOf("KNOWLEDGE_BASE_LIST_ARG" to Gson().toJson(items))),
                "Search",
                app.graph.snackbarManager.get(),
            )
            fun results(): List<String> {
                app.settle(300)
                return (search.screenState.value as Results).filteredList.map { it.name }
            }
            search.search("s")
            assertEquals(listOf("Getting started", "VPN setup", "Password policy", "Status page"), results())
            search.updateSortType(KnowledgeBaseSortType.NAME)
            assertEquals(listOf("Getting started", "Password policy", "Status page", "VPN setup"), results())
            search.updateExtensionTypeList(listOf("PDF"))
            assertEquals(listOf("VPN setup"), results())
            search.updateModifiedType(KnowledgeBaseModifiedType.THIS_YEAR)
            assertEquals(emptyList<String>(), results()) // the stand-in's documents date from 2025
        }
    }

    @Test
    fun sortKeepsFoldersFirstAndAnEmptyFolderShowsNothing() {
        AppStart(compose).use { app ->
            app.launch()
            app.signIn("alice@acme.test", "Secret-123")
            app.waitFor("Hello, Alice")
            val list = KnowledgeBaseListUseCase(app.graph.knowledgeBaseRepository.get(), "Updated")
            val items = runBlocking { list.loadPageList(null).getOrThrow() }
            assertEquals(
                listOf("Getting started", "Status page", "Password policy", "VPN setup"),
                getKnowledgeBaseSortedList(KnowledgeBaseSortType.DATE_MODIFIED, items).map { it.name },
            )
            assertEquals(emptyList<Any>(), runBlocking { list.loadPageList(4).getOrThrow() })
            app.backend.stop()
            assertTrue(runBlocking { list.loadPageList(null).isFailure })
        }
    }
}

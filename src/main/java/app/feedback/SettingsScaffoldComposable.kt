/*
 * Holds the full argument list of EmailUtils.settingsScaffold and makes that call whenever Compose
 * invokes this, passing the stored values in declaration order. Nullable slots are passed on as
 * null unchanged. Two changed masks are stored, and only the first gets its lowest bit set before
 * both go through updateChangedFlags. The changed argument given to invoke plays no part.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.executor2.EmailUtils
import app.layout.ComposableContent
import app.navhost.NavHostReference
import app.navigation3.NavigationAction
import app.viewmodel.CcActionFunction

/**
 * Some slots take function objects from this package: onBackSlot is a LocalizedTextMapper and
 * fabSlot a NavigateToPageLambda, and both reach settingsScaffold as stored.
 */
internal class SettingsScaffoldComposable(
    private val scaffoldState: TransitionHolder?,
    private val isLoading: Boolean,
    private val topBarState: NavHostReference?,
    private val headerSlot: CcActionFunction,
    private val bodySlot: CcActionFunction,
    private val footerSlot: CcActionFunction,
    private val sidebarSlot: CcActionFunction?,
    private val snackbarSlot: CcActionFunction?,
    private val dialogSlot: CcActionFunction?,
    private val sheetSlot: CcActionFunction?,
    private val onBackSlot: LocalizedTextMapper?,
    private val fabSlot: NavigateToPageLambda?,
    private val overlaySlot: CcActionFunction?,
    private val underlaySlot: CcActionFunction?,
    private val isRefreshing: Boolean,
    private val content: NavigationAction,
    private val actionSlot: CcActionFunction?,
    private val screenModel: SpacingValues?,
    private val viewModel: ComposableContent,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The lowest bit is forced only on the first mask; the second one is updated as it was
        // stored.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        val updatedFlags2 = updateChangedFlags(changedFlags2)

        EmailUtils.settingsScaffold(
            scaffoldState,
            isLoading,
            topBarState,
            headerSlot,
            bodySlot,
            footerSlot,
            sidebarSlot,
            snackbarSlot,
            dialogSlot,
            sheetSlot,
            onBackSlot,
            fabSlot,
            overlaySlot,
            underlaySlot,
            isRefreshing,
            content,
            actionSlot,
            screenModel,
            viewModel,
            composer,
            updatedFlags,
            updatedFlags2,
        )
    }


}

/*
 * Re-invokes one of nine functions from stored arguments, chosen by caseIndex, so the Compose
 * runtime can call it again with a new composer. The seven argument slots are typed Any? and are
 * cast back to the target's parameter types inside invoke. An instance built with arguments for
 * one target therefore fails with a cast error if its caseIndex names another. The changed value
 * given to invoke is never used; each branch recomputes flags from the stored flags.
 */
package app.environment2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.helpers.EnvironmentContent
import app.device.dashboard.FunctionReferenceAdapter
import app.common.util.DividerHelper
import app.executor2.EmailUtils
import app.layout2.ComposableContent
import app.support3.ScreenHost
import app.ui.compose4.NavRouteUtils
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import knowledgebase.KnowledgeBaseContent
import knowledgebase.KnowledgeBaseViewModel

// Restart lambda shared by several composables; caseIndex picks the composable to re-invoke.
class ContentLambda(
    val receiver: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val flags: Int,
    val caseIndex: Int
) : Function2<Composer, Int, Unit> {

    // The third and fourth arguments are stored swapped, as the screens expect them.
    constructor(
        receiver: kotlin.jvm.internal.a_2,
        second: kotlin.jvm.internal.Lambda<*>,
        fourth: String,
        third: String,
        fifth: app.mfa.MfaConfiguration,
        sixth: String,
        seventh: app.mfa2.SwitchMfaViewModel,
        flags: Int,
        caseIndex: Int
    ) : this(receiver, second, third, fourth, fifth, sixth, seventh, flags, caseIndex)

    /**
     * Each branch passes the composer and updateChangedFlags(flags or 1), so stored flags of 6
     * become 7 before updateChangedFlags adjusts them.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // Values 0 through 7 pick a named function; 8, negative values and any other number fall
        // to the else branch.
        when (this.caseIndex) {
            0 -> {
                val updatedFlags = updateChangedFlags(this.flags or 1)
                val sixthFunction = sixth as FunctionReferenceAdapter
                val seventhHelper = seventh as app.filedownload.ActionDispatcher
                val fifthFunction = fifth as FunctionReferenceAdapter
                // receiver is the only slot cast to a nullable type, so only it may hold null
                // here; a null in second through seventh fails its non-null cast.
                EnvironmentContent(
                    receiver as Boolean?,
                    second as List<app.environment.Environment>,
                    third as app.environment.Environment,
                    fourth as String,
                    fifthFunction,
                    sixthFunction,
                    seventhHelper,
                    composer,
                    updatedFlags
                )
            }
            // Branches 1, 2 and 4–7 pass fourth before third; because the secondary constructor
            // stores its third parameter in fourth, these calls get the two strings in the order
            // that constructor received them.
            1 -> EmailUtils.MfaScreen(
                receiver as app.navhost.FunctionReference,
                second as app.navigation3.NavigationAction,
                fourth as String,
                third as String,
                fifth as app.mfa.MfaConfiguration,
                sixth as String,
                seventh as app.account.UpdateEmailViewModel,
                composer,
                updateChangedFlags(this.flags or 1)
            )
            // Same slots and casts as branch 1; only the called function differs.
            2 -> NavRouteUtils.MfaSetupScreen(
                receiver as app.navhost.FunctionReference,
                second as app.navigation3.NavigationAction,
                fourth as String,
                third as String,
                fifth as app.mfa.MfaConfiguration,
                sixth as String,
                seventh as app.account.UpdateEmailViewModel,
                composer,
                updateChangedFlags(this.flags or 1)
            )
            // Unlike branches 1, 2 and 4–7, third comes before fourth here, and fourth must be a
            // KnowledgeBaseSortType rather than a String.
            3 -> KnowledgeBaseContent.KnowledgeBaseScreen(
                receiver as Function0<*>,
                second as Function1<*, *>,
                third as Function1<*, *>,
                fourth as KnowledgeBaseSortType,
                fifth as Function1<*, *>,
                sixth as KnowledgeBaseViewModel,
                seventh as ComposableContent,
                composer,
                updateChangedFlags(this.flags or 1)
            )
            // Branches 4 and 5 need an UpdateNameViewModel in seventh; the other slots are cast as
            // in branch 1.
            4 -> ScreenHost.UpdateNameContent(
                receiver as app.navhost.FunctionReference,
                second as app.navigation3.NavigationAction,
                fourth as String,
                third as String,
                fifth as app.mfa.MfaConfiguration,
                sixth as String,
                seventh as updatename.UpdateNameViewModel,
                composer,
                updateChangedFlags(this.flags or 1)
            )
            5 -> EmailUtils.UpdateNameScreen(
                receiver as app.navhost.FunctionReference,
                second as app.navigation3.NavigationAction,
                fourth as String,
                third as String,
                fifth as app.mfa.MfaConfiguration,
                sixth as String,
                seventh as updatename.UpdateNameViewModel,
                composer,
                updateChangedFlags(this.flags or 1)
            )
            // Branches 6 and 7 need an UpdatePhoneViewModel in seventh.
            6 -> DividerHelper.MfaScreen(
                receiver as app.navhost.FunctionReference,
                second as app.navigation3.NavigationAction,
                fourth as String,
                third as String,
                fifth as app.mfa.MfaConfiguration,
                sixth as String,
                seventh as app.phoneupdate.UpdatePhoneViewModel,
                composer,
                updateChangedFlags(this.flags or 1)
            )
            7 -> app.auth.util.ComposeUtils.MfaScreen(
                receiver as app.navhost.FunctionReference,
                second as app.navigation3.NavigationAction,
                fourth as String,
                third as String,
                fifth as app.mfa.MfaConfiguration,
                sixth as String,
                seventh as app.phoneupdate.UpdatePhoneViewModel,
                composer,
                updateChangedFlags(this.flags or 1)
            )
            else -> androidx.compose.animation.a_2.a(
                receiver as x.v0_2,
                second as Function1<*, *>,
                third as i0.r_2,
                fourth as animation.A_2,
                fifth as animation.B_2,
                sixth as Function2<*, *, *>,
                seventh as e0.a_2,
                composer,
                updateChangedFlags(this.flags or 1)
            )
        }
    }
}

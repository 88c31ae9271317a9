/*
 * Stores three untyped values and a type, and on invoke casts the values to whatever the chosen
 * branch needs. The caller must therefore supply the matching kinds in matching slots. Types 0 and
 * 3 render one lazy row per index and skip when the composer allows. Types 1, 2, 4 and 5 read a
 * back stack entry or controller. Any other type falls through to the device screen, and items,
 * indices and fn change meaning in each branch.
 */
package devicelist.ui

import android.net.Uri
import animation.NavScope
import app.compose.helpers.DialogContainerWithSize
import app.compose.helpers.CyvoNiaScreen
import app.compose.lambda.AttachmentActionLambda
import app.compose.lambda.EntryContentLambda
import app.device2.DeviceItem
import app.navhost.FunctionReferenceAdapter
import app.navhost.NavigationCallback
import app.navigation.NavigationLambda
import app.streaming.StreamingViewModel
import app.support2.ErrorStateContent
import app.ui.compose2.LazyItemScope
import attachments.AttachmentData
import backnav.PopBackStackLambda
import com.solvira.remote_portal.navigation.CyvoNiaNavHostCyvoNiaNavHostInvokeInlinedGetEncodedNullableNavArgClosure1x3x1
import composables.ComposableLambdaFactory
import deeplink.DeepLinkHost
import devicescreen.DeviceListActions
import devicescreen.DeviceScreenState
import device.DeviceType
import dimens.AppDimensions
import divider.DividerHelper
import layout.ContentPadding
import modifier.ModifierCompanion
import navhost.AnimatedNavContent
import navigation.NavBackStackEntry
import navigation.NavController
import org.json.JSONObject
import cyvonia.CyvoNiaHandler
import runtime.ComposeState
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableStateHolder
import app.navigation3.NavArgUtils
import session.SessionLauncher
import sessionnav.NavigateBackLambda
import statehost.TransitionState
import app.ticket.model.TicketNote
import utils.BooleanUtils

/**
 * Composable content whose meaning depends on [type]: list rows (0, 3)
 * or navigation destinations (the other values).
 */
internal class NavGraphLambda(
    private val items:Any?,
    private val indices:Any?,
    private val fn:Any?,
    private val type:Int
) : Function4<Any?, Any?, Composer, Int, Unit> {

    /**
     * Routes the named arguments into their slots and fixes type 0, giving the device row renderer
     * used by the list.
     */
    constructor(items: List<DeviceItem>, fn: DeviceListActions, indices: List<DeviceItem>) : this(items, indices, fn, 0)

    override fun invoke(first: Any?, second: Any?, composer: Composer, flags1: Int) {
        when (type) {
            0 -> {
                val scope = first as LazyItemScope
                val index = (second as Number).toInt()
                var flags = flags1
                // When the caller leaves bits 6 unset, the composer's own comparison fills them: 4
                // if the scope changed, otherwise 2. Bits 0x30 are filled the same way from the
                // index, with 32 or 16.
                if ((flags1 and 6) == 0) {
                    flags = (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or flags1
                }
                if ((flags1 and 0x30) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                // Skipping needs the masked flags to equal exactly 146. With flags1 = 0x80 and an
                // unchanged scope and index, flags become 0x92 = 146 and the row is skipped. A
                // changed index gives 0xA2, which masks to 130, so the row is drawn.
                if ((flags and 0x93) == 146 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val device = (items as List<*>)[index] as DeviceItem
                    ErrorStateContent.deviceRow(androidx.compose.foundation.layout.c_2.c(ModifierCompanion, 1f), device, fn as DeviceListActions, composer, 6, 0)
                    // A divider follows each row except the one at the last index of indices. With
                    // three devices, rows 0 and 1 get a divider and row 2 does not.
                    if ((indices as List<*>).lastIndex != index) {
                        DividerHelper.draw(spacing = AppDimensions.current(composer).itemSpacing, composer, 0)
                    }
                }
            }
            1 -> {
                val entry = second as NavBackStackEntry
                val composerImpl = composer as ComposerImpl
                composerImpl.U(1473779608)
                val bundle = entry.arguments
                // Invocation data is decoded to a JSONObject only when the argument string is
                // present; otherwise it stays null.
                val encoded = bundle?.getString("REMOTE_PORTAL_INVOCATION_DATA_ARG")
                val decoded: Any? = if (encoded != null) {
                    NavArgUtils.decodeNavArg(
                        encoded,
                        CyvoNiaNavHostCyvoNiaNavHostInvokeInlinedGetEncodedNullableNavArgClosure1x3x1().type,
                        composerImpl,
                        false
                    )
                } else {
                    composerImpl.q(false)
                    null
                }
                val invocationData = decoded as JSONObject?
                val bundle1 = entry.arguments
                // getBoolean falls back to false when the key is absent from the arguments.
                val externalSession = BooleanUtils.isTrue(bundle1?.getBoolean("REMOTE_PORTAL_EXTERNAL_SESSION_ARG", false))
                val navController = indices as NavController
                // Wraps NavController.popBackStack as a callable that the screen invokes to go
                // back.
                val popBackStack = FunctionReferenceAdapter(0, navController, NavController::class.java, "popBackStack", "popBackStack()Z", 8, 3)
                val navigate = NavigationLambda(navController, 0)
                val handler = fn as CyvoNiaHandler
                // In this branch items holds the content padding, indices the NavController and fn
                // the handler.
                CyvoNiaScreen(items as ContentPadding, invocationData, externalSession, popBackStack, navigate, handler, composerImpl, 262208)
            }
            // Here fn is the NavController, and both items and indices are cast to
            // StreamingViewModel. The back and navigate callbacks are built from the controller.
            2 -> {
                val navController = fn as NavController
                val onBack = PopBackStackLambda(navController, 0)
                val navigate = NavigationLambda(navController, 1)
                val viewModel = indices as StreamingViewModel
                com.google.common.util.concurrent.c_2.s(items as StreamingViewModel, onBack, navigate, viewModel, null, composer, 0)
            }
            // Renders one attachment row, using the same change-flag and skip rules as type 0.
            3 -> {
                val scope = first as LazyItemScope
                val index = (second as Number).toInt()
                var flags = flags1
                if ((flags1 and 6) == 0) {
                    flags = (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or flags1
                }
                if ((flags1 and 0x30) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                if ((flags and 0x93) == 146 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val attachment = (items as List<*>)[index] as AttachmentData
                    // The container is visible for every index except 0 and is titled with the
                    // attachment's display name. Its content receives indices as a two-argument
                    // callback and fn as the TicketNote.
                    DialogContainerWithSize(
                        visible = index != 0,
                        title = attachment.displayName,
                        content = AttachmentActionLambda(
                            indices as Function2<*, *, Unit>,
                            fn as TicketNote,
                            attachment,
                            15
                        ),
                        darkTheme = false,
                        bodyMaxHeight = null,
                        composer = composer,
                        mergedFlags = 27648
                    )
                }
            }
            4 -> {
                val entry = second as NavBackStackEntry
                val bundle = entry.arguments
                val encoded = bundle?.getString("SESSION_INTENT_ARG")
                // The session intent argument is URI-decoded when present and passed as null
                // otherwise. The back action is built from the controller and the callback.
                val sessionIntent = if (encoded != null) Uri.decode(encoded) else null
                val callback = fn as NavigationCallback
                val navController = indices as NavController
                val onBack = NavigateBackLambda(18, navController, callback)
                DeepLinkHost.show(sessionIntent, items as SessionLauncher, onBack, null, composer, 0)
            }
            5 -> {
                val scope = first as NavScope
                // When the holder's value is true, the passed entry is used as is. Otherwise the
                // entry must still be in the back stack held by fn.
                var entry = second as NavBackStackEntry?
                if (!((indices as MutableStateHolder).value as Boolean)) {
                    // Look the entry up in the back stack, newest first; null when it is gone.
                    val backStack = (fn as ComposeState).value as List<*>
                    val iterator = backStack.listIterator(backStack.size)
                    var found: Any? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous()
                        if (entry == candidate as NavBackStackEntry?) {
                            found = candidate
                            break
                        }
                    }
                    entry = found as NavBackStackEntry?
                }
                // Nothing is drawn once no entry remains, so a destination that has left the back
                // stack renders empty. Otherwise the entry content is provided together with the
                // TransitionState from items.
                if (entry != null) {
                    val content = ComposableLambdaFactory.create(-1263531443, composer, EntryContentLambda(28, entry, scope))
                    AnimatedNavContent.provide(entry, items as TransitionState, content, composer, 384)
                }
            }
            else -> {
                // Any other type shows the device screen, with items as its state, indices as the
                // StreamingViewModel and fn as the device type.
                ErrorStateContent.deviceScreen(items as DeviceScreenState, indices as StreamingViewModel, fn as DeviceType, null, null, null, composer, 0)
            }
        }
    }
}

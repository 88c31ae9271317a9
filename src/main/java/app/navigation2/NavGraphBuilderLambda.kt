/*
 * Builds navigation graphs or launches an activity for a new file URI, choosing by the kind
 * constructor value: kind 1 handles a Boolean, kind 6 fills the dashboard graph, and any other
 * kind registers the root destinations on a NavGraphBuilder. The six constructor slots are untyped
 * and each branch casts them to what it needs, so the same field holds different things per kind.
 * The root branch creates a kind 6 instance itself and runs it inside the dashboard_graph builder,
 * so dashboard destinations are added only when the root branch reaches that point. Every branch
 * returns Unit.
 */
package app.navigation2

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues as ComposableContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.core.content.FileProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController as AppNavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.compose.helpers.navigateToLoginFromCyvoNia
import app.device.dashboard.StoreLauncher
import app.navhost.MdmDeviceDetailsContent
import app.navhost.MdmLocationPermissionContent
import app.navigation.NavArgumentLambda
import app.navigation.back.NavControllerAction
import app.navigation.graphs.TicketRouteContent
import app.navigation3.NavigationAction
import app.navigation3.NavArgumentConfigurer
import app.streaming.StreamingViewModel
import app.ui.compose2.MdmEnrollmentCompletedContent
import app.compose.lambda.EnvironmentDialogContent
import com.solvira.knowledge_base.navigation.knowledgeBaseNavHost
import com.solvira.ticketing.ticket.navigation.ticketNavHost
import device.DeviceType
import device.isMobile
import devicelist.ui.MdmDashboardContent
import devicelist.ui.MdmRemoteSessionContent
import devicelist.ui.RemotePortalSupportContent
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The receiver of invoke is a Boolean for kind 1 and a NavGraphBuilder otherwise; a receiver of
 * the wrong type fails the first cast with ClassCastException.
 */
internal class NavGraphBuilderLambda(
    context: Any?,
    callback: Any?,
    viewModel: Any?,
    navigator: Any?,
    params: Any?,
    kind: Int,
) : (Any?) -> Any? {

    /**
     * Field names follow the kind 1 constructor; in other kinds the slots carry other types, for
     * example context holds a DeviceType in kind 6 and a NavHostController in the root branch.
     */
    private val context = context
    private val callback = callback
    private val viewModel = viewModel
    private val navigator = navigator
    private val params = params
    private val kind = kind
    /**
     * Typed entry point for kind 1: the context that owns the file directory, a fallback for when
     * no launch succeeds, an action for the false case, the launcher and the state that receives
     * the new URI.
     */
    constructor(
        context: Context,
        callback: () -> Unit,
        viewModel: () -> Unit,
        navigator: ActivityResultLauncher<Uri>,
        params: MutableState<Uri?>,
    ) : this(context, callback, viewModel, navigator, params, 1)

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            1 -> {
                // True creates a fresh file and launches with its URI; false skips file creation
                // and only runs the viewModel action.
                if (receiver as Boolean) {
                    val context = context as Context
                    val now = Date()
                    // Formats in the default locale and time zone to the minute, so two captures
                    // in the same minute share a prefix; createTempFile still keeps names unique
                    // by adding a generated part before .jpg.
                    val formatter = SimpleDateFormat("yyyyMMdd_HHmm")
                    val formatted = formatter.format(now)
                    val fileName = "SampleApp_" + formatted + "_"
                    val imageFile = File.createTempFile(fileName, ".jpg", context.filesDir)
                    // The authority is the package name plus .fileprovider; getUriForFile accepts
                    // the file only if a FileProvider registered under that authority covers
                    // filesDir.
                    val authority = context.packageName + ".fileprovider"
                    val fileUri = FileProvider.getUriForFile(context, authority, imageFile)
                    val fallback = callback as () -> Unit
                    if (fileUri != null) {
                        val launcher = navigator as ActivityResultLauncher<Uri>
                        // The URI is written to the state before launching and stays there even if
                        // launch throws and the fallback runs.
                        val target = params as MutableState<Uri?>
                        target.value = fileUri
                        try {
                            launcher.launch(fileUri)
                        } catch (exception: Exception) {
                            // Launch failures are logged under SELECT_FILE_SECTION and then handed
                            // to the fallback instead of being rethrown.
                            Log.e("SELECT_FILE_SECTION", exception.message.toString())
                            fallback.invoke()
                        }
                    } else {
                        fallback.invoke()
                    }
                } else {
                    val primary = viewModel as () -> Unit
                    primary.invoke()
                }
                return Unit
            }
            // Fills dashboard_graph. Slots as passed by the root branch: context is the
            // DeviceType, callback the NavHostController, viewModel the padding values, navigator
            // the StoreLauncher and params the NavigationAction.
            6 -> {
                val navGraphBuilder = receiver as NavGraphBuilder
                val deviceType = context as DeviceType
                // Any device type whose isMobile is false takes the tablet branch.
                val isTablet = !deviceType.isMobile
                val navigationAction = params as NavigationAction
                val storeLauncher = navigator as StoreLauncher
                val composableContent = viewModel as ComposableContent
                val navHostController = callback as AppNavHostController
                // Both branches register dashboard_screen with the same TicketRouteContent
                // arguments; only the wrapper key differs.
                if (isTablet) {
                    val composable = TicketRouteContent(
                        storeLauncher,
                        navigationAction,
                        composableContent,
                        navHostController,
                        0,
                    )
                    val wrapper = ComposableLambdaWrapper(-523995889, composable, true)
                    navGraphBuilder.composable("dashboard_screen", content = wrapper)
                } else {
                    // Phones show the same dashboard (NavGraphLambda kind 6 casts these arguments to other types).
                    val composable = TicketRouteContent(storeLauncher, navigationAction, composableContent, navHostController, 0)
                    val wrapper = ComposableLambdaWrapper(1771658456, composable, true)
                    navGraphBuilder.composable("dashboard_screen", content = wrapper)
                }
                // The settings, ticket and knowledge-base graphs are reached from the dashboard on phones as on
                // tablets.
                addSettingsGraph(navGraphBuilder, navHostController, composableContent, deviceType)
                // All of these land in dashboard_graph, because this builder is the one the root
                // branch's navigation call passes in.
                StringResources.addDestinations(navGraphBuilder, navHostController, DashboardCallback(navHostController))
                navGraphBuilder.ticketNavHost(navHostController, composableContent, deviceType)
                navGraphBuilder.knowledgeBaseNavHost(navHostController, composableContent)
                return Unit
            }
            else -> {
                val navGraphBuilder = receiver as NavGraphBuilder
                val navHostController = context as AppNavHostController
                val composableContent = callback as ComposableContent
                val navigatorProvider = navGraphBuilder.provider
                // NavGraphBuilder takes the start destination before the route, so
                // mdm_enrollment_graph opens on mdm_enrollment_splash; the nested builder shares
                // the parent's navigator provider.
                val mdmEnrollmentBuilder = NavGraphBuilder(
                    navigatorProvider,
                    "mdm_enrollment_splash",
                    "mdm_enrollment_graph"
                )
                val c1c = MdmScreenLambda(navHostController, 2)
                val c1w = ComposableLambdaWrapper(-790066604, c1c, true)
                mdmEnrollmentBuilder.composable("mdm_enrollment_splash", content = c1w)
                val c2c = MdmLocationPermissionContent(composableContent, navHostController)
                val c2w = ComposableLambdaWrapper(682305917, c2c, true)
                mdmEnrollmentBuilder.composable("mdm_enrollment_location_permission", content = c2w)
                val completedLambda = MdmEnrollmentCompletedContent(composableContent)
                val completedWrapper = ComposableLambdaWrapper(1832138204, completedLambda, true)
                mdmEnrollmentBuilder.composable("mdm_enrollment_completed", content = completedWrapper)
                // A nested graph only takes effect once built and added to the parent; without
                // this addDestination the enrollment routes cannot be reached.
                val mdmEnrollmentGraph = mdmEnrollmentBuilder.build()
                navGraphBuilder.addDestination(mdmEnrollmentGraph)
                val c3c = NavControllerContent(navHostController, 18)
                val c3w = ComposableLambdaWrapper(774513096, c3c, true)
                navGraphBuilder.composable("splash", content = c3w)
                // More top-level destinations come from NavArgumentLambda.addDestinations, added
                // to the root builder after splash and before the login graph.
                NavArgumentLambda.addDestinations(navGraphBuilder, navHostController)
                // Four actions on the same controller, kinds 20 to 23, go to LoginContent, which
                // adds the login graph's destinations inside the navigation block.
                val firstLoginAction = NavigationAction(navHostController, 20)
                val secondLoginAction = NavigationAction(navHostController, 21)
                val thirdLoginAction = NavigationAction(navHostController, 22)
                val fourthLoginAction = NavigationAction(navHostController, 23)
                // Query-style placeholders let a caller navigate to
                // login_graph?LOGIN_EMAIL_ARG=x&LOGIN_SHOW_MDM_DASHBOARD_ACTION_BUTTON_ARG=true;
                // each navArgument entry takes its setup from NavArgumentLambda.
                val emailArgument = navArgument("LOGIN_EMAIL_ARG", NavArgumentLambda.nullableArgument)
                val actionButtonArgument = navArgument("LOGIN_SHOW_MDM_DASHBOARD_ACTION_BUTTON_ARG", NavArgumentLambda.boolArgument)
                val navArgs2 = listOf(emailArgument, actionButtonArgument)
                val loginContent = LoginContent(firstLoginAction, secondLoginAction, thirdLoginAction, fourthLoginAction, composableContent, navHostController, 4)
                navGraphBuilder.navigation("login_screen", "login_graph?LOGIN_EMAIL_ARG={LOGIN_EMAIL_ARG}&LOGIN_SHOW_MDM_DASHBOARD_ACTION_BUTTON_ARG={LOGIN_SHOW_MDM_DASHBOARD_ACTION_BUTTON_ARG}", navArgs2) { loginContent.invoke(this) }
                // StoreLauncher kind 8 is built from the Context held in params and handed on to
                // the dashboard graph.
                val storeLauncher = StoreLauncher(params as Context, 8)
                val navigationAction = NavigationAction(navHostController, 24)
                val deviceType = viewModel as DeviceType
                // The nested instance takes kind 6, and its slots are filled in a different order
                // so that its branch can cast each one.
                val nestedLambda = NavGraphBuilderLambda(deviceType, navHostController, composableContent, storeLauncher, navigationAction, 6)
                navGraphBuilder.navigation("dashboard_screen", "dashboard_graph") { nestedLambda.invoke(this) }
                // Of all the screens here, only the remote portal support screen receives the
                // StreamingViewModel.
                val navigatorProvider3 = navigator as StreamingViewModel
                val baseBuilder = NavGraphBuilder(
                    navigatorProvider,
                    "remote_portal_support",
                    "remote_portal_graph"
                )
                val invocationDataArgument = navArgument("REMOTE_PORTAL_INVOCATION_DATA_ARG", NavArgumentLambda.nullableArgument)
                val externalSessionArgument = navArgument("REMOTE_PORTAL_EXTERNAL_SESSION_ARG", NavArgumentLambda.boolArgument)
                val list = listOf(invocationDataArgument, externalSessionArgument)
                val c4c = RemotePortalSupportContent(composableContent, navHostController, navigatorProvider3)
                val c4w = ComposableLambdaWrapper(2009217176, c4c, true)
                baseBuilder.composable("remote_portal_support?REMOTE_PORTAL_INVOCATION_DATA_ARG={REMOTE_PORTAL_INVOCATION_DATA_ARG}&REMOTE_PORTAL_EXTERNAL_SESSION_ARG={REMOTE_PORTAL_EXTERNAL_SESSION_ARG}", list, content = c4w)
                val c5c = EnvironmentDialogContent(navHostController)
                // The environment dialog lives in the same remote portal graph and receives its
                // back-stack entry, the current composer and 0 change flags.
                baseBuilder.dialog("remote_portal_environment") { entry -> c5c.invoke(entry, currentComposer, 0) }
                val cyvoNiaGraph = baseBuilder.build()
                navGraphBuilder.addDestination(cyvoNiaGraph)
                // context is cast again, so navController is the same controller as
                // navHostController; the bound function reference and NavControllerAction kind 12
                // go to the session screen.
                val navController = context as AppNavHostController
                val funcAdapter = navController::navigateToLoginFromCyvoNia
                val navAction = NavControllerAction(navController, 12)
                val subgraph = NavGraphBuilder(
                    navigatorProvider,
                    "mdm_remote_portal_session",
                    "mdm_remote_portal_graph"
                )
                val deepLinkUri = "in-app://assist/" + "mdm_remote_portal_session" + "/" + "{SESSION_INTENT_ARG}"
                val deepLinks = listOf(NavDeepLink(deepLinkUri))
                // Unlike the other arguments here, this one takes its setup from
                // NavArgumentConfigurer.
                val namedNavArg = navArgument("SESSION_INTENT_ARG", NavArgumentConfigurer.NAV_ARGUMENT_0)
                val navArgs2_inner = listOf(namedNavArg)
                val c6c = MdmRemoteSessionContent(funcAdapter, navHostController, navAction)
                val c6w = ComposableLambdaWrapper(1492744825, c6c, true)
                subgraph.composable("mdm_remote_portal_session/{SESSION_INTENT_ARG}", navArgs2_inner, deepLinks, content = c6w)
                val cyvoNiaSessionGraph = subgraph.build()
                navGraphBuilder.addDestination(cyvoNiaSessionGraph)
                val navAction2 = NavigationAction(navHostController, 18)
                // Action kind 19 is shared by the MDM dashboard and its device details screen.
                val navAction3 = NavigationAction(navHostController, 19)
                val baseBuilder2 = NavGraphBuilder(
                    navigatorProvider,
                    "mdm_dashboard_screen",
                    "mdm_dashboard_graph"
                )
                val c7c = MdmDashboardContent(navAction2, navAction3, navHostController)
                val c7w = ComposableLambdaWrapper(-1187987929, c7c, true)
                baseBuilder2.composable("mdm_dashboard_screen", content = c7w)
                // The device item travels as the MDM_DEVICE_ITEM_ARG query value of the details
                // route.
                val namedNavArg2 = navArgument("MDM_DEVICE_ITEM_ARG", NavArgumentLambda.nullableArgument)
                val navArgs2_2 = listOf(namedNavArg2)
                val c8c = MdmDeviceDetailsContent(navHostController, navAction3)
                val c8w = ComposableLambdaWrapper(9773456, c8c, true)
                baseBuilder2.composable("mdm_dashboard_device_details_screen?MDM_DEVICE_ITEM_ARG={MDM_DEVICE_ITEM_ARG}", navArgs2_2, content = c8w)
                // MdmScreenLambda kinds 0 and 1 serve the location details and manage screens;
                // kind 2 is the enrollment splash above.
                val c9c = MdmScreenLambda(navHostController, 0)
                val c9w = ComposableLambdaWrapper(-1027236945, c9c, true)
                baseBuilder2.composable("mdm_dashboard_location_details_screen", content = c9w)
                val c10c = MdmScreenLambda(navHostController, 1)
                val c10w = ComposableLambdaWrapper(-2064247346, c10c, true)
                baseBuilder2.composable("mdm_dashboard_location_manage_screen", content = c10w)
                val mdmDashboardGraph = baseBuilder2.build()
                navGraphBuilder.addDestination(mdmDashboardGraph)
                return Unit
            }
        }
    }

    /** The route content of a lambda in compiled form: (scope, entry, composer, change flags). */
    private fun ComposableLambdaWrapper(
        key: Int,
        content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, *>,
        tracked: Boolean,
    ): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> content.invoke(this, entry, currentComposer, 0) }
}

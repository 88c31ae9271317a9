package app.navigation2

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.content.FileProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import app.compose.helpers.maxFloat
import app.compose.helpers.minFloat
import app.compose.helpers.navigateToLoginFromCyvoNia
import app.navigation.NavArgumentLambda
import app.navigation3.NavigationAction
import app.navigation4.NavArgumentConfigurer
import com.solvira.commons.camera.ComposeFileProvider
import com.solvira.knowledge_base.navigation.knowledgeBaseNavHost
import com.solvira.ticketing.ticket.navigation.ticketNavHost
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref

internal class NavGraphBuilderLambda(
    context: Any?,
    callback: Any?,
    viewModel: Any?,
    navigator: Any?,
    params: Any?,
    kind: Int,
) : (Any?) -> Any? {

    private val context = context
    private val callback = callback
    private val viewModel = viewModel
    private val navigator = navigator
    private val params = params
    private val kind = kind
    constructor(
        viewModel: CacheSlot,
        context: NavigationState,
        callback: CacheResult,
        navigator: MultiLambda,
        params: NavParams,
    ) : this(context, callback, viewModel, navigator, params, 2)
    constructor(
        context: Context,
        callback: () -> Unit,
        viewModel: () -> Unit,
        navigator: UriLauncher,
        params: MutableStateHolder,
    ) : this(context, callback, viewModel, navigator, params, 1)

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val drawScope = receiver as CanvasScope
                drawScope.drawContent()
                val alpha = (context as RememberedHolder).alpha.floatValue()
                if (alpha != 0.0f) {
                    val cacheSlot = viewModel as CacheSlot
                    val start = (cacheSlot.range shr 32).toInt()
                    val cacheKey = callback as CacheKey
                    val time = cacheKey.map(start)
                    val colorLookup = navigator as ColorLookup
                    val layoutInfo = colorLookup.current()
                    val bounds = if (layoutInfo != null) layoutInfo.result.boundsAt(time) else Bounds(
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f
                    )
                    val thickness = drawScope.toPx(IndicatorDefaults.thickness)
                    val f = thickness / 2
                    val x = maxFloat(
                        minFloat(
                            bounds.left + f,
                            SizeUtils.width(drawScope.drawContext.size()) - f
                        ), f
                    )
                    val offset = Offsets.of(x, bounds.top)
                    val offset2 = Offsets.of(x, bounds.bottom)
                    val colorValue = params as StateValue
                    TextPainter.drawLine(drawScope, colorValue, offset, offset2, thickness, alpha, 432)
                }
                return Unit
            }
            1 -> {
                if (receiver as Boolean) {
                    ComposeFileProvider.initialIndex
                    val context = context as Context
                    val now = Date()
                    val formatter = SimpleDateFormat("yyyyMMdd_HHmm")
                    val formatted = formatter.format(now)
                    val fileName = ComposeChangeHelpers.concat("SampleApp_", formatted, "_")
                    val imageFile = File.createTempFile(fileName, ".jpg", context.filesDir)
                    val authority = context.packageName + ".fileprovider"
                    val fileUri = FileProvider.getUriForFile(context, authority, imageFile)
                    val fallback = callback as () -> Unit
                    if (fileUri != null) {
                        val launcher = navigator as UriLauncher
                        val target = params as MutableStateHolder
                        target.value = fileUri
                        try {
                            launcher.launch(fileUri)
                        } catch (exception: Exception) {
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
            2 -> {
                val target = receiver as NavTarget
                val node = (context as NavigationState).node
                target.slot = viewModel as CacheSlot
                target.result = callback as CacheResult
                target.action = navigator as MultiLambda
                target.navParams = params as NavParams
                target.primary = node?.primary
                target.secondary = node?.secondary
                target.inputController = if (node != null) {
                    ModifierHelpers.lookup(node, CompositionLocals.inputController) as InputController?
                } else {
                    null
                }
                return Unit
            }
            3 -> {
                val disposableScope = receiver as DisposableScope
                val resultState = params as MutableStateHolder
                val bridge = Listener(
                    resultState,
                    9
                )
                val contract = navigator as RegistrationContract
                val registration = (callback as ObserverFactory).register(
                    viewModel as String,
                    contract,
                    bridge
                )
                val holder = context as Holder
                holder.registration = registration
                return EffectResult(holder, 8)
            }
            4 -> {
                val disposableScope = receiver as DisposableScope
                val window = context as FloatingWindow
                val layoutParams = window.layoutParams
                window.windowManager.addView(window, layoutParams)
                window.update(
                    callback as () -> Unit,
                    viewModel as WindowPosition,
                    navigator as String,
                    params as LayoutDirectionHolder
                )
                return EffectResult(window, 12)
            }
            5 -> {
                val navBackStackEntry = receiver as NavBackStackEntry
                val booleanRef = context as Ref.BooleanRef
                booleanRef.element = true
                val list = callback as ArrayList<NavBackStackEntry>
                val entryIndex = list.indexOf(navBackStackEntry)
                val subList = if (entryIndex != -1) {
                    val fromIndex = viewModel as Ref.IntRef
                    val start = fromIndex.element
                    val end = entryIndex + 1
                    val sliced = list.subList(start, end)
                    fromIndex.element = end
                    sliced
                } else {
                    emptyList()
                }
                val destination = navBackStackEntry.destination
                val navController = navigator as NavController
                navController.addEntryToBackStack(destination, params as Bundle?, navBackStackEntry, subList)
                return Unit
            }
            6 -> {
                val navGraphBuilder = receiver as NavGraphBuilder
                val deviceType = context as DeviceType
                val isTablet = DeviceTypeUtils.isTablet(deviceType)
                val navigationAction = params as NavigationAction
                val storeLauncher = navigator as StoreLauncher
                if (isTablet) {
                    val composableContent = viewModel as ComposableContent
                    val navHostController = callback as AppNavHostController
                    val composable = DashboardContent(
                        storeLauncher,
                        navigationAction,
                        composableContent,
                        navHostController,
                        0,
                    )
                    val wrapper = ComposableLambdaWrapper(-523995889, composable, true)
                    SettingsScreenHost.composable(
                        navGraphBuilder,
                        "dashboard_screen",
                        null,
                        null,
                        wrapper,
                        254
                    )
                    addSettingsGraph(navGraphBuilder, navHostController, composableContent, deviceType)
                    StringResources.addDestinations(navGraphBuilder, navHostController, DashboardCallback(navHostController))
                    ticketNavHost(navGraphBuilder, navHostController, composableContent, deviceType)
                    knowledgeBaseNavHost(navGraphBuilder, navHostController, composableContent)
                } else {
                    val composable = NavGraphLambda(storeLauncher, navigationAction, deviceType, 6)
                    val wrapper = ComposableLambdaWrapper(1771658456, composable, true)
                    SettingsScreenHost.composable(
                        navGraphBuilder,
                        "dashboard_screen",
                        null,
                        null,
                        wrapper,
                        254
                    )
                }
                return Unit
            }
            else -> {
                val navGraphBuilder = receiver as NavGraphBuilder
                val navHostController = context as AppNavHostController
                val composableContent = callback as ComposableContent
                val navigatorProvider = navGraphBuilder.provider
                val mdmEnrollmentBuilder = NavGraphBuilder(
                    navigatorProvider,
                    "mdm_enrollment_splash",
                    "mdm_enrollment_graph"
                )
                val c1c = MdmScreenLambda(navHostController, 2)
                val c1w = ComposableLambdaWrapper(-790066604, c1c, true)
                SettingsScreenHost.composable(
                    mdmEnrollmentBuilder,
                    "mdm_enrollment_splash",
                    null,
                    null,
                    c1w,
                    254
                )
                val c2c = NavigationActionLambda(5, composableContent, navHostController)
                val c2w = ComposableLambdaWrapper(682305917, c2c, true)
                SettingsScreenHost.composable(
                    mdmEnrollmentBuilder,
                    "mdm_enrollment_location_permission",
                    null,
                    null,
                    c2w,
                    254
                )
                val completedLambda = LambdaAdapter4(composableContent, 4)
                val completedWrapper = ComposableLambdaWrapper(1832138204, completedLambda, true)
                SettingsScreenHost.composable(
                    mdmEnrollmentBuilder,
                    "mdm_enrollment_completed",
                    null,
                    null,
                    completedWrapper,
                    254
                )
                val mdmEnrollmentGraph = mdmEnrollmentBuilder.build()
                navGraphBuilder.addDestination(mdmEnrollmentGraph)
                val c3c = NavControllerContent(navHostController, 18)
                val c3w = ComposableLambdaWrapper(774513096, c3c, true)
                SettingsScreenHost.composable(
                    navGraphBuilder,
                    "splash",
                    null,
                    null,
                    c3w,
                    254
                )
                NavArgumentLambda.addDestinations(navGraphBuilder, navHostController)
                val firstLoginAction = NavigationAction(navHostController, 20)
                val secondLoginAction = NavigationAction(navHostController, 21)
                val thirdLoginAction = NavigationAction(navHostController, 22)
                val fourthLoginAction = NavigationAction(navHostController, 23)
                val emailArgument = EmailUtils.namedArgument(
                    "LOGIN_EMAIL_ARG",
                    LoginArgs.emailArg
                )
                val actionButtonArgument = EmailUtils.namedArgument(
                    "LOGIN_SHOW_MDM_DASHBOARD_ACTION_BUTTON_ARG",
                    LoginArgs.showMdmDashboardActionButtonArg
                )
                val navArgs2 = listOf(emailArgument, actionButtonArgument)
                val loginContent = LoginContent(firstLoginAction, secondLoginAction, thirdLoginAction, fourthLoginAction, composableContent, navHostController, 4)
                SettingsScreenHost.navigation(
                    navGraphBuilder,
                    "login_screen",
                    "login_graph?LOGIN_EMAIL_ARG={LOGIN_EMAIL_ARG}&LOGIN_SHOW_MDM_DASHBOARD_ACTION_BUTTON_ARG={LOGIN_SHOW_MDM_DASHBOARD_ACTION_BUTTON_ARG}",
                    navArgs2,
                    loginContent,
                    504
                )
                val storeLauncher = StoreLauncher(params as Context, 8)
                val navigationAction = NavigationAction(navHostController, 24)
                val deviceType = viewModel as DeviceType
                val nestedLambda = NavGraphBuilderLambda(deviceType, navHostController, composableContent, storeLauncher, navigationAction, 6)
                SettingsScreenHost.navigation(
                    navGraphBuilder,
                    "dashboard_screen",
                    "dashboard_graph",
                    null,
                    nestedLambda,
                    508
                )
                val navigatorProvider3 = navigator as StreamingViewModel
                val baseBuilder = NavGraphBuilder(
                    navigatorProvider,
                    "remote_portal_support",
                    "remote_portal_graph"
                )
                val invocationDataArgument = EmailUtils.namedArgument(
                    "REMOTE_PORTAL_INVOCATION_DATA_ARG",
                    CyvoNiaArgs.nullableLongArgument
                )
                val externalSessionArgument = EmailUtils.namedArgument(
                    "REMOTE_PORTAL_EXTERNAL_SESSION_ARG",
                    CyvoNiaArgs.boolArgument
                )
                val list = listOf(invocationDataArgument, externalSessionArgument)
                val c4c = NavGraphLambda(composableContent, navHostController, navigatorProvider3, 1)
                val c4w = ComposableLambdaWrapper(2009217176, c4c, true)
                SettingsScreenHost.composable(
                    baseBuilder,
                    "remote_portal_support?REMOTE_PORTAL_INVOCATION_DATA_ARG={REMOTE_PORTAL_INVOCATION_DATA_ARG}&REMOTE_PORTAL_EXTERNAL_SESSION_ARG={REMOTE_PORTAL_EXTERNAL_SESSION_ARG}",
                    list,
                    null,
                    c4w,
                    252
                )
                val c5c = ComposeLambda(navHostController, 3)
                val c5w = ComposableLambdaWrapper(-2022947333, c5c, true)
                SettingsScreenHost.composableWithoutArgs(
                    baseBuilder,
                    "remote_portal_environment",
                    null,
                    c5w,
                    14
                )
                val cyvoNiaGraph = baseBuilder.build()
                navGraphBuilder.addDestination(cyvoNiaGraph)
                val navController = context as AppNavHostController
                val funcAdapter = navController::navigateToLoginFromCyvoNia
                val navAction = NavControllerAction(navController, 12)
                val subgraph = NavGraphBuilder(
                    navigatorProvider,
                    "mdm_remote_portal_session",
                    "mdm_remote_portal_graph"
                )
                val deepLinkUri = DeepLinkUtils.withArgument(
                    "in-app://assist/" + "mdm_remote_portal_session",
                    "{SESSION_INTENT_ARG}",
                    false
                ) ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                val deepLinks = listOf(NavDeepLink(deepLinkUri))
                val namedNavArg = EmailUtils.namedArgument("SESSION_INTENT_ARG", NavArgumentConfigurer.sessionIntentArg)
                val navArgs2_inner = listOf(namedNavArg)
                val c6c = NavGraphLambda(funcAdapter, navHostController, navAction, 4)
                val c6w = ComposableLambdaWrapper(1492744825, c6c, true)
                SettingsScreenHost.composable(
                    subgraph,
                    "mdm_remote_portal_session/{SESSION_INTENT_ARG}",
                    navArgs2_inner,
                    deepLinks,
                    c6w,
                    248
                )
                val cyvoNiaSessionGraph = subgraph.build()
                navGraphBuilder.addDestination(cyvoNiaSessionGraph)
                val navAction2 = NavigationAction(navHostController, 18)
                val navAction3 = NavigationAction(navHostController, 19)
                val baseBuilder2 = NavGraphBuilder(
                    navigatorProvider,
                    "mdm_dashboard_screen",
                    "mdm_dashboard_graph"
                )
                val c7c = NavGraphLambda(navAction2, navAction3, navHostController, 2)
                val c7w = ComposableLambdaWrapper(-1187987929, c7c, true)
                SettingsScreenHost.composable(
                    baseBuilder2,
                    "mdm_dashboard_screen",
                    null,
                    null,
                    c7w,
                    254
                )
                val namedNavArg2 = EmailUtils.namedArgument(
                    "MDM_DEVICE_ITEM_ARG",
                    MdmDeviceArgs.deviceItemArg
                )
                val navArgs2_2 = listOf(namedNavArg2)
                val c8c = NavigationActionLambda(2, navHostController, navAction3)
                val c8w = ComposableLambdaWrapper(9773456, c8c, true)
                SettingsScreenHost.composable(
                    baseBuilder2,
                    "mdm_dashboard_device_details_screen?MDM_DEVICE_ITEM_ARG={MDM_DEVICE_ITEM_ARG}",
                    navArgs2_2,
                    null,
                    c8w,
                    252
                )
                val c9c = MdmScreenLambda(navHostController, 0)
                val c9w = ComposableLambdaWrapper(-1027236945, c9c, true)
                SettingsScreenHost.composable(
                    baseBuilder2,
                    "mdm_dashboard_location_details_screen",
                    null,
                    null,
                    c9w,
                    254
                )
                val c10c = MdmScreenLambda(navHostController, 1)
                val c10w = ComposableLambdaWrapper(-2064247346, c10c, true)
                SettingsScreenHost.composable(
                    baseBuilder2,
                    "mdm_dashboard_location_manage_screen",
                    null,
                    null,
                    c10w,
                    254
                )
                val mdmDashboardGraph = baseBuilder2.build()
                navGraphBuilder.addDestination(mdmDashboardGraph)
                return Unit
            }
        }
    }

}

/*
 * Packs many unrelated callbacks into one two-argument function object. The private constructor
 * stores a case index, an integer of flags and six untyped values, and invoke switches on the
 * index to decide how those values are cast and used. Most cases treat p1 as a composer and call
 * one screen function with the six values, the composer and a flag word derived from changedFlags.
 * Cases 2, 3 and 4 work together on slot layout: case 4 measures the TopBar, Snackbar, Fab,
 * BottomBar and MainContent slots and builds a case 3 instance, which turns the measured bar
 * heights into content padding. Each public constructor fixes or accepts the case index and may
 * reorder its arguments into the six fields, so a case body must read the fields in the order its
 * constructor stored them.
 */
@file:Suppress("UNCHECKED_CAST")

package screens

import D.Y_2
import D.g0_2
import D.h0_2
import D.v0_2
import F0.J_2
import F0.V_2
import F0.e0_2
import G1.o_2
import S.F1_2
import S.G1_2
import S.H1_2
import S.P1_2
import T.D_2
import W.l_2
import W.p_2
import app.navigation3.NavigationAction
import androidx.lifecycle.X_2
import attachments.AttachmentData
import app.form.picker.UiCallbackAdapter
import app.form.picker.ViewModelActionRef
import app.viewmodel.CcActionFunction
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import content.ScreenContent
import credentials.CredentialStore
import device.DeviceIdBlock
import device.DeviceType
import app.filedownload.FileDownloadViewModel
import email.EmailUpdateScreens
import app.emailupdate.EmailUpdateViewModel
import app.support2.ErrorStateContent
import errorstate.ErrorStateModel
import forms.FormScreens
import forms.PickerScreens
import host.ScreenHost
import i0.r_2
import java.io.Serializable
import java.util.ArrayList
import knowledgebase.KnowledgeBaseScreens
import app.knowledgebase.presentation.KnowledgeBaseViewModel
import kotlin.jvm.internal.Lambda
import mdm.dashboard.MdmEnrollmentViewModel
import app.state.NameViewModel
import app.device.dashboard.DashboardCallbackAdapter
import navigation.EnrollmentOptions
import navigation.ScreenActions
import notifications.NotificationLogger
import galbedor.CcUiState
import app.compose.helpers.ComposeHelpersKt
import resources.StringResources
import settings.SettingsScreenHost
import app.flags.actions.SettingsViewModel
import app.ui.settings.SettingsScreenKt
import store.ActionCallbacks
import app.device.dashboard.StoreLauncher
import app.ticketlist.TicketListViewModel
import tickets.TicketListScreens
import usersettings.SettingsScreens
import y.D0_2

/**
 * Shared two-argument lambda; [caseIndex] selects which body [invoke] runs.
 */
class ComposableLambda private constructor(
    private val caseIndex: Int,
    private val changedFlags: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val sixthArg: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Stores fabPosition in changedFlags and the slots in field order topBar, content, snackbar,
     * fab, insets, bottomBar. Case 2 hands them to G1_2.b in exactly that order, with fabPosition
     * first.
     */
    constructor(
        fabPosition: Int,
        topBar: Function2<*, *, *>?,
        content: e0.a_2?,
        snackbar: Function2<*, *, *>?,
        fab: Function2<*, *, *>?,
        insets: D_2?,
        bottomBar: Function2<*, *, *>?,
    ) : this(2, fabPosition, topBar, content, snackbar, fab, insets, bottomBar)

    /**
     * Stores the texts rotated: secondArg gets thirdText, thirdArg gets firstText and fourthArg
     * gets secondText. Case 1 reads thirdArg, fourthArg, secondArg, so d_2.j still receives
     * firstText, secondText, thirdText in declared order. Changing only one side scrambles the
     * three strings.
     */
    constructor(
        actions: ScreenActions?,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        attachment: AttachmentData?,
        viewModel: FileDownloadViewModel?,
        changed: Int,
    ) : this(1, changed, actions, thirdText, firstText, secondText, attachment, viewModel)

    /**
     * Swaps text and action when storing, so thirdArg holds text and fourthArg holds action. Case
     * 17 reads fourthArg before thirdArg, so CredentialContent gets action and then text, as
     * declared here. Only deviceIdBlock is force-unwrapped later, so it must be non-null; the
     * others may be null.
     */
    constructor(
        deviceIdBlock: DeviceIdBlock?,
        target: n0.n_2?,
        action: Function0<*>?,
        text: String?,
        credentialStore: CredentialStore?,
        callbacks: ActionCallbacks?,
        changed: Int,
    ) : this(17, changed, deviceIdBlock, target, text, action, credentialStore, callbacks)

    /**
     * In the shown code, case 4 uses this form with caseIndex 3 to build the main-content lambda.
     * Here changed carries the top bar height rather than flags. first, second and third become
     * the insets, the scope and the top bar list, fourth and fifth become the bottom bar list and
     * height, and content is the body that receives the padding.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        changed: Int,
        fourth: Any?,
        fifth: Any?,
        content: e0.a_2?,
        caseIndex: Int,
    ) : this(caseIndex, changed, first, second, third, fourth, fifth, content)

    /**
     * The six values land in the fields in the order given, and changed becomes changedFlags, so
     * the chosen case must expect exactly that order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        changed: Int,
        caseIndex: Int,
    ) : this(caseIndex, changed, first, second, third, fourth, fifth, sixth)

    /**
     * Stores text in thirdArg and firstValue in secondArg, so parameter order and field order
     * differ. A case built from this form finds reference at firstArg, firstValue at secondArg,
     * text at thirdArg, secondValue at fourthArg, lambda at fifthArg and owner at sixthArg.
     */
    constructor(
        reference: kotlin.jvm.internal.k_2?,
        text: String?,
        firstValue: Serializable?,
        secondValue: Serializable?,
        lambda: Lambda<*>?,
        owner: X_2?,
        changed: Int,
        caseIndex: Int,
    ) : this(caseIndex, changed, reference, firstValue, text, secondValue, lambda, owner)

    /**
     * Fixes case 12 and keeps the argument order. NotificationSettingsContent receives state,
     * hostState, block, logger and both actions exactly as passed here, and none of them is
     * force-unwrapped there.
     */
    constructor(
        state: D0_2?,
        hostState: P1_2?,
        block: H.d_2?,
        logger: NotificationLogger?,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        changed: Int,
    ) : this(12, changed, state, hostState, block, logger, firstAction, secondAction)

    /**
     * Fixes case 5 and keeps the arguments in order. That case force-unwraps state, items and
     * text, so a null in any of them throws when the lambda runs; both handlers and the action may
     * be null.
     */
    constructor(
        state: D0_2?,
        items: List<*>?,
        text: String?,
        firstHandler: Function1<*, *>?,
        secondHandler: Function1<*, *>?,
        action: Function0<*>?,
        changed: Int,
    ) : this(5, changed, state, items, text, firstHandler, secondHandler, action)

    /**
     * p1 and p2 mean different things per case. Composable cases cast p1 to l_2 and p2 to Number,
     * while case 4 casts p1 to e0_2 and p2 to d1.a_2 and returns the result of scope.v0 instead of
     * Unit. An argument of the wrong type throws ClassCastException at the first cast.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Any index not listed, including negative ones and ones above 18, falls into the else
        // branch and calls qc.i_2.d; an unknown index raises no error.
        when (caseIndex) {
            0 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                // The flag word passed on is the stored changedFlags with its lowest bit forced
                // on, run through W.d_2.a0. For example, a stored 6 becomes 7 before that call. It
                // is not taken from p2, and every screen-forwarding case below derives it the same
                // way.
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // Every argument except fifthArg is force-unwrapped, so a null in any other field
                // throws NullPointerException here.
                SettingsScreenHost.MfaSettingsContent(
                    (firstArg as ScreenActions?)!!,
                    (secondArg as NavigationAction?)!!,
                    (thirdArg as String?)!!,
                    (fourthArg as String?)!!,
                    fifthArg as ScreenContent?,
                    (sixthArg as MfaConfiguration?)!!,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            1 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // Reads the fields in the order 1, 3, 4, 2 to undo the constructor's rotation.
                // With "a", "b", "c" passed as firstText, secondText, thirdText, this call
                // receives "a", "b", "c". Every argument is force-unwrapped.
                com.google.common.util.concurrent.d_2.j(
                    (firstArg as ScreenActions?)!!,
                    (thirdArg as String?)!!,
                    (fourthArg as String?)!!,
                    (secondArg as String?)!!,
                    (fifthArg as AttachmentData?)!!,
                    (sixthArg as FileDownloadViewModel?)!!,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            2 -> {
                val composer = p1 as l_2
                // When the low two bits of p2 equal 2 and composer.z() is true, only composer.N()
                // runs and G1_2.b is not called. Any other low-bit value, or a false z(), always
                // reaches the call.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).z()) {
                    composer.N()
                } else {
                    // Passes fabPosition from changedFlags first, then topBar, content, snackbar,
                    // fab, insets and bottomBar as the matching constructor stored them. The last
                    // argument is a constant 0 and is not derived from p2.
                    G1_2.b(
                        changedFlags,
                        firstArg as Function2<l_2, Int, Unit>,
                        secondArg as e0.a_2,
                        thirdArg as Function2<l_2, Int, Unit>,
                        fourthArg as Function2<l_2, Int, Unit>,
                        fifthArg as D_2,
                        sixthArg as Function2<l_2, Int, Unit>,
                        composer,
                        0,
                    )
                }
                return Unit
            }

            3 -> {
                val composer = p1 as l_2
                // Uses the same skip test as case 2: low bits equal to 2 plus a true composer.z()
                // means only composer.N() runs and no padding is computed.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).z()) {
                    composer.N()
                } else {
                    // Main content: padding comes from the measured bars or, without them, from the insets.
                    val scope = secondArg as e0_2
                    // The fields here come from the constructor that case 4 calls: firstArg is the
                    // insets, secondArg the scope, thirdArg the top bar list and changedFlags the
                    // top bar height. fourthArg and fifthArg are the bottom bar list and height,
                    // and sixthArg is the content.
                    val insetsPadding = Y_2(firstArg as v0_2, scope)
                    // The top bar list is the same ArrayList that case 4 filled before building
                    // this lambda, so its emptiness reflects what was measured. With no top bar
                    // the inset value is used and changedFlags, then 0, is ignored; otherwise the
                    // measured height goes through scope.q0.
                    val topPadding =
                        if ((thirdArg as ArrayList<*>).isEmpty()) {
                            insetsPadding.c()
                        } else {
                            scope.q0(changedFlags)
                        }
                    // This is nullable because case 4 reports null when there is no bottom bar.
                    // Bottom padding uses the bar only when the list is non-empty and the height
                    // is non-null, and otherwise falls back to insetsPadding.a().
                    val bottomBarHeight = fifthArg as Int?
                    val bottomPadding: Float =
                        if (!(fourthArg as ArrayList<*>).isEmpty() && bottomBarHeight != null) {
                            scope.q0(bottomBarHeight)
                        } else {
                            insetsPadding.a()
                        }
                    val startPadding = androidx.compose.foundation.layout.b_2.e(insetsPadding, scope.layoutDirection)
                    val endPadding = androidx.compose.foundation.layout.b_2.d(insetsPadding, scope.layoutDirection)
                    // The four values go to h0_2 in start, top, end, bottom order. The result is
                    // the only padding the content body receives, and the body is called with a
                    // constant 0 as its last argument.
                    val contentPadding = h0_2(startPadding, topPadding, endPadding, bottomPadding)
                    (sixthArg as e0.a_2).invoke(contentPadding, composer, 0)
                }
                return Unit
            }

            4 -> {
                // Measures the TopBar, Snackbar, Fab, BottomBar and MainContent slots and places them.
                val scope = p1 as e0_2
                // Width and height are read once from the incoming value and used both for the
                // final layout size and for horizontal fab placement. looseConstraints comes from
                // the same value and is shared by top bar, bottom bar and main content
                // measurement.
                val constraintsValue = (p2 as d1.a_2).a
                val layoutWidth = d1.a_2.i(constraintsValue)
                val layoutHeight = d1.a_2.h(constraintsValue)
                val looseConstraints = d1.a_2.b(constraintsValue, 0, 0, 0, 0, 10)
                // Case 4 reads its fields as topBar, snackbar, fab, insets, bottomBar and content.
                // This differs from the order the case 2 constructor stores, so an instance for
                // case 4 must be built in this order.
                val topBarMeasurables = scope.t0(H1_2.TopBar, firstArg as Function2<l_2, Int, Unit>)
                val topBarPlaceables = ArrayList<V_2>(topBarMeasurables.size)
                val topBarCount = topBarMeasurables.size
                var topBarIndex = 0
                while (topBarIndex < topBarCount) {
                    // measures the element at the index into the list and returns the next index
                    topBarIndex = f.d_2.c(topBarMeasurables[topBarIndex] as J_2, looseConstraints, topBarPlaceables, topBarIndex, 1)
                }
                // Scans for the largest q with a strict comparison, so on ties the earlier
                // placeable wins: heights 56, 64, 64 select index 1. With a single placeable the
                // inner loop is skipped because lastPosition is 0.
                var tallestTopBar: V_2? = null
                if (!topBarPlaceables.isEmpty()) {
                    tallestTopBar = topBarPlaceables[0]
                    var maxHeight = tallestTopBar.q
                    val lastPosition = topBarPlaceables.lastIndex
                    if (1 <= lastPosition) {
                        var position = 1
                        while (true) {
                            val candidate = topBarPlaceables[position]
                            val candidateHeight = candidate.q
                            if (maxHeight < candidateHeight) {
                                tallestTopBar = candidate
                                maxHeight = candidateHeight
                            }
                            if (position == lastPosition) break
                            position++
                        }
                    }
                }
                // Without a top bar this is 0, and case 3 then ignores it because it checks the
                // list first.
                val topBarHeight = if (tallestTopBar == null) 0 else tallestTopBar.q
                val snackbarMeasurables = scope.t0(H1_2.Snackbar, secondArg as Function2<l_2, Int, Unit>)
                val snackbarPlaceables = ArrayList<V_2>(snackbarMeasurables.size)
                val snackbarCount = snackbarMeasurables.size
                var snackbarIndex = 0
                // The insets feed the snackbar and fab constraints and the fallbacks for both
                // bottom offsets below, so all of them move together when the insets change.
                val insets = fourthArg as v0_2
                while (snackbarIndex < snackbarCount) {
                    // Unlike the top bar, each snackbar is measured with looseConstraints adjusted
                    // by K3.a_2.L, using the negated sum of insets.b and insets.d and the negated
                    // insets.c. The adjusted value is rebuilt for every measurable.
                    snackbarIndex =
                        f.d_2.c(
                            snackbarMeasurables[snackbarIndex] as J_2,
                            K3.a_2.L(
                                -insets.b(scope, scope.layoutDirection) - insets.d(scope, scope.layoutDirection),
                                -insets.c(scope),
                                looseConstraints,
                            ),
                            snackbarPlaceables,
                            snackbarIndex,
                            1,
                        )
                }
                // Uses the same tallest-first scan as the top bar, with the same rule that the
                // earlier placeable wins on equal height.
                var tallestSnackbar: V_2? = null
                if (!snackbarPlaceables.isEmpty()) {
                    tallestSnackbar = snackbarPlaceables[0]
                    var maxHeight = tallestSnackbar.q
                    val lastPosition = snackbarPlaceables.lastIndex
                    if (1 <= lastPosition) {
                        var position = 1
                        while (true) {
                            val candidate = snackbarPlaceables[position]
                            val candidateHeight = candidate.q
                            if (maxHeight < candidateHeight) {
                                tallestSnackbar = candidate
                                maxHeight = candidateHeight
                            }
                            if (position == lastPosition) break
                            position++
                        }
                    }
                }
                val snackbarHeight: Int = if (tallestSnackbar == null) 0 else tallestSnackbar.q
                // Height and width are found in separate scans and may come from different
                // placeables. Sizes of 300 by 80 and 200 by 100 give a height of 100 and a width
                // of 300. Both are 0 when no snackbar was measured.
                var widestSnackbar: V_2? = null
                if (!snackbarPlaceables.isEmpty()) {
                    widestSnackbar = snackbarPlaceables[0]
                    var maxWidth = widestSnackbar.p
                    val lastPosition = snackbarPlaceables.lastIndex
                    if (1 <= lastPosition) {
                        var position = 1
                        while (true) {
                            val candidate = snackbarPlaceables[position]
                            val candidateWidth = candidate.p
                            if (maxWidth < candidateWidth) {
                                maxWidth = candidateWidth
                                widestSnackbar = candidate
                            }
                            if (position == lastPosition) break
                            position++
                        }
                    }
                }
                val snackbarWidth = if (widestSnackbar == null) 0 else widestSnackbar.p
                // Each fab is measured directly with J_2.a rather than through f.d_2.c, so its
                // result can be inspected and discarded before it is added.
                val fabMeasurables = scope.t0(H1_2.Fab, thirdArg as Function2<l_2, Int, Unit>)
                val fabPlaceables = ArrayList<V_2>(fabMeasurables.size)
                val fabCount = fabMeasurables.size
                for (fabIndex in 0 until fabCount) {
                    var fabPlaceable: V_2? =
                        (fabMeasurables[fabIndex] as J_2)
                            .a(
                                K3.a_2.L(
                                    -insets.b(scope, scope.layoutDirection) - insets.d(scope, scope.layoutDirection),
                                    -insets.c(scope),
                                    looseConstraints,
                                ),
                            )
                    // A fab with zero height or zero width is dropped, so a slot that measures 0
                    // by 56 counts as no fab. If every fab is dropped, noFab is true and
                    // fabPlacement stays null.
                    if (fabPlaceable!!.q == 0 || fabPlaceable.p == 0) {
                        fabPlaceable = null
                    }
                    if (fabPlaceable != null) {
                        fabPlaceables.add(fabPlaceable)
                    }
                }
                val noFab = fabPlaceables.isEmpty()
                // The case 2 constructor names this same field fabPosition. A value of 0 puts the
                // fab at the start side, 2 or 3 at the end side, and any other value centers it.
                val fabPosition = changedFlags
                var fabPlacement: o_2? = null
                if (!noFab) {
                    var widestFab: V_2? = null
                    if (!fabPlaceables.isEmpty()) {
                        widestFab = fabPlaceables[0]
                        var maxWidth = widestFab.p
                        val lastPosition = fabPlaceables.lastIndex
                        if (1 <= lastPosition) {
                            var position = 1
                            while (true) {
                                val candidate = fabPlaceables[position]
                                val candidateWidth = candidate.p
                                if (maxWidth < candidateWidth) {
                                    maxWidth = candidateWidth
                                    widestFab = candidate
                                }
                                if (position == lastPosition) break
                                position++
                            }
                        }
                    }
                    // The force-unwrap holds because this block runs only when fabPlaceables is
                    // non-empty, so the scan above always assigns widestFab.
                    val fabWidth = widestFab!!.p
                    var tallestFab: V_2? = null
                    if (!fabPlaceables.isEmpty()) {
                        tallestFab = fabPlaceables[0]
                        var maxHeight = tallestFab.q
                        val lastPosition = fabPlaceables.lastIndex
                        if (1 <= lastPosition) {
                            var position = 1
                            while (true) {
                                val candidate = fabPlaceables[position]
                                val candidateHeight = candidate.q
                                if (maxHeight < candidateHeight) {
                                    maxHeight = candidateHeight
                                    tallestFab = candidate
                                }
                                if (position == lastPosition) break
                                position++
                            }
                        }
                    }
                    val fabHeight = tallestFab!!.q
                    val fabAtStart = if (fabPosition == 0) 1 else 0
                    val ltr = d1.k_2.Ltr
                    val fabLeft: Int
                    // With fabPosition 0 in left-to-right, the fab sits one G1_2.a spacing from
                    // the left edge. Right-to-left mirrors this: a width of 1080, spacing of 48
                    // and fab width of 168 give 1080 - 48 - 168 = 864.
                    if (fabAtStart != 0) {
                        fabLeft =
                            if (scope.layoutDirection == ltr) {
                                scope.R(G1_2.a)
                            } else {
                                val spacing =
                                    scope.R(
                                        G1_2.a,
                                    )
                                layoutWidth - spacing - fabWidth
                            }
                    } else if (fabPosition == 2 || fabPosition == 3) {
                        // End placement mirrors the start case. Right-to-left uses the spacing
                        // alone as the left edge, and left-to-right uses layoutWidth minus spacing
                        // minus fab width.
                        if (scope.layoutDirection != ltr) {
                            fabLeft = scope.R(G1_2.a)
                        } else {
                            val spacing =
                                scope.R(
                                    G1_2.a,
                                )
                            fabLeft = layoutWidth - spacing - fabWidth
                        }
                    } else {
                        // Centering example: a width of 1080 and a fab width of 168 give (1080 -
                        // 168) / 2 = 456. Integer division drops a remainder of 1 when the
                        // difference is odd.
                        fabLeft = (layoutWidth - fabWidth) / 2
                    }
                    // Field a receives the computed left edge and b the tallest fab height. b is
                    // read back below as placedFabHeight, and the whole object is handed to F1_2.
                    fabPlacement = o_2()
                    fabPlacement.a = fabLeft
                    fabPlacement.b = fabHeight
                }
                val bottomBarSlot = H1_2.BottomBar
                // Unlike the top bar, snackbar and fab slots, the bottom bar lambda is wrapped
                // with Na.c_2 and then e0.a_2 before subcomposition; the constants passed there
                // are used as they stand.
                val bottomBarContent =
                    Na.c_2(
                        fifthArg as Function2<l_2, Int, Unit>,
                        3,
                    )
                val bottomBarMeasurables = scope.t0(bottomBarSlot, e0.a_2(-2146438447, bottomBarContent, true))
                val bottomBarPlaceables = ArrayList<V_2>(bottomBarMeasurables.size)
                val bottomBarCount = bottomBarMeasurables.size
                var bottomBarIndex = 0
                while (bottomBarIndex < bottomBarCount) {
                    bottomBarIndex = f.d_2.c(bottomBarMeasurables[bottomBarIndex] as J_2, looseConstraints, bottomBarPlaceables, bottomBarIndex, 1)
                }
                var tallestBottomBar: V_2? = null
                if (!bottomBarPlaceables.isEmpty()) {
                    tallestBottomBar = bottomBarPlaceables[0]
                    var maxHeight = tallestBottomBar.q
                    val lastPosition = bottomBarPlaceables.lastIndex
                    var position = 1
                    if (position <= lastPosition) {
                        while (true) {
                            val candidate = bottomBarPlaceables[position]
                            val candidateHeight = candidate.q
                            if (maxHeight < candidateHeight) {
                                maxHeight = candidateHeight
                                tallestBottomBar = candidate
                            }
                            if (position == lastPosition) break
                            position++
                        }
                    }
                }
                // This is null rather than 0 when there is no bottom bar. That null sends the fab
                // offset, the snackbar offset and case 3's bottom padding to their inset
                // fallbacks.
                val bottomBarHeight: Int? = if (tallestBottomBar == null) null else tallestBottomBar.q
                val fabOffsetFromBottom: Int?
                if (fabPlacement == null) {
                    fabOffsetFromBottom = null
                } else {
                    val placedFabHeight = fabPlacement.b
                    val fabBase: Int
                    val fabSpacing: Int
                    // With a bottom bar and fabPosition other than 3, the offset is bar height +
                    // fab height + spacing, for example 200 + 168 + 48 = 416. With no bar, or with
                    // fabPosition 3, it is spacing + fab height + insets.c, so position 3 ignores
                    // the bottom bar.
                    if (bottomBarHeight != null && fabPosition != 3) {
                        fabBase = bottomBarHeight + placedFabHeight
                        fabSpacing = scope.R(G1_2.a)
                    } else {
                        fabBase = scope.R(G1_2.a) + placedFabHeight
                        fabSpacing = insets.c(scope)
                    }
                    fabOffsetFromBottom = fabSpacing + fabBase
                }
                // A snackbar height of 0 gives 0. Otherwise the snackbar stacks above the first
                // available of the fab offset, the bottom bar height and insets.c. A height of 100
                // over a 416 fab offset gives 516; with no fab but a 200 bar it gives 300.
                val snackbarOffsetFromBottom =
                    if (snackbarHeight == 0) {
                        0
                    } else {
                        snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: insets.c(scope))
                    }
                val mainContentSlot = H1_2.MainContent
                val mainContentBody = sixthArg as e0.a_2
                // The main content is handled last because its case 3 lambda captures
                // topBarPlaceables, topBarHeight, bottomBarPlaceables and bottomBarHeight.
                // Building it before the bars are measured would leave the lists empty and push
                // the padding onto the inset fallbacks.
                val mainContent =
                    ComposableLambda(
                        fourthArg as v0_2,
                        scope,
                        topBarPlaceables,
                        topBarHeight,
                        bottomBarPlaceables,
                        bottomBarHeight,
                        mainContentBody,
                        3,
                    )
                // Like the bottom bar, the content is wrapped with e0.a_2 before subcomposition,
                // and it is measured with the same looseConstraints.
                val mainContentMeasurables = scope.t0(mainContentSlot, e0.a_2(-1213360416, mainContent, true))
                val mainContentPlaceables = ArrayList<V_2>(mainContentMeasurables.size)
                val mainContentCount = mainContentMeasurables.size
                var mainContentIndex = 0
                while (mainContentIndex < mainContentCount) {
                    mainContentIndex = f.d_2.c(mainContentMeasurables[mainContentIndex] as J_2, looseConstraints, mainContentPlaceables, mainContentIndex, 1)
                }
                // F1_2 receives every placeable list, the fab placement, the sizes and both bottom
                // offsets. fabOffsetFromBottom is null exactly when fabPlacement is null, that is,
                // when no fab survived measurement.
                val placement =
                    F1_2(
                        mainContentPlaceables,
                        topBarPlaceables,
                        snackbarPlaceables,
                        bottomBarPlaceables,
                        fabPlacement,
                        layoutWidth,
                        snackbarWidth,
                        fourthArg as v0_2,
                        scope,
                        layoutHeight,
                        snackbarOffsetFromBottom,
                        bottomBarHeight,
                        fabPlaceables,
                        fabOffsetFromBottom,
                    )
                // Returns the result of scope.v0 with the full incoming width and height and an
                // empty map. This makes case 4 the only branch that does not return Unit.
                return scope.v0(layoutWidth, layoutHeight, emptyMap(), placement)
            }

            5 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // The nullable handlers and the action are cast first and passed as they are; only
                // state, items and text are force-unwrapped.
                val secondHandler = fifthArg as Function1<Any?, Unit>?
                val action = sixthArg as Function0<Unit>?
                val firstHandler = fourthArg as Function1<Any?, Unit>?
                FormScreens.ItemPicker(
                    (firstArg as D0_2?)!!,
                    (secondArg as List<*>?)!!,
                    (thirdArg as String?)!!,
                    firstHandler,
                    secondHandler,
                    action,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            6 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // Follows the same layout as case 5 with typed callbacks. The UI state, secondArg
                // and the text must be non-null, while both callback adapters and the action may
                // be null.
                val secondCallback = fifthArg as UiCallbackAdapter?
                val action = sixthArg as CcActionFunction?
                val firstCallback = fourthArg as UiCallbackAdapter?
                PickerScreens.GalbeDorContent(
                    (firstArg as CcUiState?)!!,
                    (secondArg as D0_2?)!!,
                    (thirdArg as String?)!!,
                    firstCallback,
                    secondCallback,
                    action,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            7 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // No argument is force-unwrapped, so every stored value, including the view model,
                // may reach KnowledgeBaseContent as null.
                val handler = fifthArg as Function1<Any?, Unit>?
                KnowledgeBaseScreens.KnowledgeBaseContent(
                    firstArg as Function0<Unit>?,
                    secondArg as Function2<l_2, Int, Unit>?,
                    thirdArg as Function1<Any?, Unit>?,
                    fourthArg as KnowledgeBaseSortType?,
                    handler,
                    sixthArg as KnowledgeBaseViewModel?,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            8 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // The text is read from thirdArg and placed second, and the reference from
                // secondArg is placed third. Only the first reference and the text are
                // force-unwrapped.
                val callbacks = fifthArg as DashboardCallbackAdapter?
                EmailUpdateScreens.EmailUpdateScreen(
                    (firstArg as ViewModelActionRef?)!!,
                    (thirdArg as String?)!!,
                    secondArg as ViewModelActionRef?,
                    fourthArg as Boolean?,
                    callbacks,
                    sixthArg as EmailUpdateViewModel?,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            9 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // Uses the same argument mapping as case 8 but forwards to
                // SettingsScreenHost.EmailUpdateContent, so both must change together if the field
                // order changes.
                val callbacks = fifthArg as DashboardCallbackAdapter?
                SettingsScreenHost.EmailUpdateContent(
                    (firstArg as ViewModelActionRef?)!!,
                    (thirdArg as String?)!!,
                    secondArg as ViewModelActionRef?,
                    fourthArg as Boolean?,
                    callbacks,
                    sixthArg as EmailUpdateViewModel?,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            10 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // Uses the same mapping again, with a NameViewModel in sixthArg in place of an
                // email update view model.
                val callbacks = fifthArg as DashboardCallbackAdapter?
                ComposeHelpersKt.NameEditContent(
                    (firstArg as ViewModelActionRef?)!!,
                    (thirdArg as String?)!!,
                    secondArg as ViewModelActionRef?,
                    fourthArg as Boolean?,
                    callbacks,
                    sixthArg as NameViewModel?,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            11 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // Uses the same mapping as case 10 and forwards to ScreenHost.NameContent.
                val callbacks = fifthArg as DashboardCallbackAdapter?
                ScreenHost.NameContent(
                    (firstArg as ViewModelActionRef?)!!,
                    (thirdArg as String?)!!,
                    secondArg as ViewModelActionRef?,
                    fourthArg as Boolean?,
                    callbacks,
                    sixthArg as NameViewModel?,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            12 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // Every field is passed as a nullable value in stored order, matching the
                // constructor that fixes case 12.
                val firstAction = fifthArg as Function0<Unit>?
                val secondAction = sixthArg as Function0<Unit>?
                val block = thirdArg as H.d_2?
                val logger = fourthArg as NotificationLogger?
                SettingsScreenKt.NotificationSettingsContent(
                    firstArg as D0_2?,
                    secondArg as P1_2?,
                    block,
                    logger,
                    firstAction,
                    secondAction,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            13 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // SettingsContent takes the flag word first and the composer in the middle. The
                // call order is flags, callbacks, firstArg, secondArg, composer, view model, the
                // fourthArg flag and the thirdArg text.
                val callbacks = fifthArg as DashboardCallbackAdapter?
                val firstRef = firstArg as ViewModelActionRef?
                val text = thirdArg as String?
                val secondRef = secondArg as ViewModelActionRef?
                val flag = fourthArg as Boolean?
                SettingsScreens.SettingsContent(updatedFlags, callbacks, firstRef, secondRef, composer, sixthArg as SettingsViewModel?, flag, text)
                return Unit
            }

            14 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // Differs from case 13 only in which fields hold the second reference and the
                // flag: here the reference comes from fourthArg and the flag from secondArg.
                val callbacks = fifthArg as DashboardCallbackAdapter?
                val firstRef = firstArg as ViewModelActionRef?
                val text = thirdArg as String?
                val secondRef = fourthArg as ViewModelActionRef?
                val flag = secondArg as Boolean?
                StringResources.SettingsSection(updatedFlags, callbacks, firstRef, secondRef, composer, sixthArg as SettingsViewModel?, flag, text)
                return Unit
            }

            15 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // The fields go across in stored order, and none is force-unwrapped.
                TicketListScreens.TicketListContent(
                    firstArg as Function0<Unit>?,
                    secondArg as Function1<Any?, Unit>?,
                    thirdArg as Function2<l_2, Int, Unit>?,
                    fourthArg as Function0<Unit>?,
                    fifthArg as TicketListViewModel?,
                    sixthArg as g0_2?,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            16 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // Three navigation actions fill firstArg to thirdArg, the options come from
                // fourthArg and another action from fifthArg; any of them may be null.
                val fourthAction = fifthArg as NavigationAction?
                FormScreens.MdmEnrollmentContent(
                    firstArg as NavigationAction?,
                    secondArg as NavigationAction?,
                    thirdArg as NavigationAction?,
                    fourthArg as EnrollmentOptions?,
                    fourthAction,
                    sixthArg as MdmEnrollmentViewModel?,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            17 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // Reads fourthArg before thirdArg to restore action and then text, undoing the
                // swap in the case 17 constructor.
                val credentialStore = fifthArg as CredentialStore?
                val callbacks = sixthArg as ActionCallbacks?
                val action = fourthArg as Function0<Unit>?
                val text = thirdArg as String?
                PickerScreens.CredentialContent(
                    (firstArg as DeviceIdBlock?)!!,
                    secondArg as n0.n_2?,
                    action,
                    text,
                    credentialStore,
                    callbacks,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            18 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // The launcher, navigation action, device type and error model are
                // force-unwrapped, while fourthArg and fifthArg may be null.
                ErrorStateContent.ErrorState(
                    (firstArg as StoreLauncher?)!!,
                    (secondArg as NavigationAction?)!!,
                    (thirdArg as DeviceType?)!!,
                    fourthArg as r_2?,
                    fifthArg as g0_2?,
                    (sixthArg as ErrorStateModel?)!!,
                    composer,
                    updatedFlags,
                )
                return Unit
            }

            else -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val updatedFlags = W.d_2.a0(changedFlags or 1)
                // Handles every index not matched above. Only firstArg is force-unwrapped, and the
                // flags come from changedFlags, not from p2.
                qc.i_2.d(
                    (firstArg as x.v0_2?)!!,
                    secondArg as r_2?,
                    thirdArg as Function1<Any?, Any?>?,
                    fourthArg as i0.d_2?,
                    fifthArg as Function1<Any?, Any?>?,
                    sixthArg as e0.a_2?,
                    composer,
                    updatedFlags,
                )
                return Unit
            }
        }
    }
}

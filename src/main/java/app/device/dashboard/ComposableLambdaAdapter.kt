/*
 * Adapts one stored target object into a two-argument invoke callback, choosing one of
 * twenty-eight branches by kind. Every branch casts its first argument to W.l_2 and its second to
 * Number, then passes the target, cast to the type that branch expects, to one rendering call
 * together with that W.l_2. Most branches pass W.d_2.a0(changed or 1) as the final argument. Kinds
 * 2, 3 and 6 instead use changed as an index into an item provider, and kind 5 passes changed
 * straight through. Kind and target are fixed at construction, so a target of the wrong type fails
 * only when invoke runs, with a ClassCastException.
 */
package app.device.dashboard

import screens.ActionRenderer
import app.compose.helpers.ComposeHelpersKt
import app.dashboard.DashboardComposablesKt
import app.device.details.DeviceDetails
import devicename.DeviceNameScreen
import dividers.DividerHelper
import app.executor2.EmailUtils
import mdm.device.MdmDeviceItem
import navigation.ComposeHelpers
import app.ui.compose4.NavRouteUtils
import app.notes.NoteEditorScreenKt
import orientation.Orientation
import app.ui.compose3.PageListScreens
import screens.ScreenActions
import selection.SelectionItem
import settings.SettingsScreenHost
import support.SupportConfig
import support.ticket.model.TicketCustomField
import ticketstatus.TicketStatus
import ticketviews.HorizontalDivider
import unnamed.SettingsHolder

/**
 * kind selects the branch in invoke, changed feeds either the a0 call or the item index, and
 * target is the object each branch casts and passes on. The primary constructor is private, so
 * instances come only from the two secondary constructors.
 */
class ComposableLambdaAdapter private constructor(
    val kind: Int,
    val changed: Int,
    val target: Any?,
) : kotlin.jvm.internal.n_2(2), Gb.n_2<Any?, Any?, Any?> {
    /**
     * Fixes kind to 5, the only branch that casts target to Int?, so changed and the nullable Int
     * reach NavRouteUtils.NumberedItem unchanged.
     */
    constructor(changed: Int, target: Int?) : this(5, changed, target)

    /**
     * Takes the same three values as the primary constructor in a different order; the caller must
     * pair kind with a target of the type that branch casts to.
     */
    constructor(target: Any?, changed: Int, kind: Int) : this(kind, changed, target)

    /**
     * Every branch returns Unit; composer must be a W.l_2 and flags a Number, or the casts throw
     * before anything is called.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? = when (kind) {
        0 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            // Setting the lowest bit means stored changed values 6 and 7 both reach a0 as 7, so
            // the callee sees that bit set whatever changed holds.
            val aligned = W.d_2.a0(changed or 1)
            EmailUtils.DeviceDetailsCard(target as DeviceDetails, typed, aligned)
            Unit
        }
        1 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            ComposeHelpers.TitleRow(target as ActionRenderer, typed, aligned)
            Unit
        }
        2 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt() and 3
            // z() is consulted only when the low two bits of flags equal 2; if it returns true,
            // N() is called and no item lambda runs, otherwise both paths below perform the same
            // lookup.
            if (outerChanged == 2) {
                val impl = typed as W.p_2
                if (impl.z()) {
                    impl.N()
                } else {
                    val itemProvider = target as E.k_2
                    // h(changed) returns the entry covering this absolute index, and its a is
                    // subtracted to get the position inside that entry: changed 7 with a of 5
                    // gives relativeIndex 2.
                    val itemIndex = itemProvider.b.f.h(changed)
                    val relativeIndex = changed - itemIndex.a
                    val lambda = (itemIndex.c as E.f_2).c
                    // The entry's lambda receives the provider's c, the relative index, the
                    // composer and 0 as its last argument.
                    lambda.invoke(itemProvider.c, relativeIndex, typed, 0)
                }
            } else {
                val itemProvider = target as E.k_2
                val itemIndex = itemProvider.b.f.h(changed)
                val relativeIndex = changed - itemIndex.a
                val lambda = (itemIndex.c as E.f_2).c
                lambda.invoke(itemProvider.c, relativeIndex, typed, 0)
            }
            Unit
        }
        3 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt() and 3
            // Uses the same gate as kind 2, but the provider is F.h_2, the lookup goes through
            // b.g, and the lambda gets the fixed F.i_2.a in place of a provider field and 6 as its
            // last argument.
            if (outerChanged == 2) {
                val impl = typed as W.p_2
                if (impl.z()) {
                    impl.N()
                } else {
                    val itemProvider = target as F.h_2
                    val itemIndex = itemProvider.b.g.h(changed)
                    val relativeIndex = changed - itemIndex.a
                    (itemIndex.c as F.e_2).c.invoke(F.i_2.a, relativeIndex, typed, 6)
                }
            } else {
                val itemProvider = target as F.h_2
                val itemIndex = itemProvider.b.g.h(changed)
                val relativeIndex = changed - itemIndex.a
                (itemIndex.c as F.e_2).c.invoke(F.i_2.a, relativeIndex, typed, 6)
            }
            Unit
        }
        4 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            ComposeHelpersKt.ActionButton(target as Gb.a_2<*>, typed, aligned)
            Unit
        }
        5 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            // Tests bits 0, 1 and 3 of flags against 2, unlike kinds 2, 3 and 6, which mask with
            // 3. Because of short-circuiting, the W.p_2 cast and z() happen only when that test
            // passes.
            if ((outerChanged and 11) == 2 && (typed as W.p_2).z()) {
                typed.N()
            } else {
                // Passes changed and target as given, with 0, instead of the a0 value the other
                // branches build.
                NavRouteUtils.NumberedItem(changed, target as Int?, typed, 0)
            }
            Unit
        }
        6 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt() and 3
            // Follows the same item-dispatch pattern as kinds 2 and 3, with an H.u_2 provider
            // whose entries are H.o_2. Here the invoked lambda is the entry's b rather than its c,
            // and it receives the fixed H.y_2.a.
            if (outerChanged == 2) {
                val impl = typed as W.p_2
                if (impl.z()) {
                    impl.N()
                } else {
                    val itemProvider = target as H.u_2
                    val itemIndex = itemProvider.b.f.h(changed)
                    val relativeIndex = changed - itemIndex.a
                    val itemBlock = itemIndex.c as H.o_2
                    val lazyItemKey = itemBlock.b
                    lazyItemKey.invoke(H.y_2.a, relativeIndex, typed, 0)
                }
            } else {
                val itemProvider = target as H.u_2
                val itemIndex = itemProvider.b.f.h(changed)
                val relativeIndex = changed - itemIndex.a
                val itemBlock = itemIndex.c as H.o_2
                val lazyItemKey = itemBlock.b
                lazyItemKey.invoke(H.y_2.a, relativeIndex, typed, 0)
            }
            Unit
        }
        // In kinds 7, 10, 11, 17, 18 and the fallback, the target supplies the call itself through
        // its b or a, instead of being handed to a static helper.
        7 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            (target as I0.q0_2).b(typed, aligned)
            Unit
        }
        8 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            DividerHelper.MdmDeviceRow(target as MdmDeviceItem, typed, aligned)
            Unit
        }
        9 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            // The static call receives the target cast to P.i0_2 first, then the composer and the
            // aligned flags.
            L.W_2.h(target as P.i0_2, typed, aligned)
            Unit
        }
        10 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            (target as L.K0_2).a(typed, aligned)
            Unit
        }
        11 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            (target as S.H0_2).b(typed, aligned)
            Unit
        }
        12 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            // Kinds 12 and 13 both go through HorizontalDivider and differ only in the target
            // type: TicketCustomField here, TicketStatus next.
            HorizontalDivider.CustomFieldRow(target as TicketCustomField, typed, aligned)
            Unit
        }
        13 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            HorizontalDivider.StatusRow(target as TicketStatus, typed, aligned)
            Unit
        }
        14 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            SettingsScreenHost.SupportSection(target as SupportConfig, typed, aligned)
            Unit
        }
        15 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            // The target here is itself a three-argument Gb.n_2, the same interface this adapter
            // implements, passed on as section content.
            SettingsScreenHost.ContentSection(target as Gb.n_2<*, *, *>, typed, aligned)
            Unit
        }
        16 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            SettingsScreenHost.SettingsSection(target as SettingsHolder, typed, aligned)
            Unit
        }
        17 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            (target as h1.n_2).b(typed, aligned)
            Unit
        }
        18 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            (target as h1.s_2).b(typed, aligned)
            Unit
        }
        19 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            DeviceNameScreen.DeviceNameContent(target as SelectionItem, typed, aligned)
            Unit
        }
        20 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            // Kinds 20, 21, 22, 24 and 25 all take a ScreenActions target, so kind alone decides
            // which of those five calls receives it.
            DividerHelper.ActionsHeader(target as ScreenActions, typed, aligned)
            Unit
        }
        21 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            DividerHelper.ActionsFooter(target as ScreenActions, typed, aligned)
            Unit
        }
        22 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            DashboardComposablesKt.SettingsIconButton(target as ScreenActions, typed, aligned)
            Unit
        }
        23 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            PageListScreens.renderEmptyState(target as Orientation, typed, aligned)
            Unit
        }
        24 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            PageListScreens.renderActionButton(target as ScreenActions, typed, aligned)
            Unit
        }
        25 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            NoteEditorScreenKt.BackIconButton(target as ScreenActions, typed, aligned)
            Unit
        }
        26 -> {
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            // The target must be a non-null String here; a null target makes the cast throw.
            pc.a_2.b(target as String, typed, aligned)
            Unit
        }
        else -> {
            // Any kind not listed above, whether negative or greater than 26, lands here and
            // requires an x.K_2 target.
            val typed = composer as W.l_2
            val outerChanged = (flags as Number).toInt()
            val aligned = W.d_2.a0(changed or 1)
            (target as x.K_2).a(typed, aligned)
            Unit
        }
    }
}

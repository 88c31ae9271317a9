/*
 * Stores three arguments, a changed bitmask and a kind number so that one composable call can be
 * made again with whatever Composer is passed in. The constructors only keep the values, and
 * nothing is checked until invoke. There, kind picks a branch and each stored argument is cast to
 * the type that branch's callee needs. The stored flags, with bit 0 set and passed through
 * updateChangedFlags, go along as the changed mask. Kinds 0 to 28 each have their own branch, and
 * every other value falls to the last one.
 */
package app.device.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.callback.CallbackReference
import app.config.ConfigViewModel
import app.context.ContextProvider
import app.device.dashboard.ui.DeviceDashboardScreen
import app.device.dashboard.ui.DeviceDashboardSections
import app.device.detail.DetailSectionState
import app.device2.DeviceItem
import app.form.FormField
import app.item.ItemProvider
import app.navigation.NavigationHandler
import app.navigation.NavigationItem
import app.option.OptionSchedule
import app.option.OptionSelector
import app.option.OptionValue
import app.panel.PanelConfig
import app.query.QueryOptions
import app.screen.ScreenActions
import app.selection.SelectionState
import app.style.BoxStyle
import app.ui.common.CommonComposables
import app.ui.dialog.DialogComposables
import app.ui.form.FormComposables
import app.ui.layout.LayoutComposables
import app.ui.list.ListComposables
import app.ui.panel.PanelComposables
import app.ui.screen.ScreenComposables

/**
 * Restarts one of several composables after recomposition; [kind] selects the composable,
 * [receiver], [first] and [second] are its arguments.
 */
class DashboardComposableDispatcher(
    private val receiver: Any?,
    private val first: Any?,
    private val second: Any?,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Shortcut for kind 15: DashboardComposableDispatcher(content, items, query, flags) later
     * calls CommonComposables.ItemList(content, items, query, composer, changed). The parameter
     * types are set here, so this path cannot pair kind 15 with arguments of the wrong type.
     */
    constructor(content: Function2<*, *, *>, items: List<*>, query: QueryOptions, flags: Int) :
        this(content, items, query, flags, 15)

    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags sees them, and the one result
        // is shared by every branch. For example, flags 0b0110 becomes 0b0111 before that call.
        val changed = updateChangedFlags(flags or 1)
        // A wrong pairing of kind and arguments shows up only here, as a failed cast, not when the
        // instance is built. A null stored in a slot that is cast to a non-null type fails the
        // same way.
        when (this.kind) {
            // Kinds 0 and 1 both call a DeviceHeader, but from different objects and with a
            // different third argument type, so the two kinds cannot be swapped.
            0 -> DeviceDashboardScreen.DeviceHeader(
                receiver as DeviceItem,
                first as CallbackReference,
                second as NavigationHandler,
                composer,
                changed
            )

            1 -> DeviceDashboardSections.DeviceHeader(
                receiver as DeviceItem,
                first as CallbackReference,
                second as i0.r_2,
                composer,
                changed
            )

            2 -> CommonComposables.NavigationCard(
                receiver as NavigationHandler,
                first as NavigationItem,
                second as DetailSectionState,
                composer,
                changed
            )

            3 -> F0.a0_2.a(
                receiver as i0.r_2,
                first as e0.a_2,
                second as F0.K_2,
                composer,
                changed
            )

            4 -> F0.a0_2.c(
                receiver as F0.d0_2,
                first as i0.r_2,
                second as Function2<*, *, *>,
                composer,
                changed
            )

            // Here the receiver itself is called, and first is passed on without a cast, so any
            // value, null included, is accepted in that slot.
            5 -> (receiver as G.S_2).e(
                first,
                second as e0.a_2,
                composer,
                changed
            )

            // Kinds 6 and 7 share the first two argument types and differ only in the third, a
            // BoxStyle versus a DashboardCallbackReference.
            6 -> LayoutComposables.StyledBox(
                receiver as i0.r_2,
                first as D.g0_2,
                second as BoxStyle,
                composer,
                changed
            )

            7 -> LayoutComposables.ActionBox(
                receiver as i0.r_2,
                first as D.g0_2,
                second as DashboardCallbackReference,
                composer,
                changed
            )

            8 -> I0.r0_2.a(
                receiver as H0.i0_2,
                first as I0.g0_2,
                second as e0.a_2,
                composer,
                changed
            )

            9 -> FormComposables.FormFieldRow(
                receiver as i0.r_2,
                first as FormField,
                second as DashboardCallbackReference,
                composer,
                changed
            )

            10 -> L.W_2.f(
                receiver as i0.r_2,
                first as P.i0_2,
                second as e0.a_2,
                composer,
                changed
            )

            11 -> {
                // The cast also smart-casts first, which is what allows first.size. copyOf builds
                // a new array of the same length, so the callee gets a copy rather than the stored
                // array, and a change it makes to that array does not carry into the next restart.
                val keys = (first as Array<Any?>).copyOf(first.size)
                (receiver as L.K0_2).b(
                    keys,
                    second as Function1<*, *>,
                    composer,
                    changed
                )
            }

            12 -> ListComposables.TitleRow(
                receiver as String,
                first as DashboardCallbackReference,
                second as ContextProvider,
                composer,
                changed
            )

            13 -> ListComposables.ItemColumn(
                receiver as List<*>,
                first as ItemProvider,
                second as DashboardCallbackReference,
                composer,
                changed
            )

            // Kinds 14 and 17 take the same receiver and first types and differ in the callee and
            // in the third argument, ScreenActions versus ContextProvider.
            14 -> ScreenComposables.ScreenBody(
                receiver as y.D0_2,
                first as NavigationHandler,
                second as ScreenActions,
                composer,
                changed
            )

            15 -> CommonComposables.ItemList(
                receiver as Function2<*, *, *>,
                first as List<*>,
                second as QueryOptions,
                composer,
                changed
            )

            16 -> PanelComposables.PanelHeader(
                receiver as NavigationHandler,
                first as NavigationHandler,
                second as PanelConfig,
                composer,
                changed
            )

            17 -> PanelComposables.PanelBody(
                receiver as y.D0_2,
                first as NavigationHandler,
                second as ContextProvider,
                composer,
                changed
            )

            18 -> P.V_2.a(
                receiver as P.l_2,
                first as i0.d_2,
                second as e0.a_2,
                composer,
                changed
            )

            // Kinds 19, 20, 22 and 23 all take a ConfigViewModel receiver and a Function1 last,
            // and differ only in the type of the middle argument. Kind 21 does not follow that
            // pattern.
            19 -> com.google.common.util.concurrent.d_2.q(
                receiver as ConfigViewModel,
                first as W.W_2,
                second as Function1<*, *>,
                composer,
                changed
            )

            20 -> com.google.common.util.concurrent.d_2.s(
                receiver as ConfigViewModel,
                first as String,
                second as Function1<*, *>,
                composer,
                changed
            )

            21 -> com.google.common.util.concurrent.d_2.z(
                receiver as W.W_2,
                first as SelectionState,
                second as ContextProvider,
                composer,
                changed
            )

            22 -> com.google.common.util.concurrent.d_2.A(
                receiver as ConfigViewModel,
                first as OptionValue,
                second as Function1<*, *>,
                composer,
                changed
            )

            23 -> com.google.common.util.concurrent.d_2.B(
                receiver as ConfigViewModel,
                first as OptionSchedule,
                second as Function1<*, *>,
                composer,
                changed
            )

            // first is cast to Int?, so unlike most slots it may hold null without failing the
            // cast.
            24 -> DialogComposables.CounterButton(
                receiver as Function0<*>,
                first as Int?,
                second as String,
                composer,
                changed
            )

            // Argument order differs from every other branch: changed comes first and composer
            // third, with the two strings last, matching this callee's parameter list.
            25 -> DeviceDashboardScreen.MessageDialog(
                changed,
                receiver as Function0<*>,
                composer,
                first as String,
                second as String
            )

            26 -> S.i1_2.c(
                receiver as e0.a_2,
                first as i0.r_2,
                second as e0.a_2,
                composer,
                changed
            )

            27 -> S.z0_2.d(
                receiver as S.R1_2,
                first as i0.r_2,
                second as Function3<*, *, *, *>,
                composer,
                changed
            )

            // Any kind other than 0 to 28, negative values included, passes every branch and
            // reaches the else below. A new kind therefore needs its own branch placed before it.
            28 -> S.z0_2.i(
                receiver as S.Z1_2,
                first as i0.r_2,
                second as Function3<*, *, *, *>,
                composer,
                changed
            )

            else -> com.google.common.util.concurrent.c_2.g(
                receiver as OptionSelector,
                first as SelectionState,
                second as SelectionState,
                composer,
                changed
            )
        }
    }
}

/*
 * Re-invokes one of 25 call targets when Compose restarts a scope, choosing the target by the
 * integer kind. The three captured objects are cast back to the parameter types of the chosen
 * target, so kind and argument types must agree: a mismatch is not caught at construction and only
 * fails when invoke runs. Every branch passes the incoming composer and builds its changed flags
 * from the captured changed value with bit 0 set; p2 is never read. Three secondary constructors
 * fix the kind for common argument shapes, and every other kind is built through the primary
 * constructor.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.helpers.SortTypeDropdown
import app.customfield.CustomFieldActions
import app.device.dashboard.DashboardCallbackAdapter
import app.device2.DeviceItem
import app.divider.HorizontalDivider
import app.emailupdate.NotificationLogger
import app.executor2.EmailUtils
import app.flow2.SectionData
import app.form.picker.ActionCallback
import app.form.picker.CustomFieldCallback
import app.form.picker.UiCallbackAdapter
import app.login.ui.PasswordActionAdapter
import app.mdm.MdmStatusViewModel
import app.mfa.MfaTypeInfo
import app.modifiedtype.ModifiedTypeHelpers
import app.navigation.NavigationLambda
import app.navigation3.OptionsSelector
import app.permission2.ArticleListViewModel
import app.screenhost.ScreenHost
import app.settingshost.SettingsScreenHost
import app.support2.Button
import app.support2.MenuItemAction
import app.support2.MenuItemState
import app.textstyle.TextStyleFactory
import app.ui.compose4.NavRouteUtils
import app.ui.settings.SectionHeader
import app.viewmodel.CcActionFunction
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import support.ticket.model.FormType
import support.ticket.model.Priority
import support.ticket.model.ScanPhase
import support.ticket.model.TicketCustomField

/**
 * Recompose callback shared by several composables. [kind] selects which composable is
 * re-invoked with the three captured arguments.
 */
internal class ComposableDispatchLambda(
    private val objArg: Any?,
    private val objArg2: Any?,
    private val objArg3: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Stores title in objArg and onClick in objArg2, the reverse of the parameter order here, and
     * fixes kind 7, whose branch reads them back in that swapped layout when calling RouteItem.
     */
    constructor(onClick: () -> Unit, title: String, onSelect: Function1<Any?, Any?>, changed: Int) :
        this(title, onClick, onSelect, changed, 7)

    /**
     * Fixes kind 11, so the logger, section and click callback reach SectionHeader in the order
     * given.
     */
    constructor(logger: NotificationLogger, section: SectionData, onClick: () -> Unit, changed: Int) :
        this(logger, section, onClick, changed, 11)

    /**
     * Fixes kind 0, which re-runs ActionTextField with title, value and onClick in the order
     * given.
     */
    constructor(title: String, value: String, onClick: () -> Unit, changed: Int) :
        this(title, value, onClick, changed, 0)

    /**
     * Each branch casts the captured objects back, so a null or wrongly typed slot fails its cast
     * here. For example, a kind 0 instance whose objArg is not a String throws when the scope
     * restarts.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // changed or 0x1 sets the lowest bit, which in Compose's changed-flag scheme forces
            // the callee to run instead of skipping. With changed = 0x6, updateChangedFlags
            // receives 0x7. The branches below repeat this pattern unless noted.
            0 -> {
                EmailUtils.ActionTextField(
                    objArg as String,
                    objArg2 as String,
                    objArg3 as () -> Unit,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            // Two FunctionReferenceAdapter types appear across kinds. Kinds 1 and 10 expect the
            // app.emailupdate one and kinds 9 and 16 the app.device.dashboard one, so an adapter
            // from the other package fails the cast.
            1 -> {
                SettingsScreenHost.SettingsList(
                    objArg as List<*>,
                    objArg2 as app.emailupdate.FunctionReferenceAdapter,
                    objArg3 as UiCallbackAdapter,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            // Kinds 2, 3, 4, 6, 12 and 13 share one shape: a () -> Unit first, a current value
            // second and a Function1 callback third. Only the middle type differs between them.
            2 -> {
                TextStyleFactory.ListPicker(
                    objArg as () -> Unit,
                    objArg2 as List<*>,
                    objArg3 as Function1<Any?, Any?>,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            3 -> {
                ModifiedTypeHelpers.ModifiedTypeSelector(
                    objArg as () -> Unit,
                    objArg2 as KnowledgeBaseModifiedType,
                    objArg3 as Function1<Any?, Any?>,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            4 -> {
                SortTypeDropdown(
                    objArg as () -> Unit,
                    objArg2 as KnowledgeBaseSortType,
                    objArg3 as Function1<Any?, Any?>,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            5 -> {
                CustomFieldActions.CustomFieldRow(
                    objArg as ActionCallback,
                    objArg2 as TicketCustomField,
                    objArg3 as CustomFieldCallback,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            6 -> {
                TextStyleFactory.CustomFieldPicker(
                    objArg as () -> Unit,
                    objArg2 as TicketCustomField,
                    objArg3 as Function1<Any?, Any?>,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            // RouteItem receives the callback first even though this instance stores it second.
            7 -> {
                NavRouteUtils.RouteItem(
                    objArg2 as () -> Unit,
                    objArg as String,
                    objArg3 as Function1<Any?, Any?>,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            8 -> {
                com.google.common.util.concurrent.d_2.I(
                    objArg as D.g0_2,
                    objArg2 as NavigationLambda,
                    objArg3 as ArticleListViewModel,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            9 -> {
                EmailUtils.DeviceList(
                    objArg as DeviceItem,
                    objArg2 as List<*>,
                    objArg3 as app.device.dashboard.FunctionReferenceAdapter,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            10 -> {
                ModifiedTypeHelpers.ContentSection(
                    objArg as NotificationLogger,
                    objArg2 as SectionData,
                    objArg3 as app.emailupdate.FunctionReferenceAdapter,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            11 -> {
                SectionHeader(
                    objArg as NotificationLogger,
                    objArg2 as SectionData,
                    objArg3 as () -> Unit,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            12 -> {
                ScreenHost.PriorityPicker(
                    objArg as () -> Unit,
                    objArg2 as Priority,
                    objArg3 as Function1<Any?, Any?>,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            13 -> {
                SettingsScreenHost.ScanPhaseSelector(
                    objArg as () -> Unit,
                    objArg2 as ScanPhase,
                    objArg3 as Function1<Any?, Any?>,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            // Here objArg is the receiver and objArg2 and objArg3 are forwarded uncast. For
            // changed = 0x6 this branch passes updateChangedFlags(0x6) or 0x1, not
            // updateChangedFlags(0x7) as the other branches would.
            14 -> {
                // Flags are updated first, then the default bit is set.
                val i = updateChangedFlags(changed) or 0x1
                (objArg as e0.a_2).d(objArg2, objArg3, p1, i)
            }

            15 -> {
                HorizontalDivider.DividerRow(
                    objArg as NavigationLambda,
                    objArg2 as NavigationLambda,
                    objArg3 as MdmStatusViewModel,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            16 -> {
                OptionsSelector(
                    objArg as FormType,
                    objArg2 as List<*>,
                    objArg3 as app.device.dashboard.FunctionReferenceAdapter,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            // objArg is the receiver and objArg2 is forwarded uncast, while objArg3 must be an
            // e0.a_2. The flags use the common or-then-update order.
            17 -> {
                (objArg as f0.h_2).e(
                    objArg2,
                    objArg3 as e0.a_2,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            // Kind 18 is the only numbered kind taking a Modifier, and it takes it in the third
            // slot; the fallback branch below takes one in the second.
            18 -> {
                ModifiedTypeHelpers.ActionList(
                    objArg as List<*>,
                    objArg2 as DashboardCallbackAdapter,
                    objArg3 as Modifier,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            19 -> {
                com.google.common.util.concurrent.d_2.l(
                    objArg as () -> Unit,
                    objArg2 as h1.o_2,
                    objArg3 as e0.a_2,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            20 -> {
                H4.u0_2.f(
                    objArg as l2.l_2,
                    objArg2 as f0.h_2,
                    objArg3 as e0.a_2,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            21 -> {
                com.google.common.util.concurrent.c_2.y(
                    objArg as String,
                    objArg2 as List<*>,
                    objArg3 as CcActionFunction,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            22 -> {
                ModifiedTypeHelpers.MfaTypeList(
                    objArg as List<*>,
                    objArg2 as MfaTypeInfo,
                    objArg3 as PasswordActionAdapter,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            23 -> {
                Button.MenuItemAction(
                    objArg as String,
                    objArg2 as MenuItemState,
                    objArg3 as MenuItemAction,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }

            else -> {
                // Any kind not listed above, including negative values and values above 23, lands
                // here. A wrong kind therefore shows up as a failed cast in this branch rather
                // than as an unhandled case.
                z.n_2.a(
                    objArg as z.b_2,
                    objArg2 as Modifier,
                    objArg3 as e0.a_2,
                    p1,
                    updateChangedFlags(changed or 0x1),
                )
            }
        }
    }
}

/*
 * Defers a call to one of seven composable render functions until a composer is supplied, holding
 * six captured values in generic fields whose meaning depends on kind. Each public constructor
 * either fixes kind or passes it through. invoke casts the fields back to the types its branch
 * expects, so values built for one kind fail with a ClassCastException if read under another.
 * Every branch first sets the lowest bit of changedMask and turns it into changed flags, then
 * hands those and the composer to its target.
 */
package lambdas

import app.filedownload.ActionDispatcher
import actions.ActionItem
import attachments.AttachmentData
import app.form.picker.UiCallbackAdapter
import app.form.picker.ViewModelActionRef
import galbedor.CcItemLabelMapper
import com.solvira.ticketing.ticket.presentation.form.cc.model.SelectableCCItem
import devices.DeviceNameScreen
import app.executor2.EmailUtils
import app.ui.compose.CcFormFilter
import app.viewmodel.CcActionFunction
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import options.RouteOptions
import routes.RouteState
import runtime.ComposeUtils
import runtime.Composer
import screens.ItemScreens
import search.SearchScreen
import ui.Modifier
import app.ui.compose4.NavRouteUtils

/**
 * `(Composer, Int)` body that calls one of several composable functions,
 * selected by [kind], with the captured arguments and updated changed flags.
 */
class ContentRenderer private constructor(
    val kind: Int,
    val outerField: Any?,
    val lambda: Any?,
    val reuseKey: Boolean,
    val wrapper: Any?,
    val changed: Any?,
    val changedMask: Int,
) : Function2<Any?, Any?, Any?>, Lambda<Any?>(2) {

    /**
     * Builds a kind 2 renderer; the item, both label mappers and the modifier are stored in the
     * generic fields and cast back in the EmailUtils branch of invoke.
     */
    constructor(
        item: SelectableCCItem,
        reuseKey: Boolean,
        lambda: CcItemLabelMapper,
        wrapper: CcItemLabelMapper,
        changed: Modifier,
        changedMask: Int,
    ) : this(2, item, lambda, reuseKey, wrapper, changed, changedMask)

    /**
     * Builds a kind 0 renderer, which calls DeviceNameScreen.render.
     */
    constructor(
        outerField: Any?,
        lambda: Function1<*, *>,
        reuseKey: Boolean,
        wrapper: FilteredDevicesResult,
        changed: Function3<*, *, *, *>,
        changedMask: Int,
    ) : this(0, outerField, lambda, reuseKey, wrapper, changed, changedMask)

    /**
     * Same parameter types as the kind 0 constructor; the extra Byte only makes the signature
     * distinct, and the renderer it builds takes branch 1, ItemScreens.renderItem.
     */
    constructor(
        outerField: Any?,
        lambda: Function1<*, *>,
        reuseKey: Boolean,
        wrapper: FilteredDevicesResult,
        changed: Function3<*, *, *, *>,
        changedMask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Byte,
    ) : this(1, outerField, lambda, reuseKey, wrapper, changed, changedMask)

    /**
     * Kind comes from the caller, who must choose a branch whose casts accept the stored values;
     * wrapper comes before reuseKey here, unlike the primary constructor.
     */
    constructor(
        outerField: Any?,
        lambda: Any?,
        wrapper: Function<*>,
        reuseKey: Boolean,
        changed: kotlin.jvm.internal.k_2,
        changedMask: Int,
        kind: Int,
    ) : this(kind, outerField, lambda, reuseKey, wrapper, changed, changedMask)

    /**
     * Also takes kind from the caller; reuseKey leads the list, matching the argument order of the
     * kind 4 and kind 5 targets, which also take the Boolean first.
     */
    constructor(
        reuseKey: Boolean,
        outerField: Any?,
        lambda: Serializable,
        wrapper: Any?,
        changed: Function1<*, *>,
        changedMask: Int,
        kind: Int,
    ) : this(kind, outerField, lambda, reuseKey, wrapper, changed, changedMask)

    /**
     * Only the first argument, the Composer, is read; the second is never used, and the flags
     * passed on come from changedMask alone.
     */
    override fun invoke(a1: Any?, a2: Any?): Any? {
        when (kind) {
            0 -> {
                // Bit 0 is set before updateChangedFlags, so a changedMask of 0x30 goes in as
                // 0x31; the same step repeats in every branch.
                val a0 = ComposeUtils.updateChangedFlags(changedMask or 1)
                DeviceNameScreen.render(
                    outerField,
                    lambda as Function1<Any?, Unit>,
                    reuseKey,
                    wrapper as FilteredDevicesResult,
                    changed as Function3<Any?, Any?, Any?, Unit>,
                    a1 as Composer,
                    a0,
                )
            }
            1 -> {
                val a0 = ComposeUtils.updateChangedFlags(changedMask or 1)
                ItemScreens.renderItem(
                    outerField,
                    lambda as Function1<Any?, Unit>,
                    reuseKey,
                    wrapper as FilteredDevicesResult,
                    changed as Function3<Any?, Any?, Any?, Unit>,
                    a1 as Composer,
                    a0,
                )
            }
            2 -> {
                val a0 = ComposeUtils.updateChangedFlags(changedMask or 1)
                EmailUtils.renderItem(
                    outerField as SelectableCCItem,
                    reuseKey,
                    lambda as CcItemLabelMapper,
                    wrapper as CcItemLabelMapper,
                    changed as Modifier,
                    a1 as Composer,
                    a0,
                )
            }
            3 -> {
                val a0 = ComposeUtils.updateChangedFlags(changedMask or 1)
                com.google.common.util.concurrent.d_2.m(
                    outerField as ActionItem,
                    lambda as AttachmentData,
                    wrapper as Function2<Composer, Int, Unit>,
                    reuseKey,
                    changed as ActionDispatcher,
                    a1 as Composer,
                    a0,
                )
            }
            4 -> {
                val a0 = ComposeUtils.updateChangedFlags(changedMask or 1)
                NavRouteUtils.render(
                    reuseKey,
                    outerField as RouteState,
                    lambda as RouteOptions,
                    wrapper as Function1<Any?, Unit>,
                    changed as Function1<Any?, Unit>,
                    a1 as Composer,
                    a0,
                )
            }
            5 -> {
                val a0 = ComposeUtils.updateChangedFlags(changedMask or 1)
                com.google.common.util.concurrent.c_2.c(
                    reuseKey,
                    outerField as CcFormFilter,
                    lambda as ViewModelActionRef,
                    wrapper as List<*>,
                    changed as UiCallbackAdapter,
                    a1 as Composer,
                    a0,
                )
            }
            else -> {
                // Any kind outside 0 to 5 lands here, so an unexpected kind reaches
                // SearchScreen.render and fails on the casts unless the fields happen to match.
                val a0 = ComposeUtils.updateChangedFlags(changedMask or 1)
                SearchScreen.render(
                    outerField as Function0<Unit>,
                    lambda as String,
                    wrapper as UiCallbackAdapter,
                    reuseKey,
                    changed as CcActionFunction,
                    a1 as Composer,
                    a0,
                )
            }
        }
        // Every branch ends by returning Unit, and the targets' results are discarded.
        return Unit
    }
}

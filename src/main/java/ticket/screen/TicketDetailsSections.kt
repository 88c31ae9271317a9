/*
 * Provides the bodies of several three-argument composable lambdas, picked by variant: the ticket
 * detail rows, a state-driven slot dispatcher with default image content, an ActionSnackbar, an
 * MfaTypeList, and a row with a clickable icon, a title and clickable action text. The captured
 * first, second and third are untyped and cast inside each branch, so they must match the variant.
 * Each branch reads the Composer from p3 and its changed flags from p4, and ends early with
 * skipToGroupEnd when its inputs are unchanged.
 */
package ticket.screen

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.form.picker.ViewModelActionRef
import app.mfa.MfaTypeInfo
import app.mfa.ui.MfaTypeList
import app.mfa2.SwitchMfaViewModel
import app.ui.actions.ItemAction
import app.ui.actions.ValueCommitAction
import app.ui.fields.LabeledText
import app.ui.snackbar.ActionSnackbar
import app.ui.theme.AppTheme
import app.util.TicketFormatters
import kotlin.jvm.internal.Lambda
import support.ticket.model.TicketDetails
import ticket.details.TicketHeader
import ticket.details.TicketStatusField
import ticket.details.TicketTagsField
import ticket.details.detailRowStyle

/**
 * Variant 0 expects TicketDetails, ViewModelActionRef and Context; 1 expects three nullable
 * four-argument functions; 2 two Strings and a click lambda; 3 a State, a SwitchMfaViewModel and a
 * List; any other value a click target, a one-argument function and a State.
 */
class TicketDetailsSections(val first: Any?, val second: Any?, val third: Any?, val variant: Int): Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    /**
     * Builds variant 2, the action snackbar, from a title, a subtitle and a click handler.
     */
    constructor(title: String, subtitle: String, onClick: () -> Unit) : this(
        title, subtitle, onClick,
        2
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p3: Any?, p4: Any?) {
        when (variant) {
            0 -> {
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // 81 keeps bits 0, 4 and 6, so the result is 16 only when bit 4 is set and bits 0
                // and 6 are clear. For example, changed 16 gives 16 and skips while the composer
                // is skipping, but changed 17 gives 17 and composes the rows.
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Rows are emitted in a fixed order: header, requester, assignee, status,
                    // type, priority, created date and tags, with the same C_2.i call after each
                    // one.
                    val ticket = first as TicketDetails
                    TicketHeader(ticket.title, composer, 0)
                    app.dashboard.C_2.i(0, 1, composer, null)
                    // Each label comes from E2.B_2.a0 with its own numeric id, and every plain row
                    // uses LabeledText with the shared detailRowStyle and the same trailing
                    // arguments.
                    val requesterLabel = E2.B_2.a0(composer, 2131821106)
                    LabeledText(detailRowStyle(composer), requesterLabel, ticket.requester, 0L, null, null, null, null, composer, 0, 248)
                    app.dashboard.C_2.i(0, 1, composer, null)
                    val assigneeLabel = E2.B_2.a0(composer, 2131821054)
                    LabeledText(detailRowStyle(composer), assigneeLabel, ticket.assignee, 0L, null, null, null, null, composer, 0, 248)
                    app.dashboard.C_2.i(0, 1, composer, null)
                    // Status is the only row that is given the action reference held in second.
                    TicketStatusField(0, second as ViewModelActionRef, composer, ticket.status)
                    app.dashboard.C_2.i(0, 1, composer, null)
                    val typeLabel = E2.B_2.a0(composer, 2131820684)
                    LabeledText(detailRowStyle(composer), typeLabel, ticket.type, 0L, null, null, null, null, composer, 0, 248)
                    app.dashboard.C_2.i(0, 1, composer, null)
                    val priorityLabel = E2.B_2.a0(composer, 2131820970)
                    val priority = ticket.priority
                    val context = third as Context
                    val priorityText = TicketFormatters.formatPriority(context, priority)
                    LabeledText(detailRowStyle(composer), priorityLabel, priorityText, 0L, null, null, null, null, composer, 0, 248)
                    app.dashboard.C_2.i(0, 1, composer, null)
                    val createdLabel = E2.B_2.a0(composer, 2131821037)
                    val createdText = TicketFormatters.formatDate(context, ticket.createdAt)
                    LabeledText(detailRowStyle(composer), createdLabel, createdText, 0L, null, null, null, null, composer, 0, 248)
                    app.dashboard.C_2.i(0, 1, composer, null)
                    TicketTagsField(E2.B_2.a0(composer, 2131820619), ticket.tags, composer, 64)
                    app.dashboard.C_2.i(0, 1, composer, null)
                }
            }
            1 -> {
                val scope = p1 as T2.w_2
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // When bits 1 to 3 (mask 14) are all clear, the scope's status is computed here: 4
                // if composer.changed reports the scope as changed, otherwise 2.
                if ((changed and 14) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // 91 keeps bits 0, 1, 3, 4 and 6, and 18 means bits 1 and 4 only. With changed 16
                // and an unchanged scope the flags become 18 and the branch skips; with changed 0
                // they become 2 and it composes.
                if ((changed and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the f_2, g_2 and e_2 states consult a slot, using first, second and
                    // third respectively; d_2 and any other state just open and close an empty
                    // group.
                    val state = scope.b.G.value as T2.h_2
                    // Falls back to the default image content when no slot handles the current state
                    var drawContent = true
                    if (state is T2.f_2) {
                        // Each branch opens a group with its own key, so the composer keeps the
                        // content of different states apart when the state type changes.
                        composer.startReplaceableGroup(-418307549)
                        val loading = first as Function4<Any?, Any?, Any?, Any?, Any?>?
                        if (loading != null) {
                            // The slot gets the scope, the state, the composer, and the scope bits
                            // of changed with 64 added. A null slot leaves drawContent true.
                            loading.invoke(scope, state, composer, (changed and 14) or 64)
                            drawContent = false
                        }
                        composer.endReplaceableGroup()
                    } else if (state is T2.g_2) {
                        composer.startReplaceableGroup(-418307455)
                        val success = second as Function4<Any?, Any?, Any?, Any?, Any?>?
                        if (success != null) {
                            success.invoke(scope, state, composer, (changed and 14) or 64)
                            drawContent = false
                        }
                        composer.endReplaceableGroup()
                    } else if (state is T2.e_2) {
                        composer.startReplaceableGroup(-418307363)
                        val error = third as Function4<Any?, Any?, Any?, Any?, Any?>?
                        if (error != null) {
                            error.invoke(scope, state, composer, (changed and 14) or 64)
                            drawContent = false
                        }
                        composer.endReplaceableGroup()
                    } else if (state is T2.d_2) {
                        composer.startReplaceableGroup(-418307275)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-418307215)
                        composer.endReplaceableGroup()
                    }
                    if (drawContent) {
                        F2.t_2.n(scope, null, null, null, null, null, 0.0f, null, composer, changed and 14)
                    }
                }
            }
            2 -> {
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Same skip test as variant 0. ActionSnackbar takes first and second as its two
                // strings and the lambda from third as its click handler.
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val onClick = third as () -> Unit
                    ActionSnackbar(first as String, second as String, null, onClick, composer, 0, 4)
                }
            }
            3 -> {
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading the State held in first during composition ties this branch to its
                    // value, and null passes no selection. The list callback is a bound reference
                    // to updateMfaType on the view model from second.
                    val selected = (first as State<*>).value as MfaTypeInfo?
                    val switchViewModel = second as SwitchMfaViewModel
                    MfaTypeList(third as List<*>, selected, switchViewModel::updateMfaType, composer, 8)
                }
            }
            else -> {
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = D.j.e
                    // The row fills the width with 18 dp horizontal and 12 dp vertical padding.
                    // Its measure policy comes from D.l0_2.b with arrangement D.j.e.
                    val rowModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 18.dp, vertical = 12.dp)
                    val measurePolicy = D.l0_2.b(arrangement, i0.b_2.y, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = i0.a_2.d(composer, rowModifier)
                    val nodeFactory = H0.j.b
                    // The layout node is emitted by hand: a new node is created while the composer
                    // is inserting, otherwise the existing one is reused. The W.d_2.V and key hash
                    // calls follow, all before any child is composed.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    W.d_2.V(H0.j.g, composer, measurePolicy)
                    W.d_2.V(H0.j.f, composer, localMap)
                    val setKeyHash = H0.j.j
                    // The compound key hash goes through o2.a_2.p only for a new node or when the
                    // remembered value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        o2.a_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    W.d_2.V(H0.j.d, composer, materializedModifier)
                    val icon = painterResource(2131230844, composer, 0)
                    val iconLabel = E2.B_2.a0(composer, 2131820623)
                    val iconTint = AppTheme.colors(composer).textSecondary
                    val iconModifier = Modifier.size(14.dp)
                    // The icon click lambda is remembered. It is rebuilt only when the first value
                    // changes instance or nothing has been remembered yet, so otherwise
                    // recomposition keeps the same ItemAction.
                    composer.startReplaceableGroup(-1411562978)
                    val target = first
                    val targetChanged = composer.changedInstance(target)
                    var onIconClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (targetChanged || onIconClick == empty) {
                        onIconClick = ItemAction(target, 3)
                        composer.updateRememberedValue(onIconClick)
                    }
                    val iconClick = onIconClick as () -> Unit
                    composer.endReplaceableGroup()
                    S.s0_2.a(icon, iconLabel, com.google.common.util.concurrent.d_2.Z(iconModifier, null, iconClick), iconTint, composer, 8, 0)
                    D.n_2.a(D.o0_2.a(Modifier, 1.0f), composer, 0)
                    val title = E2.B_2.a0(composer, 2131820928)
                    val titleColor = AppTheme.colors(composer).textPrimary
                    val titleSize = com.google.common.util.concurrent.d_2.m0(17)
                    val fontWeight = V0.k_2.u
                    S.G2_2.a(title, null, titleColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            199680, 0, 131026)
                    D.n_2.a(D.o0_2.a(Modifier, 1.0f), composer, 0)
                    val actionText = E2.B_2.a0(composer, 2131820710)
                    val actionColor = AppTheme.colors(composer).accent
                    val actionSize = com.google.common.util.concurrent.d_2.m0(17)
                    // Same pattern as the icon: the ValueCommitAction is keyed only on the
                    // instance in second, and it is built from that instance and the State in
                    // third.
                    composer.startReplaceableGroup(-1411562148)
                    val onCommit = second
                    val commitChanged = composer.changedInstance(onCommit)
                    var onActionClick = composer.rememberedValue()
                    if (commitChanged || onActionClick == empty) {
                        onActionClick = ValueCommitAction(onCommit as Function1<Any?, Any?>, third as State<*>)
                        composer.updateRememberedValue(onActionClick)
                    }
                    val actionClick = onActionClick as () -> Unit
                    composer.endReplaceableGroup()
                    S.G2_2.a(actionText, com.google.common.util.concurrent.d_2.Z(Modifier, null, actionClick), actionColor, actionSize, null, fontWeight, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024)
                    composer.endNode()
                    app.dashboard.C_2.i(0, 1, composer, null)
                }
            }
        }
    }

}

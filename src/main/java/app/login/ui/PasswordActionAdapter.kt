/*
 * Adapts bound member references on several view models into one-argument functions, and the kind
 * value fixed at construction chooses the target. Each call casts the untyped argument and
 * receiver to the types that kind expects. It then assigns a state value, calls a member directly,
 * or launches a coroutine in the receiver's viewModelScope. Kinds 9 and 10 instead handle focus on
 * a view and return a value from n0.n_2, while every other kind returns Unit. A receiver or
 * argument of the wrong type for the chosen kind fails with ClassCastException.
 */
package app.login.ui

import app.note.add.AddNoteViewModel
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.device2.DeviceItem
import devicesearch.DeviceSearchQueryLambda
import devices.search.DeviceSearchViewModel
import kotlinx.coroutines.launch
import app.login.LoginViewModel
import mfa.MfaType
import app.mfa2.SwitchMfaViewModel
import reminder.ReminderUpdateLambda
import reminder.ReminderViewModel
import rpc.RpcItem
import rpc.RpcViewModel
import selection.SelectionHandler
import app.flags.actions.SettingsViewModel
import app.support2.SelectDeviceLambda
import app.support2.SetSelectedTicketIdLambda
import app.support2.SetSelectedTicketLambda
import app.support2.SupportViewModel

/**
 * The superclass receives arity, flags, owner, receiver, name and signature in that order, which
 * differs from this constructor's parameter order; kind is kept only here and drives invoke.
 */
class PasswordActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.k_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {
    // Each kind forwards the argument to the member referenced on the bound receiver.
    override fun invoke(p1: Any?): Any? {
        // kind is never range-checked: any value outside 0 to 28 falls to the else branch, which
        // treats the receiver as a LoginViewModel.
        when (kind) {
            // Kinds 0 and 2 both write confirmPasswordVisible; UpdatePasswordContent builds kind 0
            // for onUpdateConfirmPasswordVisibility, so that callback lands here.
            0 -> {
                p1 as Boolean
                (receiver as KnowledgeBaseRepository).confirmPasswordVisible.value = p1
            }

            1 -> {
                p1 as String
                (receiver as KnowledgeBaseRepository).newPasswordInput.value = p1
            }

            2 -> {
                p1 as Boolean
                (receiver as KnowledgeBaseRepository).confirmPasswordVisible.value = p1
            }

            // This kind calls a member method instead of writing the state value directly, so the
            // confirm input passes through updateConfirmPasswordInput.
            3 -> {
                p1 as String
                (receiver as KnowledgeBaseRepository).updateConfirmPasswordInput(p1)
            }

            4 -> {
                p1 as Boolean
                (receiver as KnowledgeBaseRepository).currentPasswordVisible.value = p1
            }

            5 -> {
                p1 as String
                (receiver as KnowledgeBaseRepository).currentPasswordInput.value = p1
            }

            6 -> {
                p1 as Boolean
                (receiver as KnowledgeBaseRepository).newPasswordVisible.value = p1
            }

            // Kinds 7 and 8 perform the same assignment on SettingsViewModel.textInput.
            7 -> {
                p1 as String
                (receiver as SettingsViewModel).textInput.value = p1
            }

            8 -> {
                p1 as String
                (receiver as SettingsViewModel).textInput.value = p1
            }

            9 -> {
                val direction = (p1 as n0.b_2).a
                val node = receiver as g1.n_2
                val view: View = g1.j.c(node)
                val result: n0.n_2
                // n0.d_2.E is consulted only when the view is neither focused nor holding a
                // focused descendant; its true result maps to n0.n_2.b and false to n0.n_2.c,
                // while a view already holding focus returns n0.n_2.b without calling E.
                if (!view.isFocused && !view.hasFocus()) {
                    // The same object returned by H0.f_2.w(node) is cast both to I0.x_2 for its
                    // focusOwner and to View, so it must be of both types or a ClassCastException
                    // follows.
                    val focusOwner = (H0.f_2.w(node) as I0.x_2).focusOwner
                    val hostView = H0.f_2.w(node) as View
                    result = if (n0.d_2.E(view, n0.d_2.J(direction), g1.j.b(focusOwner, hostView, view))) n0.n_2.b else n0.n_2.c
                } else {
                    result = n0.n_2.b
                }
                return result
            }

            10 -> {
                val direction = (p1 as n0.b_2).a
                val node = receiver as g1.n_2
                val view: View = g1.j.c(node)
                val result: n0.n_2
                // With no focus anywhere inside the view, n0.n_2.b is returned and focus is not
                // touched.
                if (!view.hasFocus()) {
                    result = n0.n_2.b
                } else {
                    val focusOwner = (H0.f_2.w(node) as I0.x_2).focusOwner
                    val hostView = H0.f_2.w(node) as View
                    // A plain View has no children to search, so focus goes to the host view; if
                    // the host refuses it, an IllegalStateException is thrown instead of returning
                    // a result.
                    if (view !is ViewGroup) {
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        result = n0.n_2.b
                    } else {
                        val rect = g1.j.b(focusOwner, hostView, view)
                        // 130 is the downward focus direction used when no mapping exists.
                        val androidDirection = n0.d_2.J(direction) ?: 130
                        val focusFinder = FocusFinder.getInstance()
                        // When node.C is non-null the search starts from that child; otherwise it
                        // starts from the rectangle computed above, in both cases within this view
                        // group.
                        val focusedChild = node.C
                        val next = if (focusedChild != null) {
                            focusFinder.findNextFocus(view as ViewGroup, focusedChild, androidDirection)
                        } else {
                            focusFinder.findNextFocusFromRect(view as ViewGroup, rect, androidDirection)
                        }
                        // A found view is used only if g1.j.a(view, next) is true; it then gets
                        // focus with the same direction and rectangle and the result is n0.n_2.c,
                        // otherwise focus falls back to the host view under the same
                        // throw-on-refusal rule.
                        if (next != null && g1.j.a(view, next)) {
                            next.requestFocus(androidDirection, rect)
                            result = n0.n_2.c
                        } else {
                            if (!hostView.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            result = n0.n_2.b
                        }
                    }
                }
                return result
            }

            // The coroutine kinds 11, 13, 20, 21 and 22 return Unit as soon as the job is
            // launched; the work runs later in viewModelScope and stops if that scope is
            // cancelled.
            11 -> {
                p1 as String
                val viewModel = receiver as DeviceSearchViewModel
                viewModel.viewModelScope.launch(block = DeviceSearchQueryLambda(viewModel, p1, null))
            }

            12 -> {
                p1 as RpcItem
                (receiver as RpcViewModel).select(p1)
            }

            13 -> {
                p1 as Boolean
                val viewModel = receiver as ReminderViewModel
                viewModel.viewModelScope.launch(block = ReminderUpdateLambda(viewModel, p1, null))
            }

            // Kinds 14 and 18, 15 and 17, and 16 and 19 each pair up on the same
            // SwitchMfaViewModel member.
            14 -> {
                p1 as MfaType
                (receiver as SwitchMfaViewModel).switchMfaType(p1)
            }

            15 -> {
                p1 as String
                (receiver as SwitchMfaViewModel).updateMfaCode(p1)
            }

            16 -> {
                p1 as Exception
                (receiver as SwitchMfaViewModel).handleU2fError(p1)
            }

            17 -> {
                p1 as String
                (receiver as SwitchMfaViewModel).updateMfaCode(p1)
            }

            18 -> {
                p1 as MfaType
                (receiver as SwitchMfaViewModel).switchMfaType(p1)
            }

            19 -> {
                p1 as Exception
                (receiver as SwitchMfaViewModel).handleU2fError(p1)
            }

            20 -> {
                p1 as DeviceItem
                val viewModel = receiver as SupportViewModel
                viewModel.viewModelScope.launch(block = SelectDeviceLambda(viewModel, p1, null))
            }

            21 -> {
                p1 as String
                val viewModel = receiver as SupportViewModel
                viewModel.viewModelScope.launch(block = SetSelectedTicketLambda(viewModel, p1, null))
            }

            22 -> {
                p1 as String
                val viewModel = receiver as SupportViewModel
                viewModel.viewModelScope.launch(block = SetSelectedTicketIdLambda(viewModel, p1, null))
            }

            23 -> {
                p1 as String
                (receiver as AddNoteViewModel).textInput.value = p1
            }

            // The index may arrive as any Number and is narrowed with toInt, so a Long wraps:
            // 4294967297 becomes 1; kind 27 behaves the same.
            24 -> {
                (receiver as SelectionHandler).select((p1 as Number).toInt())
            }

            // Kinds 23 and 26 share textInput, and 25 and 28 share toggleState, on
            // AddNoteViewModel.
            25 -> {
                p1 as Boolean
                (receiver as AddNoteViewModel).toggleState.value = p1
            }

            26 -> {
                p1 as String
                (receiver as AddNoteViewModel).textInput.value = p1
            }

            27 -> {
                (receiver as SelectionHandler).select((p1 as Number).toInt())
            }

            28 -> {
                p1 as Boolean
                (receiver as AddNoteViewModel).toggleState.value = p1
            }

            else -> {
                // Fallback for every unmatched kind: the argument must be a String and the
                // receiver a LoginViewModel.
                p1 as String
                val viewModel = receiver as LoginViewModel
                viewModel.updateInput(p1)
            }
        }
        // Reached by every kind except 9 and 10, which return their focus result earlier.
        return Unit
    }
}

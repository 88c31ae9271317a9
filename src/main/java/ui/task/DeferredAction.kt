/*
 * Wraps one object with a kind number and, when invoked as a no-argument function, runs the branch
 * that kind selects: 0 to 28, with any other value dismissing a message. Each branch casts action
 * to the type it expects, so a kind paired with the wrong object fails with a ClassCastException
 * only when invoked. Some branches build a value from the object, such as runtime types, property
 * accessors, a packed size, a scroller position, input services, a formatted subtitle or a hash.
 * The rest perform a side effect and return Unit or true.
 */
package ui.task

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.action.ScreenCallback
import app.callback.DismissCallback
import app.collapse.CollapseHolder
import app.collapse.CollapseState
import app.compose.divider.TypeParameterInfo
import app.navigation2.ButtonShape
import screens.ActionRenderer
import app.descriptors.TypeDescriptor
import app.formatting.TextFormatter
import app.geometry.SizePacking
import app.input.InputConnectionHost
import app.input.InputMethodHost
import app.lazytypes.LazySupertypes
import app.messages.DismissibleMessage
import app.properties.CallableHolder
import app.properties.FieldAccessor
import app.properties.FieldAccessorHolder
import app.properties.PropertyGetter
import app.properties.PropertyGetterHolder
import app.properties.PropertySetter
import app.properties.PropertySetterHolder
import app.properties.ResolvedType
import app.properties.TypeParameterHolder
import app.properties.TypeResolver
import app.reflect.ClassData
import app.reflect.ClassHolder
import app.reflect.KotlinTypeRef
import app.reflect.ReflectUtils
import app.reflect.TypeHolder
import app.reflect.errors.ErrorKind
import app.reflect.errors.ErrorTypes
import app.scroll.ScrollOrientation
import app.storage.FileRegistry
import app.textfield.ScrollerPosition
import app.textfield.TextFieldSession
import app.textformat.StyledText
import app.textnode.AnnotatedTextNode
import app.textnode.TextNode
import app.toggle.ToggleNode
import app.toggle.ToggleState
import app.unit.DensityScale
import app.unit.PackedSize
import app.unit.SizeSpec
import app.viewmodel.ContentViewModel
import app.viewmodel.RefreshTask
import com.google.gson.Gson
import com.solvira.ticketing.ticket.presentation.detailscontainer.TicketDetailsContainerViewModelScreenSubtitleItemTypeClosure2x1
import kotlinx.coroutines.launch
import java.io.File

class DeferredAction(
    val action: Any?,
    val kind: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 8 and 22 run a callback only for its effect and discard what it returns.
            0 -> {
                (action as ActionRenderer).invoke()
                Unit
            }
            1 -> ClassData((action as ClassHolder).describe())
            2 -> ReflectUtils.toRuntimeType((action as TypeHolder).type as TypeDescriptor)
            3 -> ErrorTypes.create(
                ErrorKind.CANNOT_COMPUTE_ERASED_BOUND,
                (action as TypeParameterInfo).toString()
            )
            4 -> action as StyledText
            5 -> (action as TextFieldSession).snapshot()
            6 -> ScrollerPosition(action as ScrollOrientation, 0.0f)
            7 -> {
                val size = action as SizeSpec
                val packed = SizePacking.pack(size.width, size.height)
                PackedSize(packed)
            }
            8 -> {
                (action as ScreenCallback).invoke()
                Unit
            }
            9 -> {
                // Returns null when no computation is set; otherwise it runs the computation on
                // every call, with no caching here, and casts the result to a list.
                val computation = (action as LazySupertypes).computation
                if (computation != null) computation.invoke() as List<*> else null
            }
            10 -> {
                val viewModel = action as ContentViewModel
                // Starts the refresh in the view model's scope, so it is cancelled with the view
                // model, and returns without waiting for it to finish.
                viewModel.viewModelScope.launch(block = RefreshTask(viewModel))
                Unit
            }
            11 -> {
                // Looks up the input method service from the host view's context; the cast fails
                // if the host's view is not a View.
                val systemService = ((action as InputMethodHost).view as View).context
                    .getSystemService("input_method")
                systemService as InputMethodManager
            }
            // The false argument marks the connection as not being a full editor.
            12 -> BaseInputConnection((action as InputConnectionHost).view, false)
            13 -> {
                // Clearing the substitution and then invalidating semantics, measurement and draw
                // makes the node show its own text again; kind 14 does the same for the annotated
                // node.
                val node = action as TextNode
                node.textSubstitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                true
            }
            14 -> {
                val node = action as AnnotatedTextNode
                node.textSubstitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                true
            }
            15 -> (action as State<*>).value as Offset
            16 -> {
                // Removal happens under the registry's lock, so it cannot interleave with other
                // code holding that lock. Entries are keyed by absolute path, so a File built from
                // a relative path still matches.
                val lock = FileRegistry.lock
                val file = action as File
                synchronized(lock) {
                    FileRegistry.activeFiles.remove(file.absolutePath)
                }
                Unit
            }
            17 -> TypeResolver.resolve((action as CallableHolder).descriptor())
            18 -> PropertyGetter(action as PropertyGetterHolder)
            19 -> PropertySetter(action as PropertySetterHolder)
            20 -> FieldAccessor(action as FieldAccessorHolder)
            // Each upper bound becomes a ResolvedType with a null second argument, and a parameter
            // with no bounds gives an empty list.
            21 -> (action as TypeParameterHolder).descriptor.upperBounds.map {
                ResolvedType(it as KotlinTypeRef, null)
            }
            22 -> {
                (action as DismissCallback).invoke()
                Unit
            }
            23 -> {
                // Arrays are hashed by content, then combined with the key's hash.
                var hash = 0
                // Adding the entries makes the result independent of iteration order, and the sum
                // wraps on overflow. Because xor binds looser than *, each entry adds valueHash
                // xor (keyHash * 127): key "a" (hash 97) with value 5 adds 5 xor 12319 = 12314.
                for ((key, value) in action as Map<String, Any>) {
                    hash += when (value) {
                        is BooleanArray -> value.contentHashCode()
                        is CharArray -> value.contentHashCode()
                        is ByteArray -> value.contentHashCode()
                        is ShortArray -> value.contentHashCode()
                        is IntArray -> value.contentHashCode()
                        is FloatArray -> value.contentHashCode()
                        is LongArray -> value.contentHashCode()
                        is DoubleArray -> value.contentHashCode()
                        is Array<*> -> value.contentHashCode()
                        else -> value.hashCode()
                    } xor key.hashCode() * 127
                }
                hash
            }
            24 -> {
                val state = action as ToggleState
                // Reads the expanded state and then writes it back inverted, so each call flips
                // it.
                val toggled = !state.expanded.value
                state.expanded.value = toggled
                Unit
            }
            25 -> {
                (action as ToggleNode).invalidateDraw()
                Unit
            }
            26 -> {
                // A missing argument becomes an empty string before Gson parses it with the type
                // token's type. The parsed string then goes to TextFormatter with a null second
                // argument.
                val subject = (action as SavedStateHandle).get<String>("TICKET_SUBJECT_ARG")
                val json = subject ?: ""
                val type = TicketDetailsContainerViewModelScreenSubtitleItemTypeClosure2x1().type
                TextFormatter.format(Gson().fromJson<String>(json, type), null)
            }
            27 -> {
                // A null holder, a null state or a zero limit yields 0, so the division below
                // never divides by zero.
                val holder = action as CollapseHolder?
                val state = holder?.state as CollapseState?
                val fraction = if (state != null && state.limit.floatValue != 0.0f) {
                    val limit = state.limit
                    1 - ButtonShape.clamp(
                        limit.floatValue - state.offset.floatValue,
                        limit.floatValue,
                        0.0f
                    ) / limit.floatValue
                } else {
                    0.0f
                }
                // Snaps the computed fraction to either 0 or 1.
                if (fraction > 0.01f) 1.0f else 0.0f
            }
            28 -> (action as DensityScale).scaled(125)
            else -> {
                (action as DismissibleMessage).dismiss()
                true
            }
        }
    }
}

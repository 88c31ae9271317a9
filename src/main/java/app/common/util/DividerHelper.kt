/*
 * Collects unrelated stateless helpers in one object, in four groups. Kotlin type-descriptor
 * utilities map variance, merge member scopes, collect and test type parameters, and star-project
 * arguments; hasMatchingUpperBound relies on the private recursive isSubtypeOfConstructor at the
 * end. Numeric helpers include dotProduct (which fitPolynomial uses for its Gram-Schmidt
 * least-squares fit), float packing, image scale factors and pointer velocity tracking. Collection
 * and string helpers cover unmodifiable copies, null checks and "%s" formatting. Compose screens
 * read Hilt view-model flows and pass plain values and callbacks down, for example
 * DeviceDetailsScreen to DeviceDetailsContent to DeviceDetailsTabs to DeviceInfoSection or
 * LocationSection.
 */
package app.common.util

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridSlotCache
import androidx.compose.foundation.lazy.grid.LazyGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.devices.DeviceDetailsViewModel
import app.devices.LocationHeader
import app.devices.LocationSettingsBottomSheet
import app.devices.LocationStatus
import app.devices.LocationViewModel
import mdm.device.MdmDeviceItem
import app.devices.ShareMyScreenActionButton
import app.knowledge.KnowledgeBaseItem
import app.knowledgebase.KnowledgeBaseItemType
import app.knowledgebase.KnowledgeBaseUploadStatus
import app.logging.LoggingScreenHost
import app.media.ImageInput
import app.media.MediaInput
import app.media.NoInput
import app.mfa.MfaConfiguration
import app.mfa.MfaScreenContent
import app.mfa.MfaViewModel
import app.ui.components.AppScaffold
import app.ui.components.AppTopBar
import app.ui.components.ChevronIcon
import app.ui.components.HorizontalSpacer
import app.ui.components.InfoRow
import app.ui.components.ItemDivider
import app.ui.components.ItemTypeIcon
import app.ui.components.LocationStatusLabel
import app.ui.components.OnScreenStart
import app.ui.components.PrimaryButton
import app.ui.components.ScrollableText
import app.ui.components.StatusMessage
import app.ui.components.TabSelector
import app.ui.components.TextActionButton
import app.colors.AppColors
import app.ui.theme.AppSpacing
import typography.AppTypography
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.d_2
import com.solvira.knowledge_base.data.model.ExtensionTypeDto
import com.solvira.knowledge_base.data.model.KnowledgeBaseItemDto
import com.solvira.knowledge_base.data.model.UploadStatusDto
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.inheritEnhancement
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.replace
import kotlin.reflect.jvm.internal.impl.types.replaceAnnotations
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

object DividerHelper{
    /**
     * Maps each of the three descriptor variances one-to-one onto the type-system model enum. The
     * when has no else branch, so it lists every Variance constant.
     */
    fun toVariance(variance: Variance): TypeVariance = when (variance) {
        Variance.INVARIANT -> TypeVariance.INV
        Variance.IN_VARIANCE -> TypeVariance.IN
        Variance.OUT_VARIANCE -> TypeVariance.OUT
    }
    /**
     * Flattens one level of nesting: the scopes inside a ChainedMemberScope are added directly,
     * not the chain itself. Empty is recognised by identity. For example, [Empty, A, Chained(B,
     * C)] becomes [A, B, C] and is wrapped in one new chain under debugName.
     */
    fun combineTypes(debugName: String, types: Iterable<MemberScope>): MemberScope {
        // flatten nested chained scopes and drop empty ones
        val flattened = SmartList<MemberScope>()
        for (scope in types) {
            if (scope === MemberScope.Empty) continue
            if (scope is ChainedMemberScope) {
                flattened.addAll(scope.scopes)
            } else {
                flattened.add(scope)
            }
        }
        // No scope left gives Empty, and one scope is returned as-is rather than wrapped. Only two
        // or more scopes build a ChainedMemberScope, which is backed by an array copy of the list.
        return when (flattened.size) {
            0 -> MemberScope.Empty
            1 -> flattened[0]
            else -> ChainedMemberScope(debugName, flattened.toTypedArray())
        }
    }
    /**
     * Returns null when the owner has no default factory to delegate to. Otherwise it wraps that
     * default factory in a Hilt factory tied to the nearest ComponentActivity found in the current
     * composition context.
     */
    @Composable
    fun createHiltViewModelFactory(
        owner: ViewModelStoreOwner
    ): ViewModelProvider.Factory? {
        if (owner !is HasDefaultViewModelProviderFactory) return null
        var ctx: Context = LocalContext.current
        val delegateFactory = owner.defaultViewModelProviderFactory
        // ComponentActivity is itself a ContextWrapper, so the check inside the loop meets it
        // before unwrapping. Each pass steps one level down through baseContext until a
        // non-wrapper context ends the loop.
        while (ctx is ContextWrapper) {
            if (ctx is ComponentActivity) {
                return HiltViewModelFactory.createInternal(ctx, delegateFactory)
            }
            ctx = ctx.baseContext
        }
        // Reached only when the wrapper chain ends without any ComponentActivity, for example
        // under an application context. The message includes the last, non-wrapper context.
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory " +
                    "but instead found: $ctx"
        )
    }
    /**
     * Builds a projection of type with the requested variance. The variance is dropped to
     * invariant when it would only repeat what the wrapped parameter already declares.
     */
    fun createTypeProjection(
        type: KotlinType,
        variance: Variance,
        wrappedParameter: TypeParameterDescriptor?,
    ): TypeProjection = TypeProjectionImpl(
        when {
            // Example: for a parameter declared "out T" and a requested OUT_VARIANCE, the result
            // is INVARIANT. A null wrappedParameter gives null here, which never equals a
            // Variance, so the requested variance is kept.
            wrappedParameter?.variance == variance -> Variance.INVARIANT
            else -> variance
        },
        type,
    )
    /**
     * Sums the element-wise products over the indices of a. If b is shorter than a, indexing
     * throws ArrayIndexOutOfBoundsException; extra elements in b are ignored. Example: [1, 2]·[3,
     * 4] = 3 + 8 = 11.
     */
    fun dotProduct(a: FloatArray, b: FloatArray): Float {
        var sum = 0f
        for (i in a.indices) {
            sum += a[i] * b[i]
        }
        return sum
    }

    /**
     * Wraps the given array as an EnumEntries list without sorting it, so the order of the array
     * is kept.
     */
    fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
    fun intsEqual(a: Int, b: Int) = a == b
    /**
     * Adds type parameters that occur in type into result, recursing through type arguments and
     * through the upper bounds of the base type. Argument positions whose declared parameter is in
     * visitedTypeConstructors are skipped, and a null set skips nothing.
     */
    fun collectTypeParameters(
        type: KotlinType,
        builtIns: SimpleType,
        result: LinkedHashSet<TypeParameterDescriptor>,
        visitedTypeConstructors: Set<TypeParameterDescriptor>?,
    ) {
        // Null when the constructor has no declaration. In that case the else branch runs with no
        // declared parameters, so every argument position is treated as not visited.
        val declDescriptor = type.constructor.declarationDescriptor

        if (declDescriptor is TypeParameterDescriptor) {
            // a type parameter is collected, unless it is the base type itself, whose bounds are walked instead
            if (type.constructor != builtIns.constructor) {
                result.add(declDescriptor)
            } else {
                for (bound in declDescriptor.upperBounds) {
                    collectTypeParameters(bound, builtIns, result, visitedTypeConstructors)
                }
            }
        } else {
        // underlying descriptor
            val descriptor = type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters
            // read type parameters from descriptor if has any
            val typeParameters = descriptor?.declaredTypeParameters
            // Arguments are paired with declared parameters by position. An index beyond the
            // declared list gives null, which is treated as not visited.
            for ((index, typeProjection) in type.arguments.withIndex()) {
                val typeParameter = typeParameters?.getOrNull(index)
                // check if the type parameter is not visited
                if (typeParameter == null || visitedTypeConstructors == null || !visitedTypeConstructors.contains(typeParameter)) {
                    // Recursion is limited by three checks: star projections are skipped,
                    // descriptors already in result are skipped, and arguments whose constructor
                    // is the base type's constructor are skipped. These checks stop cycles such as
                    // T appearing inside its own bound.
                    val projectionDescriptor = typeProjection.type.constructor.declarationDescriptor
                    // not star projection
                    if (!typeProjection.isStarProjection && !result.contains(projectionDescriptor) && typeProjection.type.constructor != builtIns.constructor)
                        collectTypeParameters(typeProjection.type, builtIns, result, visitedTypeConstructors)
                }
            }
        }
    }
    fun KotlinType.builtInsOf(): KotlinBuiltIns = constructor.builtIns
    /**
     * Prefers the first upper bound whose declaration is a class kind other than interface or
     * annotation class. Example: for "T : Comparable<T>, Number" it returns Number. When no bound
     * qualifies it falls back to the first bound, and first() throws NoSuchElementException if the
     * list is empty.
     */
    fun pickClassUpperBound(typeParameter: TypeParameterDescriptor): KotlinType =
        typeParameter.upperBounds.firstOrNull {
            // Bounds declared by another type parameter have a non-class descriptor and are
            // rejected here.
            val descriptor = it.constructor.declarationDescriptor
            if (descriptor is ClassDescriptor) {
                descriptor.kind != ClassKind.INTERFACE &&
                        descriptor.kind != ClassKind.ANNOTATION_CLASS
            } else {
                false
            }
        } ?: typeParameter.upperBounds.first()
    fun toMimeType(input: MediaInput): String? = when(input) {
        is ImageInput -> "image/*"
        is NoInput -> null
    }
    /**
     * True when some upper bound of the parameter mentions the parameter's own constructor, as in
     * a recursive bound like "T : Comparable<T>". When other is given, that bound's constructor
     * must also equal other. Example: with other set to the constructor of Comparable, that bound
     * matches.
     */
    fun hasMatchingUpperBound(
        typeParameter: TypeParameterDescriptor,
        other: TypeConstructor? = null,
        checkedTypes: Set<TypeParameterDescriptor>? = null,
    ): Boolean {
        return typeParameter.upperBounds.any { bound ->
            bound.isSubtypeOfConstructor(typeParameter.defaultType.constructor, checkedTypes) &&
                    (other == null || bound.constructor == other)
        }
    }

    /**
     * Replaces each "%s" in turn with the next argument as a string. Unused arguments are appended
     * in brackets, and surplus placeholders are left as text. Examples: ("%s is %s", "a") gives "a
     * is %s", and ("x=%s", 1, 2) gives "x=1 [2]".
     */
    fun lenientFormat(template: String?, vararg args: Any?): String {
        // Kotlin's toString on a null String? gives "null", so a null template is formatted as the
        // text "null".
        val templateString = template.toString()
        // Convert all arguments to strings safely, in place
        @Suppress("UNCHECKED_CAST")
        val strings = args as Array<Any?>
        for (i in strings.indices) {
            val arg = strings[i]
            // The args array is overwritten with the string forms, and the loop below reads these
            // strings. An argument whose toString throws is logged and replaced by a marker
            // instead of failing the whole call.
            strings[i] = when {
                arg == null -> "null"
                else -> try {
                    arg.toString()
                } catch (e: Exception) {
                    // Mimic JVM default toString output
                    val objectTypeName = arg.javaClass.name
                    val hashCode = Integer.toHexString(System.identityHashCode(arg))
                    val badToString = "$objectTypeName@$hashCode"

                    Logger.getLogger("com.google.common.base.Strings").log(
                        Level.WARNING,
                        "Exception during lenientFormat for $badToString",
                        e
                    )
                    "<$badToString threw ${e.javaClass.name}>"
                }
            }
        }

        // Build the string efficiently
        val builder = StringBuilder(templateString.length + strings.size * 16)
        // Only the exact two-character "%s" is recognised; other sequences starting with % are
        // copied unchanged.
        val placeholder = "%s"
        var templateStart = 0
        var i = 0

        while (i < strings.size) {
            // The search starts after the previous placeholder, so a "%s" inside an inserted
            // argument is never expanded again.
            val placeholderStart = templateString.indexOf(placeholder, templateStart)
            if (placeholderStart == -1) break

            builder.append(templateString, templateStart, placeholderStart)
            builder.append(strings[i])

            // Advances past the placeholder just consumed. The loop stops when either the
            // arguments or the placeholders run out.
            templateStart = placeholderStart + placeholder.length
            i++
        }

        // Append the rest of the template
        builder.append(templateString, templateStart, templateString.length)

        // Handle any extra arguments with " [a, b, c]" format
        if (i < strings.size) {
            // The first extra argument is written without a leading comma, and each later one is
            // preceded by ", ".
            builder.append(" [")
            builder.append(strings[i])
            i += 1
            while (i < strings.size) {
                builder.append(", ")
                builder.append(strings[i])
                i++
            }
            builder.append(']')
        }

        return builder.toString()
    }
    /**
     * Registers a nested graph routed as "logging_graph" whose start destination is
     * "logging_screen". Navigating to the graph route therefore opens the logging screen host with
     * the same controller.
     */
    fun NavGraphBuilder.addLoggingScreen(navController: NavHostController) {
        navigation(startDestination = "logging_screen", route = "logging_graph") {
            composable("logging_screen") {
                LoggingScreenHost(navController)
            }
        }
    }
    /**
     * Fits a least-squares polynomial of degree min(2, n - 1) to the first n points and writes its
     * coefficients, lowest power first, into outCoeffs. outCoeffs needs at least degree + 1 slots,
     * and x and y need at least n values. Example: n = 2 gives a straight line and n = 5 gives a
     * quadratic.
     */
    fun fitPolynomial(
        x: FloatArray,
        y: FloatArray,
        n: Int,
        outCoeffs: FloatArray
    ) {
        // With n = 0 the degree would be -1 and no basis could be built, so empty input is
        // rejected up front.
        if (n == 0) throw IllegalArgumentException("At least one point must be provided")

        // Degree = min(2, n-1)
        val degree = if (2 < n) 2 else n - 1
        // Example: n = 4 gives degree 2 and terms 3, so rows a[0], a[1] and a[2] hold 1, x and x²
        // for each point.
        val terms = degree + 1

        // Vandermonde basis matrix [terms][n]
        val a = Array(terms) { FloatArray(n) }

        // Build Vandermonde
        for (i in 0 until n) {
            // Each power row is built from the row below it, so row j holds x[i] raised to j
            // without calling pow.
            a[0][i] = 1f
            for (j in 1 until terms) {
                a[j][i] = a[j - 1][i] * x[i]
            }
        }

        // Gram-Schmidt process
        val basis = Array(terms) { FloatArray(n) }
        val r = Array(terms) { FloatArray(terms) }

        // Classical Gram-Schmidt: each power row is copied, has its projections on the earlier
        // orthonormal rows removed, and is then normalised. The result is Q (stored as basis) and
        // the upper-triangular R with A = QR.
        for (i in 0 until terms) {
            val v = basis[i]
            System.arraycopy(a[i], 0, v, 0, n)

            // rji is computed from v as it stands after earlier subtractions, so later projections
            // use the partly reduced vector.
            for (j in 0 until i) {
                val qj = basis[j]
                val rji = dotProduct(v, qj)
                for (k in 0 until n) {
                    v[k] -= rji * qj[k]
                }
            }

            // A norm below 1e-6 means the row is almost dependent on earlier ones, for example
            // repeated x values. The divisor is clamped to 1e-6, which multiplies the leftover
            // vector by 1e6 instead of dividing by zero.
            val rii = sqrt(dotProduct(v, v))
            val scale = if (rii < 1e-6f) 1e-6f else rii
            val inv = 1f / scale
            for (k in 0 until n) v[k] *= inv

            // R holds, for i ≤ j, the dot product of the normalised row i with original row j, and
            // zero below the diagonal.
            for (j in 0 until terms) {
                r[i][j] = if (j < i) 0f else dotProduct(v, a[j])
            }
        }

        // Solve R * coeffs = Q^T * y
        var i = degree
        // Back substitution runs from the highest coefficient down. Each step uses coefficients
        // already solved above it; for example, outCoeffs[2] is found first and then used for
        // outCoeffs[1].
        while (i >= 0) {
            var s = dotProduct(basis[i], y)
            val rRow = r[i]
            for (k in degree downTo i + 1) {
                s -= rRow[k] * outCoeffs[k]
            }
            // rRow[i] is the dot product of the normalised vector with its own source row. For a
            // degenerate row clamped above it can be close to zero, which makes this coefficient
            // very large.
            outCoeffs[i] = s / rRow[i]
            i--
        }
    }

    /**
     * Returns the receiver itself when neither the old nor the new annotations have any. Otherwise
     * it rebuilds the unwrapped type with its attributes carrying the new annotations.
     */
    fun KotlinType.withAnnotations(annotations: Annotations): KotlinType {
        // fast path
        if (this.annotations.isEmpty() && annotations.isEmpty()) return this

        return unwrap().replaceAttributes(attributes.replaceAnnotations(annotations))
    }

    /**
     * Replaces each argument with a star projection of the matching declared parameter, for
     * example List<String> becomes List<*>. Flexible types have both bounds rewritten separately,
     * and types without parameters or without a declaration keep their arguments.
     */
    fun KotlinType.starProjectArguments(): KotlinType {
        val unwrapped = unwrap()
        // each simple type with declared parameters gets all of its arguments replaced by star projections
        val result = when (unwrapped) {
            is FlexibleType -> {
                // A bound is rewritten only when its constructor has parameters and a declaration.
                // The new argument list has exactly one star projection per declared parameter.
                var lowerBound = unwrapped.lowerBound
                if (lowerBound.constructor.parameters.isNotEmpty() && lowerBound.constructor.declarationDescriptor != null) {
                    lowerBound = lowerBound.replace(newArguments = lowerBound.constructor.parameters.map { StarProjectionImpl(it) })
                }
                var upperBound = unwrapped.upperBound
                if (upperBound.constructor.parameters.isNotEmpty() && upperBound.constructor.declarationDescriptor != null) {
                    upperBound = upperBound.replace(newArguments = upperBound.constructor.parameters.map { StarProjectionImpl(it) })
                }
                // Recombines the two rewritten bounds into a flexible type.
                KotlinTypeFactory.flexibleType(lowerBound, upperBound)
            }
            is SimpleType -> {
                var simpleType = unwrapped
                if (simpleType.constructor.parameters.isNotEmpty() && simpleType.constructor.declarationDescriptor != null) {
                    simpleType = unwrapped.replace(newArguments = simpleType.constructor.parameters.map { StarProjectionImpl(it) })
                }
                simpleType
            }
        }
        // Carries any enhancement of the original unwrapped type onto the rebuilt type.
        return result.inheritEnhancement(unwrapped)
    }

    /**
     * Paints an animated gradient background on the receiver. The gradient's end point sweeps from
     * 0 to 1700 pixels in 1000 ms and back, since the repeat mode reverses it.
     */
    @Composable
    fun Modifier.loadingShimmer(): Modifier {
        val baseColor = AppColors.current.shimmer
        // The alphas are symmetric, 0.3 to 1.0 and back to 0.3, so the brightest band sits at the
        // middle of the 700-pixel gradient span.
        val colors = listOf(
            baseColor.copy(alpha = 0.3f),
            baseColor.copy(alpha = 0.5f),
            baseColor.copy(alpha = 1.0f),
            baseColor.copy(alpha = 0.5f),
            baseColor.copy(alpha = 0.3f),
        )
        // The infinite transition is remembered, so the animation keeps running across
        // recompositions. Reading translateAnimation.value makes each frame recompose with the new
        // offset.
        val transition = rememberInfiniteTransition(label = "")
        val translateAnimation = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1700f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "Loading animation",
        )
        // The start point always trails the end point by 700 pixels, so the band width stays fixed
        // while it moves.
        background(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(translateAnimation.value - 700f, 0f),
                end = Offset(translateAnimation.value, 0f),
            )
        )
        return background(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(translateAnimation.value - 700f, 0f),
                end = Offset(translateAnimation.value, 0f),
            )
        )
    }


    /**
     * Sizes 0 and 1 use compact immutable collections. Larger lists are copied before wrapping, so
     * later changes to the receiver do not show in the result.
     */
    fun ArrayList<Any>.toUnmodifiableList(): List<Any> = when (size) {
        0 -> emptyList()
        1 -> Collections.singletonList(get(0))
        else -> Collections.unmodifiableList(ArrayList(this))
    }

    /**
     * The copy into a LinkedHashMap keeps the receiver's iteration order. The one-entry case
     * copies the single key and value into a singleton map.
     */
    fun Map<Any,Any>.toUnmodifiableMap(): Map<Any, Any> = when (size) {
        0 -> emptyMap()
        1 -> entries.first().let { Collections.singletonMap(it.key, it.value) }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }

    /**
     * Maps each DTO to a UI item in the same order, into an ArrayList presized to the input size.
     * The update label is updateString followed by a space and the formatted time.
     */
    fun List<KnowledgeBaseItemDto>.toKnowledgeBaseUiItems(updateString: String): ArrayList<KnowledgeBaseItem> =
        mapTo(ArrayList(size)) {
            val id = it.id.orZero()
            val fileName = it.name.orDefault(null)
            val filePath = it.folder.orFalse()
            // A missing update time is stored as 0 and also gives an empty formatted time. The
            // label is then updateString followed by one trailing space.
            val updateTime = it.updateTime ?: 0L
            val stringUpdateTime = it.updateTime?.let { updateTimeLong ->
                try {
                    // updateTime is read as seconds. For example, 1_700 seconds becomes 1_700_000
                    // ms before it is turned into a Date. Any exception thrown while formatting
                    // gives an empty string instead.
                    val dateMillis = TimeUnit.SECONDS.toMillis(updateTimeLong)
                    val date = Date(dateMillis)
                    formatDateOrTime(date, null)
                } catch (_: Exception) {
                    ""
                }
            } ?: ""
            val stringUpdateTimeLabel = "$updateString $stringUpdateTime"

            // Spreadsheet extensions are grouped with CSV, and Word and PowerPoint variants are
            // collapsed into one type each. Every extension value not listed falls to FOLDER.
            val type = when(it.extension) {
                ExtensionTypeDto.CSV -> KnowledgeBaseItemType.CSV
                ExtensionTypeDto.DOC,ExtensionTypeDto.DOCX ->  KnowledgeBaseItemType.WORD_DOC
                ExtensionTypeDto.NINJA_DOC -> KnowledgeBaseItemType.NINJA_DOC
                ExtensionTypeDto.PDF ->  KnowledgeBaseItemType.PDF
                ExtensionTypeDto.PPT, ExtensionTypeDto.PPTX, ExtensionTypeDto.PPS, ExtensionTypeDto.PPSX -> KnowledgeBaseItemType.PPT
                ExtensionTypeDto.XLS, ExtensionTypeDto.XLSX-> KnowledgeBaseItemType.CSV
                else ->  KnowledgeBaseItemType.FOLDER
            }
            val resourceId = it.resourceId
            // Only SUCCESS maps to SUCCESS; every other upload status, including one not listed,
            // becomes ERROR.
            val status = when(it.uploadStatus) {
                UploadStatusDto.SUCCESS -> KnowledgeBaseUploadStatus.SUCCESS
                else -> KnowledgeBaseUploadStatus.ERROR
            }
            val fileId = it.fileId

            KnowledgeBaseItem(id,fileName,filePath,updateTime,stringUpdateTimeLabel,type,resourceId,status,fileId)
    }

    /**
     * Shows StatusMessage with a fixed icon, a title and a message from resources. The action
     * callback is forwarded unchanged.
     */
    @Composable
    fun showStatusBanner(onActionClick: () -> Unit) {
        StatusMessage(
            iconRes = 2131230836,
            title = stringResource(2131820616),
            message = stringResource(2131820617),
            onAction = onActionClick,
        )
    }
    /**
     * Puts v1's raw float bits in the high 32 bits and v2's in the low 32 bits of one Long.
     * Example: 1.0f (0x3F800000) and 2.0f (0x40000000) give 0x3F80000040000000.
     */
    fun packFloats(v1: Float, v2: Float): Long {
        val i1 = v1.toRawBits().toLong()
        val i2 = v2.toRawBits().toLong()

        // Keep only lower 32 bits of each
        val lo1 = 0x0000_0000_FFFF_FFFFL and i1
        // Masking is needed because toLong sign-extends. A negative float such as -1.0f has raw
        // bits 0xBF800000, which would become 0xFFFFFFFFBF800000 and, when ORed, would overwrite
        // v1's half.
        val lo2 = 0x0000_0000_FFFF_FFFFL and i2

        // Shift v1 into high 32 bits and OR with v2
        return (lo1 shl 32) or lo2
    }

    /**
     * Draws one row with the item type icon and a weighted column of name and update label,
     * followed by a divider. Its click lambda passes the displayed item to onItemClick.
     */
    @Composable
    fun renderKnowledgeItem(
        item: KnowledgeBaseItem,
        onItemClick: (KnowledgeBaseItem) -> Unit
    ) {
        Column(modifier = d_2.Z(Modifier, Role.Button) { onItemClick(item) }) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppSpacing.current.extraSmall,
                        top = AppSpacing.current.medium,
                        bottom = AppSpacing.current.medium,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier.padding(AppSpacing.current.small),
                    contentAlignment = Alignment.Center,
                ) {
                    ItemTypeIcon(item.type, false)
                }
                HorizontalSpacer(AppSpacing.current.small)
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight lets the name and date column take the width left over after the
                    // icon and spacer.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = item.name,
                            color = AppColors.current.textPrimary,
                            style = AppTypography.current.bodyLarge,
                        )
                        VerticalSpacer(AppSpacing.current.extraSmall)
                        Text(
                            text = item.updateDate,
                            color = AppColors.current.textTertiary,
                            style = AppTypography.current.bodySmall,
                        )
                    }
                }
            }
            ItemDivider()
        }
    }

    /**
     * Wraps content so pin requests from inside it go to a pinnable item for this key and index.
     * That item is registered with pinnedItemList, which can keep it composed while it is
     * off-screen.
     */
    @Composable
    fun PinnableLazyItem(
        key: Any?,
        index: Int,
        pinnedItemList: LazyLayoutPinnedItemList,
        content: @Composable () -> Unit,
    ) {
        // Keyed on key and list, so a new pinnable item is created only when either changes. A
        // moved item with the same key keeps its pin state.
        val pinnableItem = remember(key, pinnedItemList) { LazyLayoutPinnableItem(key, pinnedItemList) }
        // Index and parent are updated on every recomposition, because the item's position and
        // surrounding container can change while its key stays the same.
        pinnableItem.index = index
        pinnableItem.parentPinnableContainer = LocalPinnableContainer.current
        // Releases the item when it leaves composition, so a disposed entry is not kept alive.
        DisposableEffect(pinnableItem) {
            onDispose { pinnableItem.onDisposed() }
        }
        // Content sees this item as its pinnable container, and the item chains to the parent
        // container stored above.
        CompositionLocalProvider(LocalPinnableContainer provides pinnableItem, content = content)
    }

    /**
     * Vertical lazy grid whose column slots are computed from the constraints given to
     * GridSlotCache. The cache is rebuilt only when the column spec, horizontal arrangement or
     * padding changes.
     */
    @Composable
    fun VerticalGrid(
        columns: GridCells,
        modifier: Modifier,
        state: LazyGridState = rememberLazyGridState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyGridScope.() -> Unit,
    ) {
        // Remember keys must cover every input of the slot calculation. Any missing key would
        // leave stale column widths after that input changes.
        val slots = remember(columns, horizontalArrangement, contentPadding) {
            GridSlotCache { constraints ->
                calculateGridSlots(constraints, contentPadding, columns, horizontalArrangement)
            }
        }
        LazyGrid(
            modifier = modifier,
            state = state,
            slots = slots,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            content = content,
        )
    }

    /**
     * Shows the two tab titles and a single-item list below them. Tab 0 shows device info, and any
     * other index, including out-of-range ones, shows the location section.
     */
    @Composable
    fun DeviceDetailsTabs(
        selectedTab: Int,
        onTabClick: (Int) -> Unit,
        mdmDeviceItem: MdmDeviceItem,
        locationStatus: LocationStatus,
        onLocationItemClick: () -> Unit,
    ) {
        val tabs = listOf(stringResource(2131820875), stringResource(2131820866))
        TabSelector(selectedTab, { onTabClick(it) }, tabs)
        LazyColumn {
            item {
                when (selectedTab) {
                    0 -> DeviceInfoSection(mdmDeviceItem)
                    else -> LocationSection(locationStatus, onLocationItemClick)
                }
            }
        }
    }

    /**
     * Connects DeviceDetailsViewModel to the stateless content. State flows are collected here,
     * one-shot navigation flags become callbacks, and the permission launcher is handed to the
     * view model on start.
     */
    @Composable
    fun DeviceDetailsScreen(
        onBackClick: () -> Unit,
        onShareMyScreenNavigate: () -> Unit,
        mdmDeviceItem: MdmDeviceItem,
        onLocationNavigate: () -> Unit,
        viewModel: DeviceDetailsViewModel = hiltViewModel(),
    ) {
        // The launcher must be registered during composition, before OnScreenStart passes it to
        // the view model. Permission results go back to the view model.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.onPermissionResult(it)
        }
        OnScreenStart { viewModel.onStart(launcher) }
        val isShareMyScreenVisible by viewModel.isShareMyScreenVisible.collectAsState()
        val selectedTab by viewModel.selectedTab.collectAsState()
        val locationStatus by viewModel.locationStatus.collectAsState()
        // Collection starts from false, and the effect reruns only when the value changes. So
        // navigation fires on a change to true, and a repeated true does not fire it again.
        val navigateToShareMyScreen = viewModel.navigateToShareMyScreen.collectAsState(false).value
        LaunchedEffect(navigateToShareMyScreen) {
            if (navigateToShareMyScreen) onShareMyScreenNavigate()
        }
        val navigateToLocation = viewModel.navigateToLocation.collectAsState(false).value
        LaunchedEffect(navigateToLocation) {
            if (navigateToLocation) onLocationNavigate()
        }
        DeviceDetailsContent(
            onBackClick = onBackClick,
            isShareMyScreenVisible = isShareMyScreenVisible,
            onShareMyScreenClick = viewModel::onShareMyScreenActionButtonClick,
            selectedTab = selectedTab,
            onTabClick = viewModel::onTabClick,
            mdmDeviceItem = mdmDeviceItem,
            locationStatus = locationStatus,
            onLocationItemClick = viewModel::onLocationItemClick,
        )
    }

    /**
     * Stateless layout: top bar with back navigation and the share-screen action, then the tabs.
     * It takes every value and callback as a parameter.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DeviceDetailsContent(
        onBackClick: () -> Unit,
        isShareMyScreenVisible: Boolean,
        onShareMyScreenClick: () -> Unit,
        selectedTab: Int,
        onTabClick: (Int) -> Unit,
        mdmDeviceItem: MdmDeviceItem,
        locationStatus: LocationStatus,
        onLocationItemClick: () -> Unit,
    ) {
        // The pinned behaviour's nested-scroll connection is attached to the column, so scrolling
        // in the tab list is reported to the top bar through the same scrollBehavior.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.current.background, RectangleShape)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
        ) {
            AppTopBar(
                onNavigationClick = onBackClick,
                navigationIcon = 2131230850,
                navigationIconTint = AppColors.current.textTertiary,
                title = mdmDeviceItem.name,
                actions = { ShareMyScreenActionButton(isShareMyScreenVisible, onShareMyScreenClick) },
                scrollBehavior = scrollBehavior,
            )
            DeviceDetailsTabs(selectedTab, onTabClick, mdmDeviceItem, locationStatus, onLocationItemClick)
        }
    }

    /**
     * Asks for fine location permission when the screen starts and reports the result to the view
     * model. It navigates on the view model's signal and shows the location-settings sheet while
     * the view model marks it visible.
     */
    @Composable
    fun LocationScreen(
        onBackClick: () -> Unit,
        onNavigateNext: () -> Unit,
        viewModel: LocationViewModel = hiltViewModel(),
    ) {
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        val scrollState = rememberScrollState()
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.onPermissionResult(it)
        }
        // The launcher is registered during composition above, so it can be launched from the
        // screen-start callback.
        OnScreenStart { launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION) }
        val navigateNext = viewModel.navigateNext.collectAsState(false).value
        LaunchedEffect(navigateNext) {
            if (navigateNext) onNavigateNext()
        }
        val isLocationSettingsSheetVisible by viewModel.isLocationSettingsSheetVisible.collectAsState(false)
        if (isLocationSettingsSheetVisible) {
            // Two of the three callbacks hide the sheet, and the middle one opens the system
            // location source settings screen.
            LocationSettingsBottomSheet(
                scrollState,
                coroutineScope,
                viewModel::hideLocationSettingsBottomSheet,
                { context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
                viewModel::hideLocationSettingsBottomSheet,
            )
        }
        LocationContent(scrollState, onBackClick, viewModel::onEditLocationSettingsButtonClick)
    }

    /**
     * Static content with a header fixed to the LIMITED status, then scrollable text and a
     * full-width button that calls onEditLocationSettingsClick.
     */
    @Composable
    fun LocationContent(
        scrollState: ScrollState,
        onBackClick: () -> Unit,
        onEditLocationSettingsClick: () -> Unit,
    ) {
        Column(modifier = Modifier.background(AppColors.current.background, RectangleShape)) {
            LocationHeader(onBackClick, 2131820892, LocationStatus.LIMITED)
            ItemDivider()
            Column(
                modifier = Modifier
                    .padding(horizontal = AppSpacing.current.large)
                    .fillMaxSize()
                    .verticalScroll(scrollState),
            ) {
                VerticalSpacer(AppSpacing.current.large)
                Text(
                    text = stringResource(2131820883),
                    color = AppColors.current.textPrimary,
                    style = AppTypography.current.titleLarge,
                )
                VerticalSpacer(AppSpacing.current.small)
                Text(
                    text = stringResource(2131820888),
                    color = AppColors.current.textSecondary,
                    style = AppTypography.current.bodyLarge,
                )
                Box(modifier = Modifier.weight(1f, fill = true))
                VerticalSpacer(AppSpacing.current.extraLarge)
                PrimaryButton(stringResource(2131820889), onEditLocationSettingsClick, Modifier.fillMaxWidth())
                VerticalSpacer(AppSpacing.current.extraLarge)
            }
        }
    }

    /**
     * Starts the view model with mfaArgument and renders MfaScreenContent with the same view
     * model.
     */
    @Composable
    fun MfaScreen(
        onBackClick: () -> Unit,
        onSuccess: () -> Unit,
        primaryText: String,
        secondaryText: String,
        mfaConfiguration: MfaConfiguration,
        mfaArgument: String,
        viewModel: MfaViewModel = hiltViewModel(),
    ) {
        // Keyed on Unit, so onStart runs once each time the screen enters composition and not on
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.onStart(mfaArgument)
        }
        MfaScreenContent(onBackClick, onSuccess, primaryText, secondaryText, mfaConfiguration, viewModel)
    }

    /**
     * Splits the width into two equal halves with a spacer between them.
     */
    @Composable
    fun TwoColumnRow(
        startContent: @Composable () -> Unit,
        endContent: (@Composable () -> Unit)? = null,
        spacing: Dp = AppSpacing.current.large,
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.weight(0.5f)) {
                startContent()
            }
            HorizontalSpacer(spacing)
            // The end box is laid out even when endContent is null, so the start content still
            // gets only half the width.
            Box(modifier = Modifier.weight(0.5f)) {
                endContent?.invoke()
            }
        }
    }

    /**
     * Adds fixed vertical space of the given height.
     */
    @Composable
    fun VerticalSpacer(height: Dp) {
        Spacer(modifier = Modifier.height(height))
    }

    /**
     * Same pattern as the status banner with a different fixed icon and strings; only the action
     * callback varies.
     */
    @Composable
    fun NoResultsMessage(onActionClick: () -> Unit) {
        StatusMessage(
            iconRes = 2131230858,
            title = stringResource(2131820717),
            message = stringResource(2131820718),
            onAction = onActionClick,
        )
    }

    /**
     * messageRes lets callers replace the default message while the icon and title stay fixed.
     */
    @Composable
    fun ErrorMessage(messageRes: Int = 2131821058, onActionClick: () -> Unit) {
        StatusMessage(
            iconRes = 2131230901,
            title = stringResource(2131821039),
            message = stringResource(messageRes),
            onAction = onActionClick,
        )
    }

    /**
     * Scaffold with a fixed resource title whose content is the text in a scroll container.
     */
    @Composable
    fun TextContentScreen(onBackClick: () -> Unit, text: String) {
        // Remembered here, so the scroll position survives recomposition of the scaffold content.
        val scrollState = rememberScrollState()
        AppScaffold(
            title = stringResource(2131820681),
            onNavigationClick = { onBackClick() },
            content = { ScrollableText(scrollState, text) },
        )
    }

    /**
     * Text button with a fixed resource label; modifier and onClick are passed through.
     */
    @Composable
    fun BottomActionButton(modifier: Modifier, onClick: () -> Unit) {
        TextActionButton(text = stringResource(2131821134), onClick = onClick, modifier = modifier)
    }

    /**
     * Lists seven device fields as labelled rows, with dividers only between rows and none after
     * the last.
     */
    @Composable
    fun DeviceInfoSection(mdmDeviceItem: MdmDeviceItem) {
        // One modifier value is shared by all rows, so they all get the same width and padding.
        val rowModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.current.medium, vertical = AppSpacing.current.small)
        Column(modifier = Modifier.fillMaxWidth()) {
            InfoRow(rowModifier, stringResource(2131820870), mdmDeviceItem.manufacturer)
            ItemDivider()
            InfoRow(rowModifier, stringResource(2131820871), mdmDeviceItem.model)
            ItemDivider()
            InfoRow(rowModifier, stringResource(2131820874), mdmDeviceItem.serialNumber)
            ItemDivider()
            InfoRow(rowModifier, stringResource(2131820872), mdmDeviceItem.osVersion)
            ItemDivider()
            InfoRow(rowModifier, stringResource(2131820867), mdmDeviceItem.enrollmentDate)
            ItemDivider()
            InfoRow(rowModifier, stringResource(2131820868), mdmDeviceItem.lastSeen)
            ItemDivider()
            InfoRow(rowModifier, stringResource(2131820873), mdmDeviceItem.ownership)
        }
    }

    /**
     * Tappable location summary: title with chevron, status label and a closing divider.
     */
    @Composable
    fun LocationSection(locationStatus: LocationStatus, onLocationItemClick: () -> Unit) {
        // Padding comes before clickable in the chain, so the outer padded margin is not part of
        // the click area.
        Column(
            modifier = Modifier
                .padding(AppSpacing.current.large)
                .clickable(role = Role.Button) { onLocationItemClick() },
        ) {
            VerticalSpacer(AppSpacing.current.medium)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(2131820869),
                    color = AppColors.current.textPrimary,
                    style = AppTypography.current.titleMedium,
                )
                ChevronIcon()
            }
            VerticalSpacer(AppSpacing.current.small)
            LocationStatusLabel(locationStatus)
            VerticalSpacer(AppSpacing.current.medium)
            ItemDivider()
        }
    }

    /**
     * Feeds one pointer change into the tracker. A press starts a new gesture, and moves add their
     * historical samples before the current position. A release is not added as a sample.
     */
    fun VelocityTracker.trackPointerChange(event: PointerInputChange) {
        // Resetting on down keeps samples from an earlier gesture out of the new velocity.
        if (event.changedToDownIgnoreConsumed()) {
            resetTracking()
        }
        // Historical samples are added first so the positions go in oldest-first order.
        if (!event.changedToUpIgnoreConsumed()) {
            event.historical.forEach { addPosition(it.uptimeMillis, it.position) }
            addPosition(event.uptimeMillis, event.position)
        }
        // a release long after the last move starts tracking anew
        if (event.changedToUpIgnoreConsumed() && event.uptimeMillis - lastMoveEventTimeStamp > 40L) {
            resetTracking()
        }
        // Updated on every event, so at release the gap is measured from the event before it.
        // Example: a release 60 ms after the last move is over 40 ms, so tracking is reset.
        lastMoveEventTimeStamp = event.uptimeMillis
    }

    /**
     * Bridges a Deferred to a ListenableFuture by completing the future from the Deferred's
     * completion handler. The returned string is used as the future's debug tag.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> Deferred<T>.toListenableFuture(): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture { completer ->
            invokeOnCompletion { cause ->
                if (cause != null) {
                    // On the JVM, coroutine cancellation exceptions are
                    // java.util.concurrent.CancellationException, so a cancelled Deferred gives a
                    // cancelled future rather than a failed one.
                    if (cause is CancellationException) completer.setCancelled() else completer.setException(cause)
                } else {
                    // Only reached with no failure cause, so the Deferred has completed with a
                    // value and getCompleted does not throw.
                    completer.set(getCompleted())
                }
            }
            "Deferred.asListenableFuture"
        }

    /**
     * Wraps the receiver in a projection built from the type alone.
     */
    fun KotlinType.toTypeProjection(): TypeProjection = TypeProjectionImpl(this)

    /**
     * The key is checked first, so an entry with both key and value null reports the null key.
     */
    fun checkNonNullEntry(key: Any?, value: Any?) {
        when {
            key == null -> throw NullPointerException("null key in entry: null=${value.toString()}")
            value == null -> throw NullPointerException("null value in entry: ${key.toString()}=null")
        }
    }
    /**
     * require throws IllegalArgumentException naming the value, for example "count cannot be
     * negative but was: -1". Zero is accepted.
     */
    fun checkNonNegative(value: Int, name: String) = require(value >= 0) {
        "$name cannot be negative but was: $value"
    }
    /**
     * Returns the factor that scales the source into the destination. Fit takes the smaller ratio
     * so the whole source fits, and fill takes the larger so the destination is covered. Example:
     * 200×100 into 100×100 gives ratios 0.5 and 1.0, so fit gives 0.5 and fill gives 1.0.
     */
    fun computeScaleFactor(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        scalingMode: ScalingMode
    ): Double {
        // Double division does not throw: a zero source side gives Infinity, or NaN when the
        // destination side is also zero.
        val widthRatio = dstWidth.toDouble() / srcWidth
        val heightRatio = dstHeight.toDouble() / srcHeight
        return when (scalingMode) {
            ScalingMode.SCALE_TO_FIT -> min(widthRatio, heightRatio)
            ScalingMode.SCALE_TO_FILL -> max(widthRatio, heightRatio)
        }
    }
    /**
     * True when constructorToFind is the receiver's own constructor or occurs in any argument at
     * any depth. Star projections are skipped, as are positions whose declared parameter is in
     * checkedTypes.
     */
    private fun KotlinType.isSubtypeOfConstructor(
        constructorToFind: TypeConstructor,
        checkedTypes: Set<TypeParameterDescriptor>?,
    ): Boolean {
        // Checking the receiver's own constructor first ends the recursion as soon as a match is
        // found.
        if (constructor == constructorToFind) return true

        val declaration = constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters
        val typeParameters = declaration?.declaredTypeParameters

        // search the arguments, skipping star projections and already visited type parameters
        return arguments.withIndex().any { (index, argument) ->
            val typeParameter = typeParameters?.getOrNull(index)
            // Because && binds tighter than ||, this reads as (declared parameter already checked)
            // or (star projection). Either case makes the argument count as no match.
            if (typeParameter != null && checkedTypes != null && checkedTypes.contains(typeParameter) || argument.isStarProjection) {
                false
            } else {
                argument.type.isSubtypeOfConstructor(constructorToFind, checkedTypes)
            }
        }
    }
}

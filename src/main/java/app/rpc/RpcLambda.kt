/*
 * Groups many unrelated small callbacks into one class, where the integer passed at construction
 * selects which branch of invoke runs. The branches cover recording a WAMP registration, resolving
 * Java class members, nested classes and top-level classes, navigation options, type-qualifier
 * lookup, annotation applicability, lifecycle observer hand-over, settling a completer's future
 * from a job, layer placement, path drawing and transition bookkeeping. Each branch casts
 * receiver, argument and the call value to the types it expects. A caseIndex paired with captured
 * values of other types therefore fails with ClassCastException on the first use rather than at
 * construction. No state is shared between instances; every branch reads or mutates only the
 * objects it captured or was passed.
 */
package app.rpc

import actions.ActionLambda
import android.os.CancellationSignal
import androidx.lifecycle.LifecycleOwner
import animation.AnimatedContentScope
import animation.SizeTransform
import animation.SizeTransformHolder
import animation.ZIndexHolder
import annotations.AnnotationDescriptor
import applicability.AnnotationArguments
import applicability.QualifierPosition
import builders.ResultCollector
import builtins.BuiltInAnnotations
import builtins.BuiltIns
import collectionutils.CollectionUtils
import composable.ComposableLambda
import contenttypes.ContentTypeLambda
import declarations.ClassDescriptor
import descriptors.EnumEntryClassDescriptor
import descriptors.PropertyDescriptorImpl
import descriptorutils.DescriptorUtils
import disposables.DisposableLambda
import drawhelpers.DrawHelpers
import drawing.ContentDrawScope
import effects.DisposeResult
import effects.EntryState
import futures.Completer
import geometry.IntPairs
import graphics.BlockLayerNode
import graphics.FillBrush
import graphics.GraphicsLayerNode
import graphics.GraphicsPath
import graphics.PathOutline
import header.HeaderKind
import holders.IndexedHolder
import interaction.InteractionState
import io.crossbar.autobahn.wamp.types.Registration
import itemcontent.ItemContentLambda
import items.ItemAction
import java.util.concurrent.CancellationException
import javaresolve.JavaResolverComponents
import javascope.ClassLookupFound
import javascope.ClassLookupNotFound
import javascope.ClassLookupSynthetic
import javascope.FindClassRequest
import javascope.LazyJavaAnnotation
import javascope.LazyJavaClassDescriptor
import javascope.LazyJavaClassMemberScope
import javascope.LazyJavaPackageScope
import javascope.ScopeLambda
import jobs.FailedState
import jobs.IncompleteState
import jobs.JobImpl
import jobs.JobUtils
import kotlin.jvm.internal.Lambda
import layout.Placeable
import layout.PlacementScope
import lazylist.ListScope
import metadata.JvmMetadataVersion
import names.ClassId
import names.Name
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavHostController
import navigation.NavLambdas
import navigation.NavOptionsBuilder
import navigation.PopUpToBuilder
import navutil.NavHierarchy
import qualifiers.QualifierContext
import qualifiers.QualifierMap
import qualifiers.TypeComponents
import qualifiers.TypeQualifiers
import reflectclass.ReflectKotlinClasses
import reflection.ReflectKotlinClass
import reflectutil.ReflectUtils
import resolve.LazyJavaResolverContext
import runtime.ValueState
import runtime.WritableState
import scopes.AnimationScope
import sequenceutils.SequenceUtils
import smartcollections.SmartCollections
import storage.LazyValue
import strings.StringUtils
import structure.JavaField
import structure.ReflectClassIds
import structure.ReflectJavaClass
import synthetic.SyntheticPartsProvider
import text.TextInput
import tracking.TrackedItem
import tracking.Tracker
import transition.AnimSpec
import transition.AnimSpecs
import transition.ChildAnimation
import transition.Segment
import transition.Transition
import transition.TransitionAnimation
import transition.TransitionEntry
import transition.TransitionHolder
import transition.TransitionJob
import types.KotlinType
import unit.IntOffsets
import unit.IntSizeValue

// One-argument lambda whose behaviour is selected by caseIndex; receiver and argument are the captured values.
class RpcLambda(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes the case to 9 and casts the action to Lambda at construction, so a Function0 that is
     * not a Lambda subclass fails here instead of when invoked.
     */
    constructor(action: Function0<*>, state: InteractionState) : this(9, action as Lambda<*>, state)

    /**
     * Every branch returns a value: Unit for side-effect-only cases, null where a lookup finds
     * nothing, and otherwise the computed object.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // Any later streaming registration is stored under the same fixed key, and the
            // completion action runs only after the registration has been stored.
            0 -> {
                val registration = value as Registration
                (receiver as RpcClient).registry.registrations.put("streaming", registration)
                (argument as ActionLambda).invoke()
                return Unit
            }
            // If the name asked for is the property's own name, the result is a one-element
            // collection holding that property. Otherwise it is the scope's declared functions
            // with that name followed by its inherited ones.
            1 -> {
                val accessorName = value as Name
                val property = receiver as PropertyDescriptorImpl
                return if (property.name == accessorName) {
                    SmartCollections.listOfElement(property) as Collection<*>
                } else {
                    val scope = argument as LazyJavaClassMemberScope
                    CollectionUtils.plus(
                        LazyJavaClassMemberScope.declaredFunctions(scope, accessorName),
                        LazyJavaClassMemberScope.inheritedFunctions(scope, accessorName)
                    )
                }
            }
            // Resolves a class member named by the value in priority order: a real nested Java
            // class, then a synthetically generated class, then an enum entry. It returns null
            // when none of these match.
            2 -> {
                val name = value as Name
                val scope = receiver as LazyJavaClassMemberScope
                val isNestedClass = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
                val context = argument as LazyJavaResolverContext
                val ownerDescriptor = scope.ownerDescriptor
                var result: ClassDescriptor? = null
                if (isNestedClass) {
                    val components = context.components as JavaResolverComponents
                    // The `!!` requires the owner descriptor to have a class id; if it has none, a
                    // NullPointerException is thrown here.
                    val nestedClassId = DescriptorUtils.getClassId(ownerDescriptor)!!.createNestedClassId(name)
                    val finder = components.javaClassFinder
                    val packageFqName = nestedClassId.packageFqName
                    // Binary names separate nested classes with '$'. For example, package a.b with
                    // relative name Outer.Inner loads "a.b.Outer$Inner", and in the root package
                    // it loads just "Outer$Inner".
                    val relativeName = StringUtils.replace(nestedClassId.relativeClassName.asString(), '.', '$')
                    val className = if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName
                    // When the class cannot be loaded, no descriptor is built and the result stays
                    // null.
                    val loadedClass = ReflectUtils.tryLoadClass(finder.classLoader, className)
                    val reflectClass = if (loadedClass != null) ReflectJavaClass(loadedClass) else null
                    if (reflectClass != null) {
                        result = LazyJavaClassDescriptor(context, ownerDescriptor, reflectClass, null)
                    }
                } else if ((scope.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    val generated = ResultCollector()
                    ((context.components as JavaResolverComponents).syntheticPartsProvider as SyntheticPartsProvider)
                        .generateNestedClass(context, ownerDescriptor, name, generated)
                    // Zero generated classes leaves the result null, exactly one becomes the
                    // result, and two or more throw.
                    val generatedClasses = SmartCollections.toCompactCollection(generated)
                    val count = generatedClasses.count()
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generatedClasses")
                        }
                        result = CollectionUtils.single(generatedClasses) as ClassDescriptor
                    }
                } else {
                    val enumEntry = (scope.enumEntries.invoke() as Map<*, *>).get(name) as JavaField?
                    if (enumEntry != null) {
                        val storageManager = (context.components as JavaResolverComponents).storageManager
                        // The enum entry descriptor receives a value computed on demand through
                        // the storage manager rather than a precomputed one.
                        val lazyEntries = LazyValue(storageManager, ScopeLambda(scope, 2), 0)
                        val components = context.components as JavaResolverComponents
                        result = EnumEntryClassDescriptor.create(
                            components.storageManager,
                            scope.ownerDescriptor,
                            name,
                            lazyEntries,
                            ReflectUtils.resolveAnnotations(context, enumEntry),
                            components.sourceElementFactory.source(enumEntry)
                        )
                    }
                }
                return result
            }
            // Finds a top-level class of this package. A compiled Kotlin class is tried first and
            // deserialized from its metadata; only if that yields nothing does a Java class load
            // run.
            3 -> {
                val request = value as FindClassRequest
                val packageScope = receiver as LazyJavaPackageScope
                val classId = ClassId(packageScope.packageFragment.fqName, request.name)
                val context = argument as LazyJavaResolverContext
                val packageContext = packageScope.context
                val components = context.components as JavaResolverComponents
                // A known class from the request skips the Kotlin class finder lookup and, later,
                // the Java class-name load.
                var reflectClass = request.knownClass
                val findResult: IndexedHolder?
                if (reflectClass != null) {
                    val finder = components.kotlinClassFinder
                    val loadedClass = ReflectUtils.tryLoadClass(finder.classLoader, reflectClass.fqName.asString())
                    findResult = if (loadedClass != null) {
                        val loadedKotlinClass = ReflectKotlinClasses.create(loadedClass)
                        if (loadedKotlinClass != null) IndexedHolder(loadedKotlinClass, 28) else null
                    } else {
                        null
                    }
                } else {
                    findResult = components.kotlinClassFinder.findKotlinClass(classId, JvmMetadataVersion.INSTANCE)
                }
                // A missing or non-Kotlin class leaves kotlinClassId null, which still passes the
                // top-level check below and reaches the Java fallback.
                val kotlinClass = if (findResult != null) findResult.value as ReflectKotlinClass? else null
                val kotlinClassId = if (kotlinClass != null) ReflectClassIds.classIdOf(kotlinClass.klass) else null
                var result: ClassDescriptor? = null
                // Only top-level, non-local classes are resolved here
                if (kotlinClassId == null || kotlinClassId.relativeName.parent().isRoot() && !kotlinClassId.isLocal) {
                    var lookupResult: Any = ClassLookupNotFound.INSTANCE
                    if (kotlinClass != null) {
                        // Only a CLASS header is deserialized. Any other kind becomes Synthetic,
                        // which ends the lookup with null and no Java fallback.
                        if ((kotlinClass.header.kind as HeaderKind) == HeaderKind.CLASS) {
                            val resolver = (packageContext.components as JavaResolverComponents).descriptorResolver
                            val classData = resolver.readClassData(kotlinClass)
                            // Unreadable class data or a failed deserialization leaves the result
                            // as NotFound, so the Java fallback below still runs.
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.components.classDeserializer.deserializeClass(
                                    ReflectClassIds.classIdOf(kotlinClass.klass),
                                    classData
                                )
                            }
                            if (descriptor != null) {
                                lookupResult = ClassLookupFound(descriptor)
                            }
                        } else {
                            lookupResult = ClassLookupSynthetic.INSTANCE
                        }
                    }
                    if (lookupResult is ClassLookupFound) {
                        result = lookupResult.descriptor
                    } else if (lookupResult !is ClassLookupSynthetic) {
                        if (lookupResult !is ClassLookupNotFound) {
                            // Guards the three-way result; any other lookup type throws instead of
                            // being silently ignored.
                            throw NoWhenBranchMatchedException()
                        }
                        // The Java class is loaded by binary name only when the request carried no
                        // known class.
                        if (reflectClass == null) {
                            val finder = components.javaClassFinder
                            val packageFqName = classId.packageFqName
                            val relativeName = StringUtils.replace(classId.relativeClassName.asString(), '.', '$')
                            val className = if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName
                            val loadedClass = ReflectUtils.tryLoadClass(finder.classLoader, className)
                            reflectClass = if (loadedClass != null) ReflectJavaClass(loadedClass) else null
                        }
                        val fqName = reflectClass?.fqName
                        if (reflectClass != null && fqName != null && !fqName.isRoot()) {
                            val fragment = packageScope.packageFragment
                            // The class is accepted only when its parent package equals this
                            // fragment's. For example, a.b.C is accepted for fragment a.b but not
                            // for fragment a.
                            if (fqName.parent() == fragment.fqName) {
                                result = LazyJavaClassDescriptor(context, fragment, reflectClass, null)
                            }
                        }
                    }
                }
                return result
            }
            // Zeroes the enter and exit animations for every destination, even when the method
            // returns early below.
            4 -> {
                val navOptions = value as NavOptionsBuilder
                val optionsBuilder = navOptions.optionsBuilder
                optionsBuilder.enterAnim = 0
                optionsBuilder.exitAnim = 0
                val destination = receiver as NavDestination
                if (destination is NavGraph) {
                    val controller = argument as NavHostController
                    // If any destination in the target graph's hierarchy is the parent of the
                    // current destination, no pop-up is configured.
                    for (parent in NavHierarchy.hierarchy(destination)) {
                        if (parent == controller.currentDestination?.parent) {
                            return Unit
                        }
                    }
                    // Follows the start-destination chain from the controller's root graph and
                    // takes its last element, which is the innermost start destination, as the
                    // pop-up target.
                    val startId = (SequenceUtils.last(
                        SequenceUtils.generate(controller.graph, NavLambdas.START_DESTINATION_STEP)
                    ) as NavDestination).id
                    navOptions.popUpToId = startId
                    navOptions.inclusive = false
                    val popUpTo = PopUpToBuilder()
                    NavLambdas.POP_UP_TO_DEFAULTS.invoke(popUpTo)
                    // The false set just above is replaced by whatever the defaults block leaves
                    // in the builder; saveState is copied from it as well.
                    navOptions.inclusive = popUpTo.inclusive
                    navOptions.saveState = popUpTo.saveState
                }
                return Unit
            }
            // A per-index entry in the map takes precedence. Otherwise the defaults array is used
            // when the index is within 0 to size-1, and NONE is returned in every other case.
            5 -> {
                val index = (value as Number).toInt()
                val qualifierMap = receiver as QualifierMap?
                if (qualifierMap != null) {
                    val qualifiers = qualifierMap.byIndex.get(index) as TypeQualifiers?
                    if (qualifiers != null) {
                        return qualifiers
                    }
                }
                if (index >= 0) {
                    val defaults = argument as Array<TypeQualifiers>
                    // For example, with two defaults and no map entry, index 1 returns
                    // defaults[1], while index 2 or -1 returns NONE; a null map goes straight to
                    // this check.
                    if (index <= defaults.size - 1) {
                        return defaults[index]
                    }
                }
                return TypeQualifiers.NONE
            }
            // A lazy Java annotation counts as type-use when it is marked type-use itself or when
            // the qualifier sits in type parameter bounds. Any other annotation counts only when
            // the checks below pass.
            6 -> {
                val annotation = value as AnnotationDescriptor
                val typeComponents = argument as TypeComponents
                val qualifierContext = receiver as QualifierContext
                if (annotation is LazyJavaAnnotation) {
                    if (annotation.isTypeUse) {
                        return true
                    }
                    if ((qualifierContext.position as QualifierPosition) == QualifierPosition.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                var isTypeUse = false
                val type = typeComponents.type
                if (type != null) {
                    val classifier = (type as KotlinType).typeConstructor().declarationDescriptor()
                    // The target check runs only when the type's classifier yields a value from
                    // arrayElementType; otherwise the result is false.
                    if (classifier != null && BuiltIns.arrayElementType(classifier) != null) {
                        val targets = AnnotationArguments.argumentValue(annotation, BuiltInAnnotations.TARGET)
                        if (targets != null) {
                            val targetNames = AnnotationArguments.enumNames(targets, false)
                            for (targetName in targetNames) {
                                // Stops at the first TYPE target; an annotation without a Target
                                // argument gives false.
                                if ((targetName as String) == "TYPE") {
                                    isTypeUse = true
                                    break
                                }
                            }
                        }
                    }
                }
                return isTypeUse
            }
            // Moves the controller's lifecycle observer from its previous owner to the new one.
            // When the owner is unchanged nothing happens, so the same observer is not added
            // twice.
            7 -> {
                val controller = receiver as NavHostController
                val owner = argument as LifecycleOwner
                if (owner != controller.lifecycleOwner) {
                    val previousOwner = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    if (previousOwner != null) {
                        previousOwner.lifecycle?.removeObserver(observer)
                    }
                    controller.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                // The same DisposeResult is returned whether or not the owner changed.
                return DisposeResult(0)
            }
            8 -> {
                // Builds a disposable over the captured state and entry; nothing happens until
                // that disposable runs.
                return DisposableLambda(9, receiver as ValueState, argument as EntryState)
            }
            9 -> {
                (receiver as Function0<*>).invoke()
                // The action runs before the reset, so it still sees the interaction state as it
                // was.
                InteractionState.reset(argument as InteractionState)
                return Unit
            }
            10 -> {
                // The value is the failure, or null on success, and the outcome is forwarded to
                // the completer's future.
                val error = value as Throwable?
                val completer = receiver as Completer
                if (error != null) {
                    if (error is CancellationException) {
                        // attemptedSetting is marked before each attempt. The tag and future
                        // references are cleared only when the delegate accepts the outcome, so an
                        // already completed future keeps them.
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(error)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val state = (argument as JobImpl).currentState()
                    if (state is IncompleteState) {
                        // A success callback for a job that is still incomplete is treated as an
                        // illegal state rather than completing the future.
                        throw IllegalStateException("This job has not completed yet")
                    }
                    if (state is FailedState) {
                        // A failed job rethrows its cause to the caller instead of passing it to
                        // the future.
                        throw state.cause
                    }
                    val result = JobUtils.unboxState(state)
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(result)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
                return Unit
            }
            11 -> {
                val scope = value as PlacementScope
                // The layer block is read from the node at each placement, so replacing it on the
                // node takes effect at the next placement.
                val layerBlock = (argument as BlockLayerNode).layerBlock
                // Places the receiver at offset (0, 0) inside that layer.
                PlacementScope.placeWithLayer(scope, receiver as Placeable, 0, 0, layerBlock, 4)
                return Unit
            }
            12 -> {
                val scope = value as PlacementScope
                val layerBlock = (argument as GraphicsLayerNode).layerBlock
                // Same placement as case 11, but with the block taken from a graphics layer node.
                PlacementScope.placeWithLayer(scope, receiver as Placeable, 0, 0, layerBlock, 4)
                return Unit
            }
            13 -> {
                val newValue = value as TextInput
                (receiver as WritableState).value = newValue
                (argument as (Any?) -> Any?).invoke(newValue)
                return Unit
            }
            14 -> {
                (receiver as CancellationSignal).cancel()
                (argument as JobImpl).cancel(null)
                return Unit
            }
            15 -> {
                val listScope = value as ListScope
                val items = receiver as List<*>
                val size = items.size
                val contentType = ContentTypeLambda(12, items)
                val itemContent = ItemContentLambda(8, items, argument as ItemAction)
                // Registers one entry per element with null keys, so items are identified by
                // position; content type and content are both derived from the captured list.
                listScope.items(size, null, contentType, ComposableLambda(-1091073711, itemContent, true))
                return Unit
            }
            16 -> {
                val scope = value as PlacementScope
                // The z-index is read from state at placement time, so later changes apply at the
                // next placement.
                val zIndex = (argument as ZIndexHolder).zIndexState.floatValue()
                val placeable = receiver as Placeable
                val position = IntPairs.pack(0, 0)
                // Placement is tracked before the placeable is positioned.
                PlacementScope.trackPlacement(scope, placeable)
                // The origin is shifted by the placeable's apparent-to-real offset before placing.
                placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), zIndex, null)
                return Unit
            }
            // Chooses the size animation spec for a transition segment from the measured sizes of
            // its initial and target states.
            17 -> {
                val segment = value as Segment
                val scope = receiver as AnimatedContentScope
                val initialState = segment.initialState()
                val sizeMap = scope.targetSizeMap
                val initialSizeState = sizeMap.get(initialState) as ValueState?
                var targetSize = 0L
                // A state without a recorded size contributes packed size 0, so an unmeasured
                // initial state animates from zero size.
                val initialSize = if (initialSizeState != null) (initialSizeState.value as IntSizeValue).packed else 0L
                val targetSizeState = sizeMap.get(segment.targetState()) as ValueState?
                if (targetSizeState != null) {
                    targetSize = (targetSizeState.value as IntSizeValue).packed
                }
                val sizeTransform = (argument as SizeTransformHolder).sizeTransformState.value as SizeTransform?
                if (sizeTransform != null) {
                    val spec = sizeTransform.sizeAnimationSpec.invoke(
                        IntSizeValue(initialSize),
                        IntSizeValue(targetSize)
                    ) as AnimSpec?
                    if (spec != null) {
                        return spec
                    }
                }
                // Falls back to a default spring when no size transform is set or its spec
                // function returns null.
                return AnimSpecs.spring(0.0f, null, 7)
            }
            18 -> {
                val holder = receiver as TransitionHolder
                val listeners = holder.listeners
                val entry = argument as TransitionEntry
                // Registering a listener also marks the holder active, and the returned disposable
                // carries the same holder and entry.
                listeners.add(entry)
                holder.active.value = true
                return DisposableLambda(10, holder, entry)
            }
            19 -> {
                val job = TransitionJob(argument as Transition, null)
                // Starts the transition job in the animation scope and returns a DisposeResult
                // right away, without waiting for the job.
                JobUtils.launch(receiver as AnimationScope, null, 4, job, 1)
                return DisposeResult(1)
            }
            20 -> {
                val transition = receiver as Transition
                val childTransitions = transition.childTransitions
                val child = argument as Transition
                // The child is added immediately, and the returned disposable keeps both the
                // parent and the child.
                childTransitions.add(child)
                return DisposableLambda(11, transition, child)
            }
            21 -> {
                // Unlike cases 20 and 22, nothing is added here; the call only wraps the pair in a
                // disposable.
                return DisposableLambda(12, receiver as Transition, argument as TransitionAnimation)
            }
            22 -> {
                val transition = receiver as Transition
                val animations = transition.animations
                val animation = argument as ChildAnimation
                // The animation is added before the disposable is built, so it is already part of
                // the transition when this returns.
                animations.add(animation)
                return DisposableLambda(13, transition, animation)
            }
            23 -> {
                val drawScope = value as ContentDrawScope
                // Content is drawn first, so the filled path appears over it.
                drawScope.drawContent()
                DrawHelpers.drawPath(drawScope, (receiver as PathOutline).path, argument as FillBrush, 0.0f, null, 60)
                return Unit
            }
            24 -> {
                val drawScope = value as ContentDrawScope
                drawScope.drawContent()
                // Same as case 23, except that the path is passed in directly instead of read from
                // an outline.
                DrawHelpers.drawPath(drawScope, receiver as GraphicsPath, argument as FillBrush, 0.0f, null, 60)
                return Unit
            }
            else -> {
                // Every case index not listed above, including negative ones and ones above 24,
                // lands here and expects a Tracker receiver and a TrackedItem argument.
                val item = argument as TrackedItem
                (receiver as Tracker).release(item)
                return Unit
            }
        }
    }
}

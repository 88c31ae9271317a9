/*
 * Wraps another Caller so that functions whose receiver, parameters or return value use inline
 * classes can be called with boxed arguments. At construction it may swap a bound inline-class
 * receiver for its unboxed values. It also checks that the expected argument count matches, and
 * records for each argument position the methods that unbox it, plus the box method for the
 * result. call() rewrites the arguments, either one to one or expanding a value into several,
 * delegates to the wrapped caller, and boxes the result unless the call suspended. Parameter and
 * return types come straight from the wrapped caller.
 */
package reflect.caller

import app.common.util.ParameterData
import com.google.common.util.concurrent.UiParcelHelpers
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import reflect.descriptors.CallableDescriptor
import reflect.descriptors.ClassDescriptor
import reflect.descriptors.ConstructorDescriptor
import reflect.errors.PrimitiveDefaults
import reflect.errors.ReflectionFailure
import types.TypeReference
import types.TypeSubstitutor
import types.Variance

internal class ReflectionCaller (
    caller: Caller,
    descriptor: CallableDescriptor,
    private val isDefault: Boolean,
) : Caller {

    /**
     * Resolved first because member, the init block and the slot counting all read this.caller,
     * and a bound inline-class receiver turns it into a VarargCaller whose argument count matters
     * below.
     */
    private val caller: Caller = resolveCaller (caller, descriptor)

    override val member: Member? = this.caller.member

    /**
     * Holds the range of positions to unbox, the unbox methods for each position and the box
     * method for the result, as built by buildParameters.
     */
    private val parameters: ParameterData

    // Argument positions taken by the bound receiver arguments, if any, and then by each entry of parameters.lists.
    private val slotRanges: Array<IntRange>

    // True if at least one parameter unboxes into more than one argument.
    // If this is false, call() replaces the arguments one to one.
    private val hasMultiSlotParams: Boolean

    init {

        parameters =
            buildParameters(
                caller = this.caller,
                descriptor = descriptor,
                boxMethod = when {
                    // A suspend function whose return type is an inline class over Unit gets no
                    // box method, so its result is passed through as it is.
                    descriptor.isSuspend && isSuspendUnit(descriptor.returnType!!) -> null
                    else -> boxMethodOf (descriptor.returnType!!, descriptor = descriptor)
                }
            )

        val ranges = mutableListOf<IntRange>()

        // Positions already filled by the wrapped caller's own arguments: the single bound
        // receiver, or every unboxed receiver value.
        var n = when (this.caller) {
            is BoundCaller -> 1
            is VarargCaller -> this.caller.args.size
            else -> 0
        }

        if (n > 0) {
            ranges.add(0 until n)
        }

        // Example: a BoundCaller with lists [null, [a, b]] gives ranges 0..0, 1..1 and 2..3, since
        // a null entry counts as one argument.
        for (valueParameter in parameters.lists) {
            val nextN = n + (valueParameter?.size ?: 1)
            ranges.add(n until nextN)
            n = nextN
        }

        slotRanges = ranges.toTypedArray()

        hasMultiSlotParams = parameters.slots.any { index->
            val unboxMethods = parameters.lists[index]
            unboxMethods != null && unboxMethods.size > 1
        }
    }

    override val parameterTypes: List<Type>
        get() = caller.parameterTypes

    override fun call(args: Array<Any?>): Any? {
        var callerArgs = args
        val slots = parameters.slots
        val map = parameters.lists

        // With no slots to unbox, the incoming array goes to the wrapped caller unchanged.
        if (slots.isNotEmpty()) {
            when {
                hasMultiSlotParams -> {
                    // Copies the arguments before the slot range, expands each slot value into one
                    // argument per unbox method, then copies the rest. For args [r, v, x], slots
                    // 1..1 and lists[1] = [a, b], the result is [r, a(v), b(v), x].
                    callerArgs =
                        buildList (args.size) {
                            for (i in 0 until slots.first) {
                                add (args[i])
                            }

                            for (i in slots.first..slots.last) {
                                val unboxMethods = map [i]
                                val v = args[i]
                                if (unboxMethods != null) {
                                    for (method in unboxMethods) {
                                        // A null value cannot be unboxed, so each of its positions
                                        // gets the default that PrimitiveDefaults gives for that
                                        // unbox method's return type.
                                        add (if (v != null) method.invoke (v) else method.returnType.defaultValue())
                                    }
                                } else {
                                    add(v)
                                }
                            }

                            for (i in (slots.last + 1)..args.lastIndex) {
                                add(args[i])
                            }
                        }.toTypedArray()
                }

                else -> {
                    // No slot expands here, so the array keeps its size and each slot value is
                    // either replaced by its unboxed value or kept when it has no unbox method.
                    callerArgs =
                        Array(args.size) {
                            when (it) {
                                in slots -> {
                                    val unboxMethods = map [it]
                                    val v = args[it]
                                    val m = unboxMethods?.single()
                                    if (m != null) {
                                        if (v != null) m.invoke (v) else m.returnType.defaultValue()
                                    } else {
                                        v
                                    }
                                }
                                else -> args[it]
                            }
                        }
                }
            }
        }

        val result = caller.call (callerArgs)

        // The suspension marker is not a value, so it must be returned before reaching the box
        // method.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }

        // The box method is static, hence the null receiver. When there is no box method, or it
        // yields null, the raw result is returned.
        return parameters.method?.invoke(null, result) ?: result
    }

    override val returnType: Type
        get() = caller.returnType

    companion object {
        /**
         * Supplies the substitute used when a null argument sits in a position that must be
         * unboxed.
         */
        private fun Class<*>.defaultValue() = PrimitiveDefaults.defaultValue(this)
    }

    /**
     * Only a BoundCaller whose receiver type is an inline class is changed, with the extension
     * receiver checked before the dispatch receiver. The bound receiver is unboxed by every unbox
     * method of that type, and the results become the fixed arguments of a VarargCaller on the
     * same method.
     */
    private fun resolveCaller(caller: Caller, descriptor: CallableDescriptor): Caller {
        if (caller !is BoundCaller) {
            return caller
        }

        val callableDescriptor = descriptor.extensionReceiverParameter ?: descriptor.dispatchReceiverParameter

        val callableReceiver = callableDescriptor?.type

        if (callableReceiver == null || !callableReceiver.isInlineClassType) {
            return caller
        }

        val unboxMethods =
            callableReceiver.unwrap().unboxMethods!!

        val args = unboxMethods.map { it.invoke (caller.receiver) }.toTypedArray()

        return VarargCaller (caller.method, args)
    }

    private fun isSuspendUnit(type: TypeReference) =
        type.getInlineClassUnderlyingType()?.let { typeUnwrapped-> TypeSubstitutor.create (type).substitute (typeUnwrapped, Variance.INVARIANT) }?.isUnit() == true

    /**
     * Returns null when javaClassOf yields no class, which leaves the result unboxed. Otherwise it
     * looks up the box-impl method that takes the unboxed type, and fails with ReflectionFailure
     * when that method is missing.
     */
    private fun boxMethodOf(returnType: TypeReference, descriptor: CallableDescriptor): Method? {
        val returnInlineClass = returnType.javaClassOf ?: return null
        try {
            return returnInlineClass.getDeclaredMethod ("box-impl", returnInlineClass.unboxMethod(descriptor).returnType)
        } catch (e: NoSuchMethodException) {
            throw ReflectionFailure ("No box method found in inline class: $returnInlineClass (calling $descriptor)")
        }
    }

    /**
     * Returns how far the parameter type indices are shifted against the caller's argument positions.
     *
     * It is -1 when the caller already holds the receiver, 1 when an unbound dispatch receiver
     * of a class that is not a value class comes first, and 0 otherwise.
     */
    private fun computeIndexOffset(caller: Caller, descriptor: CallableDescriptor): Int {
        return when {
            caller is BoundCaller || caller is VarargCaller -> -1
            descriptor is ConstructorDescriptor -> if (caller is BoundReceiverCaller) -1 else 0
            descriptor.dispatchReceiverParameter != null && caller !is BoundReceiverCaller ->
                if (descriptor.containingDeclaration.isValueClass()) 0 else 1
            else -> 0
        }
    }

    /**
     * Adds the receiver type, if any, to the list of parameter types.
     */
    private fun MutableList<TypeReference>.extendWithReceivers(descriptor: CallableDescriptor) {
        // An extension receiver takes precedence. An ordinary class's dispatch receiver is not
        // added here, because computeIndexOffset shifts indices by one for it instead.
        val receiverType = descriptor.extensionReceiverParameter?.type

        when {
            receiverType != null -> {
                add(receiverType)
            }
            descriptor is ConstructorDescriptor -> {
                val constructedClass = descriptor.constructedClass
                // An inner class constructor takes the outer instance first, so the outer class
                // type is added.
                if (constructedClass.isInner) {
                    add ((constructedClass.containingDeclaration as ClassDescriptor).defaultType)
                }
            }
            else -> {
                val containingClass = descriptor.containingDeclaration
                if (containingClass is ClassDescriptor && containingClass.isValueClass()) {
                    add (containingClass.defaultType)
                }
            }
        }
    }

    /**
     * Computes the number of extra arguments: the default-argument masks with one more parameter,
     * and one more for suspend functions.
     */
    private fun computeExtraSlots(descriptor: CallableDescriptor, parameterTypes: List<TypeReference>): Int {
        // Example: isDefault with 33 unboxed parameters gives (33 + 31) / 32 = 2 mask ints plus 1,
        // so 3, and a suspend function adds 1 for 4.
        var slots = when {
            isDefault -> {
                val actualParameterCount = parameterTypes.sumOf(::getUnboxMethodCount)
                val maskCount = (actualParameterCount + Integer.SIZE - 1) / Integer.SIZE
                // Mask ints plus one extra parameter
                maskCount + 1
            }

            else -> 0
        }

        if (descriptor.isSuspend) {
            slots += 1
        }

        return slots
    }

    /**
     * Determines the number of slots (i.e., arguments in a normal call) a given type occupies.
     */
    private fun getUnboxMethodCount(type: TypeReference): Int {
        // A type without unbox methods takes exactly one slot.
        val unwrapped = type.unwrap()
        return unwrapped.unboxMethods?.size ?: 1
    }

    /**
     * Creates a list of `Method` objects used to unbox the specified inline class type or returns null if the type is not an inline class.
     */
    private fun TypeReference.getMethodsToUnboxPossiblyInlineType(descriptor: CallableDescriptor): List<Method>? {
        val typeWithoutGenerics = unwrap()
        // Prefers the unbox method list of the unwrapped type. It falls back to the single unbox
        // method of its Java class, and returns null when neither exists.
        return typeWithoutGenerics.unboxMethods ?: typeWithoutGenerics.javaClassOf?.unboxMethod(descriptor)?.let { listOf(it) }
    }

    /**
     * Builds the [ParameterData] structure required for correct boxing/unboxing and
     * correct slot handling of a callable.
     */
    private fun buildParameters(
        caller: Caller,
        descriptor: CallableDescriptor,
        boxMethod: Method?,
    ): ParameterData {

        // Static invocations get an empty slot range and no unbox methods, so call() passes
        // arguments untouched and only boxes the result.
        if (descriptor.isStaticInvocation) {
            return ParameterData (IntRange.EMPTY, emptyArray(), boxMethod)
        }


        val offset = computeIndexOffset (caller, descriptor)

        // A caller holding several receiver arguments takes all of them off the expected argument count
        val argumentShift = if (caller is VarargCaller) -caller.args.size else offset

        val parameterTypes =
            buildList<TypeReference> {
                extendWithReceivers (descriptor)
                descriptor.valueParameters.mapTo (this) { it.type }
            }

        // Example: offset -1 with three types gives 0 until 2, where position 0 reads
        // parameterTypes[1]. Offset 1 with two types gives 1 until 3, reading parameterTypes[index
        // - 1].
        val parametersRange =
            (0.coerceAtLeast (offset) until (parameterTypes.size + offset))

        val extraSlots = computeExtraSlots (descriptor, parameterTypes)

        // Counts every unboxed argument, corrects for receivers the caller already holds, then
        // adds default masks and the continuation.
        val realParametersCount =
            parameterTypes
                .sumOf(::getUnboxMethodCount) + argumentShift + extraSlots

        // The count that UiParcelHelpers.countItems reports for this object must match, otherwise
        // construction fails with a ReflectionFailure naming the descriptor and types.
        if (UiParcelHelpers.countItems (this) != realParametersCount) {
            throw ReflectionFailure(
                "Inconsistent number of parameters in the descriptor and Java reflection object: ${UiParcelHelpers.countItems (this)} != $realParametersCount" +
                "\nCalling: $descriptor" +
                "\nParameter types: ${caller.parameterTypes})" +
                "\nDefault: $isDefault"
            )
        }

        // Positions outside parametersRange, such as the extra slots, map to null and so are never
        // unboxed.
        val allUnboxMethods =
            Array(realParametersCount) { index ->
                if (index in parametersRange) {
                    parameterTypes[index - offset].getMethodsToUnboxPossiblyInlineType (descriptor)
                } else {
                    null
                }
            }

        return ParameterData (parametersRange, allUnboxMethods, boxMethod)
    }
}

/*
 * A Caller for declarations that cannot be invoked: every call throws
 * UnsupportedOperationException, and it reports no parameters, no member and a void return type.
 */
package reflect.caller

import java.lang.reflect.Member
import java.lang.reflect.Type

internal object UnsupportedCaller : Caller {
    override val parameterTypes: List<Type>
        get() = emptyList()

    override fun call(args: Array<Any?>): Any? =
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")

    override val member: Member?
        get() = null

    override val returnType: Type
        get() = Void.TYPE
}

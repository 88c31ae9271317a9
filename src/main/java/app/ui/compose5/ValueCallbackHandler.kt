/*
 * Function object whose type code picks how an incoming value reaches the two stored functions.
 */
package app.ui.compose5

import g0.b_2
import g0.j
import g0.l_2
import options.Option

// The behaviour is selected by [type]; each value stands for a different callback.
public class ValueCallbackHandler(
    val colorConverter: ((Any?) -> Any?)?,
    val onChange: (Any?) -> Any?,
    val type: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val str = value as String
                // With no colorConverter every string reaches onChange; otherwise only strings for
                // which it returns true do.
                if (colorConverter == null) {
                    onChange.invoke(str)
                } else if (colorConverter.invoke(str) as Boolean) {
                    onChange.invoke(str)
                }
                return Unit
            }
            1 -> {
                val selectedOption = value as Option
                // colorConverter must be non-null here, or !! throws.
                colorConverter!!.invoke(selectedOption)
                onChange.invoke(false)
                return Unit
            }
            2 -> {
                val invalid = value as j
                // d is read and incremented under the lock on l_2.b, so concurrent calls get
                // distinct ids; the old value, e.g. 5, goes to the new b_2.
                val id = synchronized(l_2.b) { l_2.d++ }
                return b_2(id, invalid, colorConverter, onChange)
            }
            3 -> {
                // Type 3 and any unknown type behave alike: colorConverter, then onChange, each
                // get the raw value.
                colorConverter!!.invoke(value)
                onChange.invoke(value)
                return Unit
            }
            else -> {
                colorConverter!!.invoke(value)
                onChange.invoke(value)
                return Unit
            }
        }
    }
}

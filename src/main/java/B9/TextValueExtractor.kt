/*
 * Maps an AttributeValue to its id, used as text when joining ids.
 */
package B9

import support.ticket.model.AttributeValue

object TextValueExtractor : Function1<AttributeValue, CharSequence> {
    override fun invoke(value: AttributeValue): CharSequence = value.id
}

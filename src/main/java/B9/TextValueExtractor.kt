package B9

import G9.AttributeValue

object TextValueExtractor : Function1<AttributeValue, CharSequence> {
    override fun invoke(value: AttributeValue): CharSequence = value.id
}

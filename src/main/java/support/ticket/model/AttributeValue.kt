/*
 * Immutable id-name pair; data-class equality compares both strings, and it serializes.
 */
package support.ticket.model

import java.io.Serializable

data class AttributeValue (

    val id: String,
    val name: String

) : Serializable

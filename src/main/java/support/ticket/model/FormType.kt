/*
 * Describes a form type: its numeric id, name, default flag and untyped fields.
 */
package support.ticket.model

import java.io.Serializable

/**
 * Java serialization of this object fails unless every element of fields is serializable too.
 */
data class FormType (

    val id: Int,
    val name: String,
    val isDefaultForm: Boolean,
    val fields: List<*>

) : Serializable

/*
 * Idle form state wrapping a list of form types; equality, hashing and toString depend only on
 * that list, so idle states with equal lists compare equal.
 */
package app.form.picker

class IdleState(
    val formTypeList: List<*>
) : FormState() {
    override fun toString(): String {
        return "Idle(formTypeList=$formTypeList)"
    }

    override fun hashCode(): Int {
        return this.formTypeList.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdleState) return false
        return if (this.formTypeList != other.formTypeList) false else true
    }
}

/*
 * Immutable chain cell that pairs a KotlinType with the next node, both fixed at construction.
 */
package type.system;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeNode {
    public final KotlinType value;
    public final TypeNode next;

    public TypeNode(KotlinType value, TypeNode next) {
        this.value = value;
        this.next = next;
    }
}

/*
 * Single-method callback that decides whether two type constructors count as equal.
 */
package type.system;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface TypeEqualityChecker {
    boolean isEqual(TypeConstructor typeNodeRef, TypeConstructor otherTypeNodeRef);
}

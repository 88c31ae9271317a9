package type.system;

import types.TypeNodeRef;

public interface TypeEqualityChecker {
    boolean isEqual(TypeNodeRef typeNodeRef, TypeNodeRef otherTypeNodeRef);
}

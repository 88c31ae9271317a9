package type.system;

import types.TypeReference;

public final class TypeNode {
    public final TypeReference value;
    public final TypeNode next;

    public TypeNode(TypeReference value, TypeNode next) {
        this.value = value;
        this.next = next;
    }
}

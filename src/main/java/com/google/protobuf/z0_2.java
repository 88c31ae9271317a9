/*
 * Insertion-ordered map that can be frozen: each mutator first calls b(), which throws
 * UnsupportedOperationException once p is false. q is a shared empty frozen instance, and d()
 * returns a writable copy. put and putAll reject null keys and values, while equals and hashCode
 * treat byte[] values by content, so maps holding equal arrays match and hash alike.
 */
package com.google.protobuf;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class z0_2 extends LinkedHashMap {
    public boolean p;

    public static final z0_2 q;

    /**
     * Hashes a key or value for hashCode(). A byte[] is hashed by content, seeded with its length:
     * {1, 2} gives 2, then 63, then 1955. A result of 0, as for an empty array, becomes 1. h0_2
     * instances are refused with an exception.
     */
    public static int a(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            Charset charset = n0_2.a;
            int length = bytes.length;
            int h = length;
            for (int i = 0; i < length; i++) {
                h = (h * 31) + bytes[i];
            }
            if (h == 0) {
                return 1;
            }
            return h;
        }
        if (obj instanceof h0_2) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    @Override
    public final void clear() {
        // Checked before clearing, so a frozen map throws even when it is already empty.
        b();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Map)) {
            return false;
        }
        Map map = (Map) o;
        if (this != map) {
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                // Arrays.equals is used only when both sides are byte arrays; any other pair falls
                // back to equals.
                if (!(value instanceof byte[]) || !(otherValue instanceof byte[])) {
                    if (!value.equals(otherValue)) {
                        return false;
                    }
                } else if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Summing per-entry key-XOR-value hashes makes the result independent of iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int valueHashCode = a(entry.getKey());
            valueHashCode = valueHashCode ^ a(entry.getValue());
            result = result + valueHashCode;
        }
        return result;
    }

    @Override
    public final Object put(Object key, Object value) {
        b();
        Charset charset = n0_2.a;
        // getClass() throws NullPointerException on a null key or value before anything is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        b();
        // Every entry is checked before super.putAll, so a null anywhere leaves the map unchanged.
        for (Object key : map.keySet()) {
            Charset charset = n0_2.a;
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        b();
        return super.remove(obj);
    }

    public final void b() {
        if (!p) {
            throw new UnsupportedOperationException();
        }
    }

    public final z0_2 d() {
        z0_2 result;
        if (!isEmpty()) {
            // The copying constructor leaves p false, so the copy is made writable here; an empty
            // source gets a fresh writable map instead.
            result = new z0_2(this);
            result.p = true;
        } else {
            result = new z0_2();
        }
        return result;
    }

    public z0_2() {
        p = true;
    }

    public z0_2(Map map) {
        super(map);
    }

    static {
        q = new z0_2();
        q.p = false;
    }
}

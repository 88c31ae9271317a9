/*
 * Immutable record of an item's offset and size plus two Function1 callbacks. EMPTY holds zeros
 * and null callbacks, so code that receives it must handle null functions.
 */
package app.layout2;

public final class ItemBounds {
    public final int offset;
    public final int size;
    public final kotlin.jvm.functions.Function1 measureFn;
    public final kotlin.jvm.functions.Function1 placeFn;

    public static final ItemBounds EMPTY = new ItemBounds(0, 0, null, null);

    public ItemBounds(int offset, int size, kotlin.jvm.functions.Function1 measureFn, kotlin.jvm.functions.Function1 placeFn) {
        this.offset = offset;
        this.size = size;
        this.measureFn = measureFn;
        this.placeFn = placeFn;
    }
}

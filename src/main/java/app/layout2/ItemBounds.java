package app.layout2;

public final class ItemBounds {
    public final int offset;
    public final int size;
    public final Gb.k_2 measureFn;
    public final Gb.k_2 placeFn;

    /**
     * EMPTY has zero offset and size and null functions, so they can't be invoked on it.
     */
    public static final ItemBounds EMPTY = new ItemBounds(0, 0, null, null);

    public ItemBounds(int offset, int size, Gb.k_2 measureFn, Gb.k_2 placeFn) {
        this.offset = offset;
        this.size = size;
        this.measureFn = measureFn;
        this.placeFn = placeFn;
    }
}

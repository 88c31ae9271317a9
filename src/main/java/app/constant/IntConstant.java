/*
 * Subclass of a_2 that hands one int straight to its constructor; DEFAULT is built with 3.
 */
package app.constant;

import Ec.a_2;

public final class IntConstant extends a_2 {
    public static final IntConstant DEFAULT = new IntConstant(3);

    public IntConstant(int constant) {
        super(constant);
    }
}

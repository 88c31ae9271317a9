/*
 * Immutable value holder for four drawer settings: two float sizes, a composable icon lambda and a
 * packed long icon size. equals compares the two floats with ByteBuffer2.approxEquals, the icon
 * with its own equals and the long exactly. hashCode folds the fields together with the usual 31
 * multiplier. toString formats the floats through ByteBuffer2.toDp and the long through
 * TextUnitFormat.format.
 */
package app.compose.content;

import androidx.compose.runtime.internal.ComposableLambda;
import app.units.ByteBuffer2;
import app.units.TextUnitFormat;

public final class DrawerRules {
    public final float drawerSizeIn;
    public final ComposableLambda drawerIcon;
    public final long itemIconDpSize;
    public final float itemHeight;

    public DrawerRules(float drawerSizeIn, ComposableLambda drawerIcon, long itemIconDpSize, float itemHeight) {
        this.drawerSizeIn = drawerSizeIn;
        this.drawerIcon = drawerIcon;
        this.itemIconDpSize = itemIconDpSize;
        this.itemHeight = itemHeight;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawerRules)) return false;
        DrawerRules that = (DrawerRules) other;
        if (!ByteBuffer2.approxEquals(this.drawerSizeIn, that.drawerSizeIn)) return false;
        // drawerIcon is dereferenced directly here and in hashCode, so both methods need a
        // non-null icon.
        if (!this.drawerIcon.equals(that.drawerIcon)) return false;
        if (this.itemIconDpSize != that.itemIconDpSize) return false;
        if (!ByteBuffer2.approxEquals(this.itemHeight, that.itemHeight)) return false;
        return true;
    }

    public int hashCode() {
        int drawerSizeInHash = Float.hashCode(this.drawerSizeIn);
        int drawerIconHash = this.drawerIcon.hashCode();
        // Each step multiplies the running hash by 31 and then adds the next field's hash. The
        // fields go in declaration order: drawerSizeIn, drawerIcon, itemIconDpSize, itemHeight.
        int tmp = drawerSizeInHash * 31 + drawerIconHash;
        long iconSize = this.itemIconDpSize;
        int iconSizeHash = Long.hashCode(iconSize);
        tmp = tmp * 31 + iconSizeHash;
        int itemHeightHash = Float.hashCode(this.itemHeight);
        return tmp * 31 + itemHeightHash;
    }

    public String toString() {
        String drawerSizeText = ByteBuffer2.toDp(this.drawerSizeIn);
        String iconSizeText = TextUnitFormat.format(this.itemIconDpSize);
        return "DrawerRules(drawerSizeIn=" + drawerSizeText + ", drawerIcon=" + this.drawerIcon + ", itemIconDpSize=" + iconSizeText + ", itemHeight=" + ByteBuffer2.toDp(this.itemHeight) + ")";
    }
}

/*
 * Immutable holder for four float spacing values, with value-style equality, hashing and text
 * form. equals compares each field with ByteBuffer2.approxEquals, hashCode folds the float hashes
 * through HashUtils.combine, and toString formats each value with ByteBuffer2.toDp.
 */
package app.feedback;

import app.hashing.HashUtils;
import app.units.ByteBuffer2;

public final class SpacingValues {
    public final float external;
    public final float section;
    public final float internalSection;
    public final float signOutTop;

    public SpacingValues(float external, float section, float internalSection, float signOutTop) {
        this.external = external;
        this.section = section;
        this.internalSection = internalSection;
        this.signOutTop = signOutTop;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpacingValues)) {
            return false;
        }
        SpacingValues spacingValues = (SpacingValues) other;
        // All four fields must pass, and the chain stops at the first one that fails.
        return ByteBuffer2.approxEquals(this.external, spacingValues.external) && ByteBuffer2.approxEquals(this.section, spacingValues.section) && ByteBuffer2.approxEquals(this.internalSection, spacingValues.internalSection) && ByteBuffer2.approxEquals(this.signOutTop, spacingValues.signOutTop);
    }

    @Override
    public final int hashCode() {
        // The hash of external is scaled by 31, section and internalSection are then folded in
        // with HashUtils.combine using 31, and the hash of signOutTop is added last.
        return Float.hashCode(this.signOutTop) + HashUtils.combine(HashUtils.combine(Float.hashCode(this.external) * 31, this.section, 31), this.internalSection, 31);
    }

    @Override
    public final String toString() {
        String externalStr = ByteBuffer2.toDp(this.external);
        String sectionStr = ByteBuffer2.toDp(this.section);
        String internalSectionStr = ByteBuffer2.toDp(this.internalSection);
        String signOutTopStr = ByteBuffer2.toDp(this.signOutTop);
        // HashUtils.concat starts the builder from five parts, and the remaining labels and values
        // are appended in field order.
        return HashUtils.concat("SpacingValues(external=", externalStr, ", section=", sectionStr, ", internalSection=").append(internalSectionStr)
                .append(", signOutTop=").append(signOutTopStr).append(")").toString();
    }
}

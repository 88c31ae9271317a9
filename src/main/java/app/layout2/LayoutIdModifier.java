/*
 * Modifier node that supplies layout-id parent data. c0 reuses an incoming LayoutIdData and
 * creates a new one when the parent data is absent or of another type. It then sets the data's
 * provider to a new LayoutIdLookup over this node's modifierState.
 */
package app.layout2;

import app.compose.state.ModifierState;
import app.filter.BaseModifierNode;

public final class LayoutIdModifier extends BaseModifierNode implements H0.l0_2 {
    public ModifierState modifierState;

    @Override
    public final Object c0(
            d1.b_2 density,
            Object parentData
    ) {

        LayoutIdData data =
                parentData instanceof LayoutIdData
                        ? (LayoutIdData) parentData
                        : null;

        if (data == null) {
            data = new LayoutIdData();
        }

        data.provider = new LayoutIdLookup(modifierState);

        return data;
    }
}

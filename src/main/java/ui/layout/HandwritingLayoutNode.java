/*
 * Modifier node that measures its child with handwriting padding subtracted and places it offset
 * by that padding. It forwards pointer events and reset to a LayoutDelegate and records whether it
 * has focus. The constructor builds the delegate around a HandwritingScope that refers back to
 * this node. It registers the delegate with addDelegate before storing it in the field, so the
 * node's delegation chain includes the delegate. The focused flag changes only in onFocusChanged,
 * and scope keeps the click action passed at construction.
 */
package ui.layout;

import pointer.DispatcherKind;
import pointer.LayoutDelegate;
import pointer.ResultSnapshot;
import pointer.TransitionHolder;

import placement.PlacementAction;

import measurement.LayoutNode;
import measurement.MeasureResult;
import measurement.MeasureScope;
import measurement.Measurable;

import nodes.DelegatingNode;
import nodes.LayoutModifier;
import nodes.PointerInputModifier;

import util.TextStyleFactory;

import focus.FocusEventModifier;
import focus.LoadBlock;

import functions.ClickAction;

import collections.EmptyMap;

public final class HandwritingLayoutNode extends DelegatingNode implements PointerInputModifier, LayoutModifier, FocusEventModifier {
    public boolean focused;
    public ClickAction scope;
    public final LayoutDelegate delegate;

    public HandwritingLayoutNode(ClickAction onClick) {
        this.scope = onClick;
        ResultSnapshot snapshot = TransitionHolder.defaultSnapshot;
        LayoutDelegate layoutDelegate = new LayoutDelegate(null, null, null, new HandwritingScope(this, null));
        addDelegate(layoutDelegate);
        this.delegate = layoutDelegate;
    }

    // Measures the child with the handwriting padding taken off each side and places it inset by that padding.
    @Override
    public final MeasureResult measure(MeasureScope measure, Measurable measurable, long constraints) {
        int verticalPadding = measure.roundToPx(androidx.compose.foundation.text.handwriting.a_2.a);
        int horizontalPadding = measure.roundToPx(androidx.compose.foundation.text.handwriting.a_2.b);
        // The padding is doubled because it is removed from both sides. For example, 8 px of
        // horizontal padding gives a 16 px horizontal inset.
        int horizontalInset = horizontalPadding * 2;
        int verticalInset = verticalPadding * 2;
        LayoutNode layoutNode = measurable.measure(TextStyleFactory.offsetConstraints(horizontalInset, verticalInset, constraints));
        // The child is placed at an offset of (horizontalPadding, verticalPadding) from this
        // node's origin.
        PlacementAction placementAction = new PlacementAction(layoutNode, horizontalPadding, verticalPadding, 1);
        // The reported size is the child's measured size minus the inset. For example, a child
        // measured 100 px wide with 8 px padding yields a width of 84.
        return measure.layout(layoutNode.width - horizontalInset, layoutNode.height - verticalInset, EmptyMap.instance, placementAction);
    }

    @Override
    public final void dispatchPointer(ResultSnapshot pointerEvent, DispatcherKind pass, long size) {
        this.delegate.dispatchPointer(pointerEvent, pass, size);
    }

    @Override
    public final void onFocusChanged(LoadBlock focusState) {
        // Each focus event overwrites the flag, so it reflects only the latest state.
        this.focused = focusState.isFocused();
    }

    @Override
    public final void reset() {
        // Reset is passed straight to the delegate, which is the same object registered with
        // addDelegate in the constructor.
        this.delegate.reset();
    }
}

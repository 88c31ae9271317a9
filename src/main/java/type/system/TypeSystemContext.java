/*
 * Contract for querying, converting and building types through several marker kinds: type
 * constructors, types, projections, captured types, flexible types and FilteredDevicesResult
 * values. Callers depend only on these signatures, so any guarantee about results comes from the
 * implementation. Most methods are predicates or conversions that return a value. The four void
 * methods (removeAnnotations, clearCache, markDirty, setTypeAttribute) return nothing, so any
 * effect they have is a side effect. Several methods use a raw Collection or ArrayList, so element
 * types are not checked at compile time.
 */
package type.system;

import types.DefinitelyNotNull;
import types.FlexibleType;
import types.KotlinType;
import types.SimpleType;
import types.TypeNodeRef;
import types.TypeProjection;
import types.TypeProjectionWrapper;

import markers.CapturedArgument;
import markers.CapturedTypeMarker;
import markers.CapturedTypeProjection;
import markers.FilteredDevicesResult;
import markers.TypeConstructorMarker;
import markers.TypeMarker;
import markers.TypeWithArguments;

import descriptors.TypeParameter;

import projections.ProjectionSource;

import java.util.ArrayList;
import java.util.Collection;

public interface TypeSystemContext {
    /**
     * Returns a raw Collection, so callers must cast each element, and a wrong cast fails only at
     * run time.
     */
    Collection getSupertypes(TypeConstructorMarker typeConstructorMarker);

    void removeAnnotations(FilteredDevicesResult filteredDevicesResult);

    boolean equalTypes(TypeMarker typeMarker, TypeMarker otherTypeMarker);

    /**
     * Returns a raw Collection like getSupertypes, but it takes any TypeMarker rather than a
     * constructor marker.
     */
    Collection getParents(TypeMarker typeMarker);

    TypeProjectionWrapper getTypeConstructorOf(FilteredDevicesResult filteredDevicesResult);

    boolean isSubtypeOfArgument(TypeParameter typeParameter, TypeConstructorMarker typeConstructorMarker);

    FilteredDevicesResult captureFromArguments(FilteredDevicesResult filteredDevicesResult);

    boolean isMarkedNullable(TypeMarker typeMarker);

    /**
     * The interface sets no range for i, so the valid indices and the result for an out-of-range
     * index depend on the implementation.
     */
    TypeProjection getArgumentAt(TypeWithArguments typeWithArguments, int i);

    CapturedTypeMarker asCapturedType(TypeMarker typeMarker);

    SimpleType asFlexibleType(FilteredDevicesResult filteredDevicesResult);

    boolean isStubType(TypeConstructorMarker typeConstructorMarker);

    FlexibleType getLowerBound(FilteredDevicesResult filteredDevicesResult);

    boolean isCapturedType(CapturedTypeMarker capturedTypeMarker);

    boolean isIntersection(TypeMarker typeMarker);

    int argumentCount(TypeConstructorMarker typeConstructorMarker);

    /**
     * Takes a FilteredDevicesResult and returns a KotlinType, unlike withNullability, which takes
     * any TypeMarker and returns a SimpleType.
     */
    KotlinType makeNullable(FilteredDevicesResult filteredDevicesResult);

    DefinitelyNotNull asDefinitelyNotNull(TypeMarker typeMarker);

    CapturedArgument createCapturedArgument(TypeProjection typeProjection);

    boolean isInlineClass(TypeMarker typeMarker);

    boolean isPrimitiveType(TypeMarker typeMarker);

    boolean isNothingType(TypeConstructorMarker typeConstructorMarker);

    TypeArgumentBuilder createTypeArgument(CapturedTypeMarker capturedTypeMarker);

    boolean isError(TypeMarker typeMarker);

    KotlinType getTypeOfArgument(TypeProjection typeProjection);

    CapturedTypeProjection getCapturedTypeProjection(CapturedTypeMarker capturedTypeMarker);

    int getParameterCount(TypeWithArguments typeWithArguments);

    boolean isClassType(TypeConstructorMarker typeConstructorMarker);

    boolean isTypeParameter(TypeConstructorMarker typeConstructorMarker);

    boolean isDenotable(TypeConstructorMarker typeConstructorMarker);

    boolean isNullableType(KotlinType kotlinType);

    KotlinType typeOfCapture(CapturedTypeMarker capturedTypeMarker);

    SimpleType getFlexibleBounds(FlexibleType flexibleType);

    /**
     * Compares two constructor markers, whereas equalTypes compares whole type markers. Callers
     * must pick the level they mean.
     */
    boolean sameTypeConstructor(TypeConstructorMarker typeConstructorMarker, TypeConstructorMarker otherTypeConstructorMarker);

    TypeNodeRef getLowerBoundIfFlexible(TypeMarker typeMarker);

    boolean hasAnnotations(FilteredDevicesResult filteredDevicesResult);

    void clearCache(TypeMarker typeMarker);

    CapturedArgument getDispatchReceiver(TypeParameter typeParameter);

    boolean isCapturedStub(FilteredDevicesResult filteredDevicesResult);

    boolean isSingleClassifier(CapturedTypeMarker capturedTypeMarker);

    /**
     * Is indexed like getArgumentAt, but it reads from a FilteredDevicesResult. The interface
     * again sets no bound for i.
     */
    TypeProjection getProjectionAt(FilteredDevicesResult filteredDevicesResult, int i);

    TypeProjection getAnnotatedProjection(ProjectionSource projectionSource);

    TypeParameter getArgumentTypeAt(TypeConstructorMarker typeConstructorMarker, int i);

    SimpleType getRawSubtype(DefinitelyNotNull definitelyNotNull);

    SimpleType asLowerBound(FilteredDevicesResult filteredDevicesResult);

    void markDirty(TypeMarker typeMarker);

    TypeProjection getTypeArgument(TypeMarker typeMarker, int i);

    /**
     * The boolean sets the requested nullability, so one call covers both directions. For example,
     * passing false asks for a non-nullable SimpleType.
     */
    SimpleType withNullability(TypeMarker typeMarker, boolean nullable);

    SimpleType upperBoundOf(FlexibleType flexibleType);

    /**
     * Combines exactly two markers. createIntersection takes a raw ArrayList for any number of
     * inputs.
     */
    KotlinType intersectTypes(TypeMarker typeMarker, TypeMarker otherTypeMarker);

    boolean isStarProjection(TypeProjection typeProjection);

    boolean isUnresolved(TypeMarker typeMarker);

    TypeWithArguments getTypeCheckerState(TypeMarker typeMarker);

    TypeParameterInfo getTypeParameterInfo(TypeMarker typeMarker);

    /**
     * The list is raw, so the compiler does not check what it holds. Whether an empty or
     * one-element list is allowed is left to the implementation.
     */
    KotlinType createIntersection(ArrayList arrayList);

    int getTypeCount(FilteredDevicesResult filteredDevicesResult);

    SimpleType asSimpleType(TypeMarker typeMarker);

    boolean isAnyType(TypeConstructorMarker typeConstructorMarker);

    TypeNodeRef getFunctionTypeNode(FilteredDevicesResult filteredDevicesResult);

    void setTypeAttribute(TypeMarker typeMarker, TypeConstructorMarker typeConstructorMarker);

    boolean isPrimitiveArray(TypeConstructorMarker typeConstructorMarker);

    TypeMarker unwrapCaptured(TypeMarker typeMarker);

    SimpleType asFlexible(FilteredDevicesResult filteredDevicesResult);
}

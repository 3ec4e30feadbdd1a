/*
 * Empty generic interface whose type parameter is limited to MarkerType subtypes.
 */
package app.core;

public interface TypedMarker<T extends MarkerType> {
}

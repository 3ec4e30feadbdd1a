/*
 * Declares an empty final class that carries no fields or methods.
 */
package app.core;

public final class UnavailableEvent {}

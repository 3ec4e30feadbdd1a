package app.core;

/**
 * Empty final class with no members.
 */
public final class EmptyMarker {}

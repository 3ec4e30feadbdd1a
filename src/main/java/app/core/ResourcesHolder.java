/*
 * Declares nothing: an empty final class.
 */
package app.core;

public final class ResourcesHolder {}

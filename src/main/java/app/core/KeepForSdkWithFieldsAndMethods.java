/*
 * Declares a final class whose body is empty, so it holds nothing.
 */
package app.core;

public final class KeepForSdkWithFieldsAndMethods {}

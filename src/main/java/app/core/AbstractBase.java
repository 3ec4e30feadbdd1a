/*
 * Declares an empty, package-private abstract type with no members.
 */
package app.core;

abstract class AbstractBase {
}

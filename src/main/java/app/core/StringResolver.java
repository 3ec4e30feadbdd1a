/*
 * Maps a string key to a LookupResult through a single method.
 */
package app.core;

public interface StringResolver {

    LookupResult resolve(String key);
}

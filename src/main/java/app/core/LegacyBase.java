/*
 * Deprecated subclass of BaseComponent that declares no members of its own.
 */
package app.core;

@Deprecated
public class LegacyBase extends BaseComponent {
}

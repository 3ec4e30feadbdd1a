/*
 * Extends NamedExtras with one accessor returning a set of NetworkRecord values.
 */
package app.core;

import java.util.Set;

public interface NetworkSetProvider extends NamedExtras {
  Set<NetworkRecord> getNetworks();
}

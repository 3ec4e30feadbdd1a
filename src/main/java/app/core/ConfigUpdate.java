/*
 * Immutable pair of a shown flag and an optional Configuration; the one-argument constructor
 * leaves the configuration null.
 */
package app.core;

import android.content.res.Configuration;

public final class ConfigUpdate {
  private final Configuration configuration;
  private final boolean isShown;

  public ConfigUpdate(boolean isShown) {
      this.isShown = isShown;
      this.configuration = null;
  }

  public ConfigUpdate(boolean isShown, Configuration configuration) {
      this.isShown = isShown;
      this.configuration = configuration;
  }
}

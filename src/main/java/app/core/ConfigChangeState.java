/*
 * Holds whether a recreate is required, together with an optional Configuration. The
 * single-argument constructor leaves the configuration null.
 */
package app.core;

import android.content.res.Configuration;

public final class ConfigChangeState {
    private final boolean recreateRequired;

    private final Configuration configuration;

    public ConfigChangeState(boolean recreateRequired) {
        this.recreateRequired = recreateRequired;
        configuration = null;
    }

    public ConfigChangeState(boolean recreateRequired, Configuration configuration) {
        this.recreateRequired = recreateRequired;
        this.configuration = configuration;
    }
}

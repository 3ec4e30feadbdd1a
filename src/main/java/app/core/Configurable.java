package app.core;

/**
 * Implemented by types that apply their settings to a ConfigBuilder.
 */
public interface Configurable {
    void configure(ConfigBuilder<?> builder);
}

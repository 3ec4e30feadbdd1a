/*
 * Factory that builds a new ContextComponent on every get() call, using a Context and a dependency
 * taken from two delayed providers. The providers are stored at construction and are read only
 * when get() runs. The static createInstance takes the dependency as Object and casts it, so a
 * value of the wrong type fails there with ClassCastException.
 */
package app.core;

import android.content.Context;

public final class ContextComponentFactory implements InstanceFactory<ContextComponent> {

    public ContextComponentFactory(DelayedProvider<Context> contextProvider, DelayedProvider<ComponentDependency> dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ContextComponent createInstance(Context context, Object dependency) {
        return new ContextComponent(
                context,
                (ComponentDependency) dependency);
    }

    public static ContextComponentFactory of(DelayedProvider<Context> contextProvider, DelayedProvider<ComponentDependency> dependencyProvider) {
        return new ContextComponentFactory(contextProvider, dependencyProvider);
    }

    @Override
    public ContextComponent get() {
        // Both providers are queried again on each call, and no instance is cached.
        return createInstance(contextProvider.get(), dependencyProvider.get());
    }

    private final DelayedProvider<Context> contextProvider;
    private final DelayedProvider<ComponentDependency> dependencyProvider;
}

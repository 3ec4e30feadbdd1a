package app.core;

import java.util.Set;

/**
 * Static helpers that look up components in a container, either by key or by class type.
 */
public final class ComponentLookup {

    public static Set getSetByKey(ComponentContainer componentContainer, Key key) {
        return (Set) componentContainer.getSetProvider(key).get();
    }

    public static Set getSetOf(ComponentContainer componentContainer, Class cls) {
        return componentContainer.getSet(Key.ofType(cls));
    }

    public static ProviderFactory2 getProviderOf(ComponentContainer componentContainer, Class cls) {
        return componentContainer.getProviderFactory(Key.ofType(cls));
    }

    public static Supplier getProviderOrNull(ComponentContainer componentContainer, Class cls) {
        return componentContainer.getProvider(Key.ofType(cls));
    }

    /**
     * Returns null when the container has no provider for the key, rather than calling get on a
     * missing provider.
     */
    public static Object getInstanceOrNull(ComponentContainer componentContainer, Key key) {
        Supplier c = componentContainer.getProvider(key);
        if (c == null) {
            return null;
        }
        return c.get();
    }

    public static Object getInstanceOf(ComponentContainer componentContainer, Class cls) {
        return componentContainer.getInstance(Key.ofType(cls));
    }
}

/*
 * Static helpers over a ComponentContainer. They turn a Class into Key.ofType and pass the call on
 * to the matching container method, so callers can ask for an instance, provider, provider factory
 * or set by type instead of by key.
 */
package app.core;

import java.util.Set;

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

    public static Object getInstanceOrNull(ComponentContainer componentContainer, Key key) {
        Supplier provider = componentContainer.getProvider(key);
        // When the key has no registered provider, null is returned and get is not called.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    public static Object getInstanceOf(ComponentContainer componentContainer, Class cls) {
        return componentContainer.getInstance(Key.ofType(cls));
    }
}

package app.core;

import android.content.Context;

import java.util.List;

/**
 * Creates a component and lists the components it depends on.
 */
public interface ComponentRegistrar<T> {

    /**
     * Builds the component instance for the given context.
     */
    T create(Context context);

    List<Class<? extends ComponentRegistrar<?>>> getDependencies();

}

/*
 * Abstract readable property: the constructor forwards all five values to BoundReference,
 * createEntry builds its entry through ReflectionHelper.property, and getValue simply returns
 * get().
 */
package app.core;

public abstract class ObservableValueBase extends BoundReference implements ReadableProperty {
    public ObservableValueBase(final Object initialValue,
                               final Class<?> valueType,
                               final String name,
                               final String description,
                               final int valueLabel) {
        super(initialValue, valueType, name, description, valueLabel);
    }

    @Override
    protected CallableElement createEntry() {
        return ReflectionHelper.property(this);
    }

    @Override
    public Object getValue() {
        return get();
    }
}

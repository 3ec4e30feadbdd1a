package app.core;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements {@link RegistrarProcessor} and wraps the factory of every named component
 * so that it runs inside a trace section.
 */
public class ComponentRegistrarImpl implements RegistrarProcessor {

  @Override
  public List<ComponentBuilder<?>> process(ComponentRegistrar registrar) {
    List<ComponentBuilder<?>> updatedComponentList = new ArrayList<>();
    for (ComponentBuilder<?> component : registrar.getComponents()) {
      final String tag = component.getName();
      // Unnamed components keep their factory unchanged. The list order is preserved for all
      // components.
      if (tag != null) {
        // A final copy is captured so the lambda calls the unwrapped factory rather than the
        // reassigned component.
        final ComponentBuilder original = component;
        component =
            original.withFactory(
                    c -> runWithTrace(tag, original, c));
      }
      updatedComponentList.add(component);
    }
    return updatedComponentList;
  }

  private static Object runWithTrace(
      String tag, ComponentBuilder component, DependencyContainer container) {
    try {
      ComponentTrace.begin(tag);
      return component.getFactory().create(container);
    } finally {
      ComponentTrace.end();
    }
  }
}

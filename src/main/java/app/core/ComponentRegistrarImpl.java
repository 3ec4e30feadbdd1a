/*
 * Rewrites a registrar's component list so that each named component's factory runs inside a trace
 * section labelled with that name. Components whose name is null pass through unchanged. The
 * returned list keeps the registrar's order.
 */
package app.core;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.tracing.FirebaseTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements {@link ComponentRegistrarProcessor} and wraps the factory of every named component
 * so that it runs inside a trace section.
 */
public class ComponentRegistrarImpl implements ComponentRegistrarProcessor {

  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> updatedComponentList = new ArrayList<>();
    for (Component<?> component : registrar.getComponents()) {
      final String tag = component.getName();
      if (tag != null) {
        // The original is captured in a final local because the lambda must call the original's
        // factory, not the factory of the replacement built from it.
        final Component original = component;
        component =
            original.withFactory(
                    c -> runWithTrace(tag, original, c));
      }
      updatedComponentList.add(component);
    }
    return updatedComponentList;
  }

  private static Object runWithTrace(
      String tag, Component component, ComponentContainer container) {
    // The pop sits in finally, so the trace section is closed even when the factory throws; the
    // exception still reaches the caller.
    try {
      FirebaseTrace.pushTrace(tag);
      return component.getFactory().create(container);
    } finally {
      FirebaseTrace.popTrace();
    }
  }
}

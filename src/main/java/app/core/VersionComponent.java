/*
 * Produces a space-separated list of name/version pairs. It combines a library set fixed at
 * creation with the registry's current contents, read anew on each describe call. component
 * registers the class as a Firebase component whose factory receives the LibraryInfo set.
 */
package app.core;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class VersionComponent implements InfoComponent {
  private final String description;
  private final LibraryRegistry registry;

  VersionComponent(Set<LibraryInfo> libraries, LibraryRegistry registry) {
    this.description = formatLibraries(libraries);
    this.registry = registry;
  }

  /**
   * Pairs are joined by single spaces in the set's iteration order, with no trailing space:
   * libraries a 1.0 and b 2.0 give "a/1.0 b/2.0", and an empty set gives an empty string.
   */
  private static String formatLibraries(Set<LibraryInfo> libraries) {
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryInfo> iterator = libraries.iterator();
    while (iterator.hasNext()) {
      LibraryInfo libraryInfo = iterator.next();
      builder.append(libraryInfo.getName()).append('/').append(libraryInfo.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  public static Component<InfoComponent> component() {
    return Component.builder(InfoComponent.class)
        .add(Dependency.required(LibraryInfo.class))
        .factory(VersionComponent::create)
        .build();
  }

  private static InfoComponent create(ComponentContainer container) {
    return new VersionComponent(container.setOf(LibraryInfo.class), LibraryRegistry.getInstance());
  }

  @Override
  public String describe() {
    // The registry is read on each call, so libraries added after creation still appear, after the
    // fixed ones.
    if (registry.getLibraries().isEmpty()) {
      return description;
    } else {
      return description + " " + formatLibraries(registry.getLibraries());
    }
  }
}

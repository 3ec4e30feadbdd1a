/*
 * Binds one named value in a new child of the captured scope and returns that child, so each apply
 * yields a fresh scope.
 */
package app.core;

final class ValueSetter implements ScopeUpdater {
  private final CommandContext scope;
  private final String name;

  public ValueSetter(CommandContext scope, String name) {
    this.scope = scope;
    this.name = name;
  }

  @Override
  public final CommandContext apply(CommandResult value) {
    CommandContext derivedScope = scope.createChild();
    derivedScope.setVariable(name, value);
    return derivedScope;
  }
}

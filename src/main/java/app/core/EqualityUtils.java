/*
 * Equality check for MultiValueMap: two maps are equal when their asMap() views are equal,
 * whatever their concrete classes.
 */
package app.core;

/**
 * Equality helper for {@link MultiValueMap} instances.
 */
public final class EqualityUtils {

  static boolean isEqual(MultiValueMap<?, ?> thisMap, Object o) {
    if (o == thisMap) {
      return true;
    }
    if (o instanceof MultiValueMap) {
      MultiValueMap<?,?> that = (MultiValueMap<?,?>)o;
      return (thisMap.asMap().equals(that.asMap()));
    }
    return false;
  }

}

/*
 * Exposes an empty sorted set multimap through a supplier wrapped by SupplierUtils.memoize.
 */
package app.core;

public final class MapBuilderHolder {

  public static final ValueSupplier<ImmutableSortedSetMultimap<String, String>> mapBuilderSupplier =
          SupplierUtils.memoize(() -> new ImmutableSortedSetMultimap.Builder<String, String>().build());

}

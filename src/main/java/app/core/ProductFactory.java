package app.core;

/**
 * Creates a {@link Product} from the given {@link ProductSpec}.
 **/
public interface ProductFactory {

    /**
     * Builds one product per spec, and the spec is the only input.
     */
    Product create(ProductSpec spec);

}

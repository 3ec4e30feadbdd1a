/*
 * Lists the field cardinalities, each with a repeated flag; only VECTOR and PACKED_VECTOR set it,
 * and MAP does not.
 */
package app.core;

/**
 * Field cardinality, single or multiple.
 */
enum FieldCardinality {
    SCALAR(false),

    VECTOR(true),

    PACKED_VECTOR(true),

    MAP(false);

    private final boolean isRepeated;

    private FieldCardinality(boolean isRepeated) {
        this.isRepeated = isRepeated;
    }
}

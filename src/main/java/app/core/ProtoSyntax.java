package app.core;

/**
 * A type of protobuf syntax.
 *
 */
public enum ProtoSyntax {

    /**
     * The "proto2" syntax.
     */
    PROTO2,

    /**
     * The "proto3" syntax.
     */
    PROTO3
}

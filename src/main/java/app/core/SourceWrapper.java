/*
 * Wrapper that passes a WrappedSource straight to its base class.
 */
package app.core;

class SourceWrapper extends WrapperBase {

    public SourceWrapper(WrappedSource innerList) {
        super(innerList);
    }
}

/*
 * Single-method callback that receives a typed result on success.
 */
package app.core;

public interface SuccessCallback<ResultT> {
    void onResult(final ResultT result);
}

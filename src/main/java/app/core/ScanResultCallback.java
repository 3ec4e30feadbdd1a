/*
 * Scan listener that supplies results, reports progress stages and signals completion.
 */
package app.core;

public interface ScanResultCallback {
    ScanResults getResults();

    void onProgress(long peersFound, ScanProgress.Stage stage, String newIpInfo);

    void onComplete();
}

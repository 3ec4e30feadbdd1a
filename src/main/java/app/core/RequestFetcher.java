package app.core;

/**
 * Fetches a result for a settings request.
 */
public interface RequestFetcher {

  /**
   * Returns a callback-style result for the given settings request.
   */
  ResultCallback3<ModelWrapper> fetch(SettingsRequest requestBody);
}

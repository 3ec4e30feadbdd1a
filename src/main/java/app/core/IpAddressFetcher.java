/*
 * Finds the device's public IPv4 or IPv6 address by querying plain-text HTTPS echo services.
 * requestIp checks connectivity and a per-version pending flag, marks that version pending, and
 * runs queryServices on a shared executor. queryServices tries services in shuffled order until
 * one returns text that passes the matching validator, logging an event for every attempt. It then
 * hands the result to the listener, or an empty string if none succeeded, and finally clears the
 * pending flag.
 */
package app.core;

import android.net.TrafficStats;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

public class IpAddressFetcher {

  private static final String TAG = "IpAddressFetcher";

  public interface IpListener {
    void onIpv6Fetched(String v6);

    void onIpv4Fetched(String v4);
  }

  private static final List<String> IPV4_SERVICES = Arrays
      .asList("https://v4.ident.me/", "https://ipv4.icanhazip.com/", "https://api.ipify.org/?format=text");

  private static final List<String> IPV6_SERVICES = Arrays
      .asList("https://v6.ident.me/", "https://ipv6.icanhazip.com/", "https://api64.ipify.org/?format=text");

  private IpListener listener;
  /**
   * Set when requestIp accepts an IPv4 request and cleared at the end of queryServices; while it
   * is set, further IPv4 requests return at once.
   */
  private final AtomicBoolean ipv4Pending = new AtomicBoolean(false);
  private final AtomicBoolean ipv6Pending = new AtomicBoolean(false);

  private void queryServices(IpVersion version) {
    // Tags this thread's network traffic with its thread id for TrafficStats accounting.
    TrafficStats.setThreadStatsTag((int) Thread.currentThread().getId());
    if (version != IpVersion.IPV4 && version != IpVersion.IPV6) {
      Logger.log("Unknown IP version: " + version);
      return;
    }
    List<String> services = version == IpVersion.IPV6 ? IPV6_SERVICES : IPV4_SERVICES;
    // Shuffles the shared static list in place, so the order also carries over to later calls.
    Collections.shuffle(services);
    // Stays empty unless a service returns a valid address; the listener receives this empty
    // string when every service fails.
    String response = "";
    for (String service : services) {
      URL url = null;
      try {
        url = new URL(service);
      } catch (MalformedURLException e) {
        Logger.logException(e);
        ErrorLogger.logError(TAG, e);
      }
      if (url == null) {
        continue;
      }
      HttpsURLConnection con = null;
      try {
        con = (HttpsURLConnection) url.openConnection();
        BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
        StringBuilder ipString = new StringBuilder();
        String inputLine;
        while ((inputLine = in.readLine()) != null) {
          ipString.append(inputLine);
        }
        in.close();
        String result = ipString.toString();
        // Only text accepted by the validator for the requested version is kept; anything else
        // leaves response empty, and the next service is tried.
        if (version == IpVersion.IPV6 ? IpValidator.isValidIpv6(result) : IpValidator.isValidIpv4(result)) {
          response = result;
        }
      } catch (UnknownHostException e) {
        Logger.logEvent("external_ip_not_recognized", "external_ip_service",
            service);
        ErrorLogger.logError(TAG, e);
      } catch (Exception e) {
        Logger.logException(e);
        ErrorLogger.logError(TAG, e);
      } finally {
        // Runs on success and on any exception, so each service's connection is released before
        // the next one is tried.
        if (con != null) {
          con.disconnect();
        }
      }
      // One result event is logged per service tried, including failures; the loop stops at the
      // first success.
      boolean success = !TextUtils.isEmpty(response);
      Bundle params = new Bundle();
      params.putString("external_ip_request_successful", String.valueOf(success));
      params.putString("external_ip_service", service);
      Logger.logEvent("external_ip_request_result", params);
      if (success) {
        break;
      }
    }

    // The listener is read only after all attempts finish, so whichever listener is set at that
    // moment gets the result.
    if (listener != null) {
      if (version == IpVersion.IPV6) {
        listener.onIpv6Fetched(response);
      }
      if (version == IpVersion.IPV4) {
        listener.onIpv4Fetched(response);
      }
    }

    // Cleared after the callback, so a request for the same version made from inside the callback
    // is dropped.
    if (version == IpVersion.IPV4) {
      ipv4Pending.set(false);
    }
    if (version == IpVersion.IPV6) {
      ipv6Pending.set(false);
    }
  }

  private void runQuery(IpVersion version) {
    queryServices(version);
  }

  public void requestIp(final IpVersion version) {
    // Nothing is queued while offline, and no pending flag is set.
    if (!NetworkStatus.isConnected()) {
      return;
    }
    if ((version == IpVersion.IPV4 && ipv4Pending.get()) || (version == IpVersion.IPV6 && ipv6Pending
        .get())) {
      return;
    }

    if (version == IpVersion.IPV4 && !ipv4Pending.get()) {
      ipv4Pending.set(true);
    }
    if (version == IpVersion.IPV6 && !ipv6Pending.get()) {
      ipv6Pending.set(true);
    }

    // The query runs on ExecutorHolder's executor, not on the caller's thread.
    ExecutorHolder.executor.execute(() -> runQuery(version));
  }

  public void setListener(IpListener listener) {
    this.listener = listener;
  }

  public void clearListener() {
    this.listener = null;
  }
}

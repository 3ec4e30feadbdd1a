package app.core;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.beltarex.wifilib.MonitoringApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Probes every address of the Wi-Fi subnet (address and mask from the DHCP info) on a few threads.
 * Listeners are called on the probing threads, with progress in percent, the hosts found so far
 * and, at the end, the full list sorted by address.
 */
public class HostScanner {
    /**
     * Eight probes run at once; a silent /24 of 254 addresses at 1000 ms each takes about 254 / 8
     * × 1 s ≈ 32 s.
     */
    private static final int THREAD_COUNT = 8;
    private static final int TIMEOUT_MS = 1000;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The running scan, or null. A stopped or finished scan is no longer this one, so its late
     * probes report nothing.
     */
    private volatile Scan scan;

    public interface Listener {
        void onProgress(int progress);

        void onHostsUpdated(List<HostInfo> hosts);

        void onScanFinished(List<HostInfo> hosts);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isScanning() {
        return scan != null;
    }

    /**
     * Synchronized with stop and the probes' reporting; a start while a scan runs does nothing.
     */
    public synchronized void start() {
        if (scan != null) {
            return;
        }
        WifiManager wifiManager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        DhcpInfo info = wifiManager.getDhcpInfo();
        long address = toLong(info.ipAddress);
        long first;
        long last;
        if (info.netmask != 0) {
            long mask = toLong(info.netmask);
            // The network and broadcast addresses are left out.
            first = (address & mask) + 1;
            // The 32-bit mask is needed because ~ on a long also sets the upper 32 bits.
            last = (address | (~mask & 0xFFFFFFFFL)) - 1;
        } else {
            // Some devices report no mask; the /24 around the address is scanned then.
            first = IpAddressUtils.gatewayAddress(address);
            last = IpAddressUtils.lastHostAddress(address);
        }
        scan = new Scan(address, toLong(info.gateway), first, last);
        // A /31 or /32 mask gives first > last and total 0; finishing at once reports an empty
        // list instead of waiting for probes that never come.
        if (scan.total == 0) {
            scan.finish();
        } else {
            // Probed only once it is the running scan: a probe of any other scan reports nothing.
            scan.probeAll(first, last);
        }
    }

    /**
     * Cancels the running scan: addresses not yet probed are dropped and no further callback is
     * made for it.
     */
    public synchronized void stop() {
        if (scan != null) {
            // shutdownNow interrupts probes in progress; what they report afterwards is dropped
            // because scan no longer matches.
            scan.executor.shutdownNow();
            scan = null;
        }
    }

    /**
     * DhcpInfo holds addresses with the first octet in the lowest byte.
     */
    private static long toLong(int address) {
        return IpAddressUtils.ipToLong(IpAddressUtils.intToIp(address));
    }

    /**
     * Returns the MAC the system's ARP table holds for the address, or null when there is no entry
     * or the table cannot be read.
     */
    private static String readMacAddress(String ipAddress) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // IP address, HW type, Flags, HW address, Mask, Device
                String[] fields = line.trim().split("\\s+");
                // The header line never matches, since its first field is not an address.
                if (fields.length > 3 && fields[0].equals(ipAddress)) {
                    return fields[3];
                }
            }
        } catch (IOException e) {
            // not readable on this system
        }
        return null;
    }

    private class Scan {
        /**
         * Each scan has its own pool, so stopping one never touches the threads of the next.
         */
        private final ExecutorService executor = Executors.newFixedThreadPool(THREAD_COUNT);
        private final List<HostInfo> hosts = new ArrayList<>();
        private final long address;
        private final long gateway;
        private final int total;
        /**
         * done and progress are only changed while holding the HostScanner lock.
         */
        private int done;
        private int progress;

        Scan(long address, long gateway, long first, long last) {
            this.address = address;
            this.gateway = gateway;
            this.total = (int) Math.max(0, last - first + 1);
        }

        private void probeAll(long first, long last) {
            for (long ip = first; ip <= last; ip++) {
                final long target = ip;
                executor.execute(() -> probe(target));
            }
            // Queued probes still run after shutdown; the threads end once the queue is empty.
            executor.shutdown();
        }

        private void probe(long ip) {
            String ipAddress = IpAddressUtils.longToIp(ip);
            HostInfo host = null;
            try {
                InetAddress inetAddress = InetAddress.getByName(ipAddress);
                // Checked first so a scan already stopped or replaced skips the slow reachability
                // probe.
                if (scan == this && inetAddress.isReachable(TIMEOUT_MS)) {
                    HostInfo.HostType type = ip == gateway
                            ? HostInfo.HostType.GATEWAY
                            : ip == address ? HostInfo.HostType.SELF : HostInfo.HostType.COMMON;
                    host = new HostInfo(ipAddress, type);
                    // The address itself comes back when no name resolves.
                    String hostname = inetAddress.getCanonicalHostName();
                    if (!ipAddress.equals(hostname)) {
                        host.setHostname(hostname);
                    }
                    host.setMacAddress(readMacAddress(ipAddress));
                }
            } catch (IOException e) {
                // no answer
            }
            synchronized (HostScanner.this) {
                // Checked again under the lock, since the scan may have been stopped while this
                // probe ran.
                if (scan != this) {
                    return;
                }
                done++;
                if (host != null) {
                    hosts.add(host);
                    Collections.sort(hosts);
                    // Listeners get a copy, so later additions never change a list they already
                    // hold.
                    List<HostInfo> found = new ArrayList<>(hosts);
                    for (Listener listener : listeners) {
                        listener.onHostsUpdated(found);
                    }
                }
                // Reported only when the whole percent changes: with 254 addresses, done 3 gives
                // 300 / 254 = 1.
                int percent = done * 100 / total;
                if (percent != progress) {
                    progress = percent;
                    for (Listener listener : listeners) {
                        listener.onProgress(percent);
                    }
                }
                // This runs under the lock, so no later probe can count past total.
                if (done == total) {
                    finish();
                }
            }
        }

        /**
         * Always called with the HostScanner lock held. Clearing scan first makes isScanning false
         * inside onScanFinished.
         */
        private void finish() {
            scan = null;
            List<HostInfo> found = new ArrayList<>(hosts);
            for (Listener listener : listeners) {
                listener.onScanFinished(found);
            }
        }
    }
}

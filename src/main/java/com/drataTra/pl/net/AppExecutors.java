/*
 * Runs network work on a fixed pool of three daemon threads; extra tasks wait in the pool's queue.
 */
package com.drataTra.pl.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "network-io");
        t.setDaemon(true);
        return t;
    });

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}

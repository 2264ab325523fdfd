/*
 * Wraps a ThreadPoolExecutor sized from a concurrency limit and built on daemon threads named
 * NetThread followed by a counter value.
 */
package app.net;

import util.AvatarPrefixes;

import utils.ObjectMap;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkThreadPool {

    public final ThreadPoolExecutor threadExecutor;

    public NetworkThreadPool(int maxConcurrentConnections) {
        // Integer.MAX_VALUE means no limit: no core threads and a SynchronousQueue, so each task
        // goes to an idle thread or a new one. Any other limit makes core and maximum equal, and
        // extra tasks wait in an unbounded LinkedBlockingQueue.
        boolean unlimitedThreads = maxConcurrentConnections == Integer.MAX_VALUE;

        threadExecutor = new ThreadPoolExecutor(unlimitedThreads ? 0 : maxConcurrentConnections, maxConcurrentConnections,
                60L, TimeUnit.SECONDS,
                unlimitedThreads ? new SynchronousQueue<Runnable>()
                        : new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    public AtomicInteger threadCount = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable runnable) {
                        Thread thread = new Thread(runnable , AvatarPrefixes.newBuilder("NetThread")
                                .append(this.threadCount.getAndIncrement()).toString());
                        // Daemon threads do not keep the JVM alive when it exits.
                        thread.setDaemon(true);
                        return thread;
                    }
                });
        // With a finite limit, core threads also time out after 60 idle seconds, so an idle pool
        // can shrink to zero threads.
        threadExecutor.allowCoreThreadTimeOut(!unlimitedThreads);
        new ObjectMap<>();
        new ObjectMap<>();
    }

}

/*
 * Creates the thread pool and keyed maps used to run network requests in the background. With
 * `Integer.MAX_VALUE` the pool keeps no idle core threads and hands each task straight to a thread
 * through a `SynchronousQueue`, starting new threads as needed. With any other limit, that many
 * core threads take work from an unbounded queue, and extra tasks wait there.
 */
package net;

import java.net.HttpURLConnection;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import collections.SafeMap;

public class RequestExecutor {
	private final ThreadPoolExecutor executor;
	final SafeMap<Object, HttpURLConnection> connections;
	final SafeMap<Object, Object> results;
	final SafeMap<Object, Future<?>> pendingTasks;

	public RequestExecutor(int maxConcurrentRequests) {
		boolean unlimited = maxConcurrentRequests == Integer.MAX_VALUE;
		// In both modes, idle threads end after 60 seconds; the core-thread timeout covers the
		// fixed-size case, where the core size is not zero.
		this.executor = new ThreadPoolExecutor(unlimited ? 0 : maxConcurrentRequests, maxConcurrentRequests, 60, TimeUnit.SECONDS,
				unlimited ? new SynchronousQueue<>() : new LinkedBlockingQueue<>(), new ThreadFactory() {
					AtomicInteger counter = new AtomicInteger();
					@Override
					public Thread newThread(Runnable r) {
						// Threads are named NetThread0, NetThread1, and so on, and are daemons, so
						// pending requests do not keep the JVM running.
						Thread thread = new Thread(r, "NetThread" + this.counter.getAndIncrement());
						thread.setDaemon(true);
						return thread;
					}
				});
		this.executor.allowCoreThreadTimeOut(!unlimited);
		this.connections = new SafeMap<>();
		this.results = new SafeMap<>();
		this.pendingTasks = new SafeMap<>();
	}
}

/*
 * Hands runnables to one shared cached thread pool, which makes threads as needed and reuses idle
 * ones.
 */
package cn.ellavo.pdd.httpdate;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public class BackgroundExecutor {
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	public static void execute(Runnable runnable) {
		executor.execute(runnable);
	}
}

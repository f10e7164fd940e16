package com.cybetra.log;

/**
 * Logger used across the app. Logging is disabled, so calls have no effect.
 */
public class Logger {

	/**
	 * log never touches this buffer and produces no output.
	 */
	private static StringBuffer buffer = new StringBuffer(2048);

	/**
	 * The external method to log.
	 * 
	 * @param className
	 *            - Class in which log is made
	 * @param message
	 *            - The message to log.
	 * @param level
	 *            - log level
	 */
	public static void log(String className, String message, int level) {
	}
}

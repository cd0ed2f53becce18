/*
 * Holds one process-wide Logger, LoggerDefault at first, which callers read or replace.
 */
package com.yuntongxun.kitsdk.ui.photoview;

public final class LogManager {

    private static Logger logger = new LoggerDefault();

    public static void setLogger(Logger log) {
        logger = log;
    }

    public static Logger getLogger() {
        return logger;
    }
}

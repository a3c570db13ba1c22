/*
 * Keeps one static log writer reference, which setLogWriter replaces and destroyLogWriter sets
 * back to null, next to a synchronized static log entry point.
 */
package com.zallevel.acrobatic;

public class Logging
{
    private static final String TAG = "test";
    private static LogFileWriter logFileWriter = null;

    public synchronized static void log(Object msgClass, String msg)
    {
    }

    public static void setLogWriter(LogFileWriter writer)
    {
        logFileWriter = writer;
    }

    public static void destroyLogWriter()
    {
        logFileWriter = null;
    }
}

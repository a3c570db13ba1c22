package com.zallevel.acrobatic;

/**
 * Log file writer that Logging can hold; Logging.log writes nothing, so it has no members.
 */
public class LogFileWriter {
}

// slf4j stand-in: the logger factory under its minified method d; getLogger hands on to d, and slf4j's own factories
// (whose getLogger replaces it) keep working.
package org.slf4j;

import logs.LoggerApi;

public interface ILoggerFactory {
    LoggerApi d(String name);

    default Logger getLogger(String name) {
        return d(name);
    }
}

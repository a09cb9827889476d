/*
 * Process-wide counter that gives each download task its notification id.
 */
package com.calderix;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DownloadIds {
    public static final AtomicInteger idCounter = new AtomicInteger(0);
}

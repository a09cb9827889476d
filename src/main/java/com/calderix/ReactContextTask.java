/*
 * Runnable that either recreates the React context of a ReactInstanceController or applies a
 * context request waiting on it, chosen by mode.
 */
package com.calderix;

import reactcontext.ContextRequest;

import reacthost.ReactInstanceController;

public final class ReactContextTask implements Runnable {
    public final ReactInstanceController reactHost;
    public final int mode;

    public ReactContextTask(ReactInstanceController reactHost, int mode) {
        this.mode = mode;
        this.reactHost = reactHost;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Mode 0 passes initialContextRequested and a message to a check before it recreates
            // the context.
            case 0: {
                com.bumptech.glide.c_2.c(
                        reactHost.initialContextRequested,
                        "recreateReactContextInBackground should only be called after the initial createReactContextInBackground call.");
                reactHost.recreateContext();
                break;
            }
            // Any other mode applies a waiting request once and clears it, so running the task
            // again does nothing until a new request is set.
            default: {
                ContextRequest pendingContext = reactHost.pendingContext;
                if (pendingContext != null) {
                    reactHost.applyContext(pendingContext);
                    reactHost.pendingContext = null;
                }
                break;
            }
        }
    }
}

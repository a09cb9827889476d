/*
 * Runnable that passes a command array and a line list to one of two NativeAdapter static runners,
 * chosen by mode.
 */
package com.calderix;

import java.util.List;

public final class NativeAdapterTask implements Runnable {
    public final String[] commandStrings;
    public final List terminalLineList;
    public final int mode;

    public NativeAdapterTask(String[] commandStrings, List terminalLineList, int mode) {
        this.mode = mode;
        this.commandStrings = commandStrings;
        this.terminalLineList = terminalLineList;
    }

    @Override
    public final void run() {
        // Mode 0 selects runCommandCheckZero, and every other value selects runCommandAnyOutput.
        switch (this.mode) {
            case 0:
                NativeAdapter.runCommandCheckZero(this.commandStrings, this.terminalLineList);
                break;
            default:
                NativeAdapter.runCommandAnyOutput(this.commandStrings, this.terminalLineList);
                break;
        }
    }
}

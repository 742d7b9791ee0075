/*
 * Stand-in for the telvano ad SDK's ExitListener: the two answers of the exit dialog that SDKAgent.showExit shows.
 */
package com.telvano.lib;

public interface ExitListener {
    void onExit();

    void onNo();
}

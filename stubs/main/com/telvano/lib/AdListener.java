/*
 * Stand-in for the telvano ad SDK's AdListener: the callbacks an app registers with SDKAgent.setAdListener.
 * This stand-in never loads an ad, so nothing calls them.
 */
package com.telvano.lib;

import com.telvano.lib.ads.model.AdBase;

public interface AdListener {
    void onAdLoadSucceeded(AdBase ad);

    void onAdNoFound(AdBase ad);

    void onAdError(AdBase ad, String error, Exception e);
}

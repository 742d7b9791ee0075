/*
 * Stand-in for the telvano ad SDK's AdBase: the ad handed to AdListener callbacks. The app only names the type.
 */
package com.telvano.lib.ads.model;

public class AdBase {
}

/*
 * Stand-in for Google Play services' GoogleApiClient: only the type that GameHelper hands to Games.Leaderboards.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {
}

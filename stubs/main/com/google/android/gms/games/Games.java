/*
 * Stand-in for Google Play Games' Games entry point (the legacy API with a static Leaderboards). The
 * leaderboards screen is only an Intent with the view action; submitted scores are kept, the last one per
 * leaderboard id, and logged (tag "Games").
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
    private Games() {
    }

    public static final class Leaderboards {
        public static final String ACTION_VIEW_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";

        private static final Map<String, Long> LAST_SCORES = new HashMap<String, Long>();

        private Leaderboards() {
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            Log.i("Games", "getAllLeaderboardsIntent");
            return new Intent(ACTION_VIEW_LEADERBOARDS);
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            synchronized (LAST_SCORES) {
                LAST_SCORES.put(leaderboardId, score);
            }
            Log.i("Games", "submitScore " + leaderboardId + " " + score);
        }

        /** The last score submitted to this leaderboard, or null if none was. */
        public static Long getLastScore(String leaderboardId) {
            synchronized (LAST_SCORES) {
                return LAST_SCORES.get(leaderboardId);
            }
        }
    }
}

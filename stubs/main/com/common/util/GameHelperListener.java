/*
 * Stand-in for the GameHelperListener of the Play Games sign-in helper (BaseGameUtils style): told how a
 * sign-in ended.
 */
package com.common.util;

public interface GameHelperListener {
    void onSignInFailed();

    void onSignInSucceeded();
}

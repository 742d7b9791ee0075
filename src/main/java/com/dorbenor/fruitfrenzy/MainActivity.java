/*
 * Hosts the libGDX game MyGame inside an Android activity and implements AndroidUtils, so game
 * code can call back into the platform for ads, exit, rating, leaderboards and level analytics.
 * onCreate starts the game, measures the screen, derives ad layout sizes from it and stores them
 * in static fields of G. It then sets up the ad SDK and the GameHelper used for Google Play Games
 * sign-in. The later native-ad calls read those stored sizes, so they rely on onCreate having run
 * first. Back presses are routed by the current screen name, and lifecycle callbacks are forwarded
 * to SDKAgent.
 */
package com.dorbenor.fruitfrenzy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.telvano.lib.AdListener;
import com.telvano.lib.ExitListener;
import com.telvano.lib.SDKAgent;
import com.telvano.lib.ads.model.AdBase;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.common.util.GameHelper;
import com.common.util.GameHelperListener;
import com.tordarel.android.AndroidUtils;
import com.tordarel.g.G;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.google.android.gms.games.Games;
import com.me.mygdxgame.CharpterScreen;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.LoadScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;
import com.umeng.analytics.game.UMGameAgent;

public class MainActivity extends AndroidApplication implements AndroidUtils {
    public static final boolean FOR_TEST = true;
    public static final boolean FOR_PUBLISH = false;
    public static Activity context;
    public static float Width, Height;

    // pop-ad types: pause->0; success->1; failed->2
    public static final int SHOW_PAUSED = 0;
    public static final int SHOW_SUCCESS = 1;
    public static final int SHOW_FAILED = 2;

    public static int GAME_PAUSED_TIMES = 0;

    public MainActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

        initialize(new MyGame(this), cfg);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm); // 默认设备

        // The raw pixel size is kept in static floats, and every ratio below is computed from it.
        Width = dm.widthPixels;
        Height = dm.heightPixels;

		/* 以下以适配此程序为引 */
        G.MY_SCALE = 0.6f * Height / Width;
        gLog.error(Width + "," + Height);

        // MY_SCALE above is 0.6 × height/width, for example 1.0 on 480x800. Y_AD becomes 20 only
        // when the screen is at most 1.334 times taller than it is wide. A 720x960 screen (ratio
        // 1.333) gets 20, and a 480x800 screen (1.667) keeps 0.
        G.Y_AD = 0;
        if (Height / Width <= 1.334f) {
            G.Y_AD = 20;
        }
        // Only these two exact portrait pixel sizes count as small. A landscape 480x320 report, or
        // any other size, falls through to false.
        if (((int) Width == 240) && ((int) Height == 320)) {
            G.BeSmallPhone = true;
            gLog.error("This is a small phone....");
        } else if (((int) Width == 320) && ((int) Height == 480)) {
            G.BeSmallPhone = true;
            gLog.error("This is a small phone....");
        } else {
            G.BeSmallPhone = false;
            gLog.error("This is a big phone....");
        }
        System.out.println("................" + G.MY_SCALE);
        gLog.error("MYSCALE IS :" + G.MY_SCALE);

        // Worked example for 480x800 with Y_AD 0: W_native = 480*140/160 = 420, H_native =
        // (int)(420/1.475) = 284, and H_paused = (int)(800*430/800 − 284) = 146.
        G.W_native = (int) (Width * 140 / 160);
        G.H_native = (int) (G.W_native / 1.475f);
        G.H_paused = (int) (Height * ((430f + G.Y_AD) / 800f) - G.H_native);
        // Float arithmetic, so the division does not truncate. With Y_AD 0 and a height of 800
        // this gives 20, and with Y_AD 20 it gives 100/800 of the height.
        G.H_loading = (int) ((20 + G.Y_AD * 4f) / 800 * Height);
        G.W_native_loading = (int) (0.8833333f * Width);
        G.H_native_loading = (int) (0.3475f * Height);
        /******************* SETUP BELOW********************/
        try {
            // The ad listener is registered before SDKAgent.onCreate and before the first
            // interstitial and banner requests. Any exception in this block is printed and startup
            // carries on without the rest of the SDK or helper setup.
            setMyAdLsn();//广告监听
            SDKAgent.setUmengAnalyticsType(1);//umeng
            SDKAgent.setFacebookAnalytics(true);//facebook
            SDKAgent.onCreate(this);
            SDKAgent.showInterstitial("home");
            SDKAgent.showBanner(this, Gravity.BOTTOM);
            // The helper is created only once per activity instance, and debug logging is switched
            // on.
            if (mHelper == null) {
                mHelper = new GameHelper(this, 1);
                mHelper.enableDebugLog(true);
            }
            // Sign-in results are only printed; nothing else reacts to them here.
            mHelper.setup(new GameHelperListener() {
                @Override
                public void onSignInFailed() {
                    System.out.println("onSignInFailed---------------------------------->> ");
                }

                @Override
                public void onSignInSucceeded() {
                    System.out.println("onSignInSucceeded---------------------------------->> ");
                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the try, so the static reference is assigned even when SDK setup throws.
        context = this;

        G.flag_with_ad = true;
        SelectScreen.flag_test = false;
    }

    /**
     * Starts as null and is created in onCreate. Rank, SubmitLevels and onActivityResult all
     * dereference it.
     */
    protected GameHelper mHelper = null;

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback that matters to the ad SDK (resume, pause, destroy) is forwarded
        // after the superclass call.
        SDKAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKAgent.onDestroy(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The listener only logs load success, no-fill and error events; ad flow does not depend on
     * it.
     */
    public void setMyAdLsn() {
        //广告监听，有兴趣的开发者可以在这里注册相应的逻辑进行监听
        SDKAgent.setAdListener(new AdListener() {

            @Override
            public void onAdLoadSucceeded(AdBase ad) {
                Log.d("TAG", "load success");
            }

            @Override
            public void onAdNoFound(AdBase ad) {
                Log.d("TAG", "ad not found");
            }

            @Override
            public void onAdError(AdBase ad, String error, Exception e) {
                Log.d("TAG", "load error");
            }
        });
    }

    /**
     * Chooses an action by the name in G.name_screen. On the start screen it goes through the
     * game's AndroidUtils Exit, which opens the SDK exit dialog. The chapter, select and game
     * screens only get their static FLAG_JUMP set, and unknown names do nothing. A null name
     * throws inside the try and is printed.
     */
    @Override
    public void onBackPressed() {
        try {
            gLog.error("SDK.onBackPressed();----" + G.name_screen);
            if (G.name_screen.equals("StartScreen")) {
                MyGame.game.androidUtils.Exit();
            } else if (G.name_screen.equals("CharpterScreen")) {
                CharpterScreen.FLAG_JUMP = true;
            } else if (G.name_screen.equals("SelectScreen")) {//选关
                SelectScreen.FLAG_JUMP = true;
            } else if (G.name_screen.equals("GameScreen")) {
                GameScreen.FLAG_JUMP = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Nothing happens until the user confirms in the SDK exit dialog; choosing no leaves the game
     * running.
     */
    @Override
    public void Exit() {
        SDKAgent.showExit(this, new ExitListener() {
            @Override
            public void onExit() {
                System.out.println("-------------onExit");
                // The button sound plays first, then background music is disposed and the loaded
                // music collection is cleared, before SDKAgent.exit ends the app.
                GameMusic.play(GameMusic.SND_BTN);

                GameMusic.BgMusic_Dispose();//背景音乐关闭
                LoadScreen.am_music.clear();
                SDKAgent.exit(MainActivity.this);//退出
            }

            @Override
            public void onNo() {
            }
        });
    }

    @Override
    public void Toast() {
        System.out.println("Toast.....");
    }

    /**
     * Shared by ShowPopAd_0 and ShowPopAd_1; both simply report this static value.
     */
    public static boolean beShow = false;

    @Override
    public boolean ShowPopAd_0() {
        return beShow;
    }

    @Override
    public boolean ShowPopAd_1() {
        return beShow;
    }

    @Override
    public void ResumePopAd() {
    }

    @Override
    public void Rate() {
        try {
            Uri u = Uri.parse("market://details?id=" + this.getPackageName());
            System.out.println("uri---" + u.toString());
            startActivity(new Intent(Intent.ACTION_VIEW, u));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread. A signed-out user is sent into sign-in instead of the leaderboard, so
     * the first tap only logs in and a later tap shows the boards.
     */
    @Override
    public void Rank() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mHelper.isSignedIn()) {
                    gLog.error("【You Login Failed】-***xxxxx");
                    mHelper.beginUserInitiatedSignIn();
                } else {
                    startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mHelper.getApiClient()), RC_UNUSED);
                }
            }

        });
    }

    final int RC_RESOLVE = 5000;
    /**
     * Request code sent with the leaderboard intent; its result goes to mHelper through
     * onActivityResult.
     */
    final int RC_UNUSED = 5001;


    /**
     * Scores are dropped without retry while the user is not signed in.
     */
    @Override
    public void SubmitLevels(int levels) {//提交排行信息
        if (mHelper.isSignedIn()) {
            Games.Leaderboards.submitScore(mHelper.getApiClient(), this.getString(R.string.leaderboard_high_score), levels);
        }
    }

    /**
     * The SDK icon click is posted to the UI thread because the game may call this from its render
     * thread.
     */
    @Override
    public void DevAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAgent.iconClick();
            }
        });
    }

    @Override
    public void ProAd() {
    }

    /**
     * Forwards every result to the helper so it can finish sign-in flows started by Rank.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        mHelper.onActivityResult(requestCode, responseCode, intent);
    }

    @Override
    public boolean isIconAvailable() {
        return SDKAgent.hasIcon();
    }

    @Override
    public boolean isProAvailable() {
        return false;
    }

    /**
     * The video calls pass null straight through to SDKAgent.
     */
    @Override
    public void play_Video() {
        SDKAgent.showVideo(null);
    }

    @Override
    public boolean can_PlayVideo() {
        return SDKAgent.hasVideo(null);
    }

    @Override
    public void banner_hide() {
        SDKAgent.hideBanner(this);
    }

    @Override
    public void banner_show() {
        SDKAgent.showBanner(this);
    }


//  pause->0; success->1; failed->2
    @Override
    public void ShowPopAd_New(int adType) {
        // adType must be one of the SHOW_* values 0 to 2; anything else throws
        // ArrayIndexOutOfBoundsException.
        String[] typeStr = {"pause", "success", "failed"};
        SDKAgent.showInterstitial(true, 1, typeStr[adType]);
        G.flag_has_popAd = true;
    }

    /**
     * Same index rule and labels as ShowPopAd_New, but passes 2 instead of 1 to the SDK and leaves
     * flag_has_popAd unchanged.
     */
    @Override
    public void ShowPopAd_New_End(int adType) {
        String[] typeStr = {"pause", "success", "failed"};
        SDKAgent.showInterstitial(true, 2, typeStr[adType]);
    }

    /**
     * When ads are disabled, nothing is shown and it returns false. Otherwise it always requests
     * the pause interstitial. It shows a native ad at the precomputed size and H_paused offset
     * only if one is available, and it returns that availability.
     */
    @Override
    public boolean ad_on_paused() {
        boolean isShowNative = SDKAgent.hasNative(null);
        if (!G.flag_with_ad) {
            isShowNative = false;
        } else {
            ShowPopAd_New(SHOW_PAUSED);
            if (isShowNative) {
                SDKAgent.showNative(this, G.W_native, G.H_native, -1, G.H_paused, null);
            }
        }

        return isShowNative;
    }

    /**
     * Unlike ad_on_paused, this skips the flag_with_ad check, so the success interstitial is
     * requested regardless of that flag. ad_on_fail follows the same pattern.
     */
    @Override
    public boolean ad_on_win() {
        boolean isShowNative = SDKAgent.hasNative(null);
        ShowPopAd_New(SHOW_SUCCESS);
        if (isShowNative) {
            SDKAgent.showNative(this, G.W_native, G.H_native, -1, G.H_paused, null);
        }
        return isShowNative;
    }

    @Override
    public boolean ad_on_fail() {
        boolean isShowNative = SDKAgent.hasNative(null);
        ShowPopAd_New(SHOW_FAILED);
        if (isShowNative) {
            SDKAgent.showNative(this, G.W_native, G.H_native, -1, G.H_paused, null);
        }
        return isShowNative;
    }

    /**
     * Runs only with ads enabled. It hides the native ad, brings the banner back in its place and
     * clears flag_has_native.
     */
    @Override
    public void native_hide() {
        if (G.flag_with_ad) {
            System.out.println("native hide");
            SDKAgent.hideNative(this);
            SDKAgent.showBanner(this);
            G.flag_has_native = false;
        }
    }

    @Override
    public boolean native_enable() {
        return SDKAgent.hasNative(null);
    }

    @Override
    public void native_show(int w, int h, int x, int y) {

        if (!G.flag_with_ad) {
        }
    }


    /**
     * The level string is passed unchanged to Umeng's level start, finish and fail events, so the
     * same string should identify a level across all three calls.
     */
    @Override
    public void level_Start(String strlv) {
        UMGameAgent.startLevel(strlv);
    }

    @Override
    public void level_Win(String strlv) {
        UMGameAgent.finishLevel(strlv);
    }

    @Override
    public void level_Fail(String strlv) {
        UMGameAgent.failLevel(strlv);
    }
}

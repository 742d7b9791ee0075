/*
 * Declares the platform services the game calls: icon, native, banner, pop-up and video ads,
 * rating, ranking, level submission, toasts, exit and level analytics.
 */
package com.tordarel.android;

public interface AndroidUtils {
	
	public boolean isIconAvailable(); 

	public boolean isProAvailable();
	
	public void ProAd();

	public  boolean native_enable();

	public  void native_hide();

    public  void native_show(int iconX, int iconY, int iconWidth, int iconHeight);


	public  void banner_show();

    public  void banner_hide();

    public void ResumePopAd();

	public  boolean ShowPopAd_0();
	
	public  boolean ShowPopAd_1();

    /**
     * adType picks the pop-up, and ShowPopAd_New_End takes the same value.
     */
    public void ShowPopAd_New(int adType);

    public void ShowPopAd_New_End(int adType);
	
	public void Toast();
	public void Exit();
	
    public boolean ad_on_paused();
    
	public boolean ad_on_win();
	public boolean ad_on_fail();

	public void DevAd();

	public void Rate();
	public void Rank();
	
	public void SubmitLevels(int level);

	public boolean can_PlayVideo();

	public void play_Video();

    // 统计
    public void level_Start(String value);
    public void level_Win(String value);
    public void level_Fail(String value);
}

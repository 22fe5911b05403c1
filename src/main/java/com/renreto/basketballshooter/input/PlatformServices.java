/*
 * Declares the hooks the game needs from each platform: analytics, sharing and rating, banner,
 * interstitial and rewarded ads, sound and vibration, named preferences, opening URLs and sign-in.
 */
package com.renreto.basketballshooter.input;

import com.badlogic.gdx.Preferences;

public interface PlatformServices {

	public void trackEvent(String eventName, boolean includeData);

	public void shareScore();

	public void rateApp();

	public void showBanner();

	public void hideBanner();

	public boolean isInterstitialReady();

	public void showInterstitial();

	public void hideInterstitial();

	public void sendMessage(String message);

	public void setSoundEnabled(boolean b);

	public void vibrate(long duration);

	public Preferences getPreferences(String name);

	public void openUrl(String url);

	/**
	 * The outcome is reported through the given ResultCallback.
	 */
	public void showRewardedAd(ResultCallback resultCallback, boolean ignoreDelay);

	public boolean isRewardedReady();

	public void logIn();

	public void signOut();
}

/*
 * Implements PlatformServices by printing each call, reporting interstitial and rewarded ads as
 * always ready, completing every rewarded ad with a true result, and delegating preferences to
 * Gdx.app and events to StatsHelper.
 */
package com.renreto.basketballshooter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.renreto.basketballshooter.input.PlatformServices;
import com.renreto.basketballshooter.input.ResultCallback;

/**
 * Stand-in for the Android platform (ads, games services, sharing, rating, vibration, messages),
 * which cannot run here: each call prints what it stands for. Ads are ready and a rewarded ad
 * completes; nothing grants the no-ads purchase.
 */
public class DesktopPlatform implements PlatformServices {

    private void print(String call) {
        System.out.println("platform: " + call);
    }

    @Override
    public void trackEvent(String eventName, boolean includeData) {
        print("trackEvent " + eventName);
        StatsHelper.logEvent(eventName, includeData);
    }

    @Override
    public void shareScore() {
        print("shareScore");
    }

    @Override
    public void rateApp() {
        print("rateApp");
    }

    @Override
    public void showBanner() {
        print("showBanner");
    }

    @Override
    public void hideBanner() {
        print("hideBanner");
    }

    @Override
    public boolean isInterstitialReady() {
        return true;
    }

    @Override
    public void showInterstitial() {
        print("showInterstitial");
    }

    @Override
    public void hideInterstitial() {
        print("hideInterstitial");
    }

    @Override
    public void sendMessage(String message) {
        print("sendMessage " + message);
    }

    @Override
    public void setSoundEnabled(boolean b) {
        print("setSoundEnabled " + b);
    }

    @Override
    public void vibrate(long duration) {
        print("vibrate " + duration);
    }

    @Override
    public Preferences getPreferences(String string) {
        return Gdx.app.getPreferences(string);
    }

    @Override
    public void openUrl(String url) {
        print("openUrl " + url);
    }

    @Override
    public void showRewardedAd(ResultCallback resultCallback, boolean ignoreDelay) {
        print("showRewardedAd");
        resultCallback.onResult(true);
        resultCallback.onDone();
    }

    @Override
    public boolean isRewardedReady() {
        return true;
    }

    @Override
    public void logIn() {
        print("logIn");
    }

    @Override
    public void signOut() {
        print("signOut");
    }
}

/*
 * Splash ad contract with a single call; GLSplashAD's version loads and then shows.
 */
package demo.adchannel.interfaces;

public interface ISplashAD {
    void showAd();
}

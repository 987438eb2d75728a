/*
 * Interstitial contract: load, then show at a JSON position; GLInterstitialAD implements it.
 */
package demo.adchannel.interfaces;

import org.json.JSONObject;

public interface IInterstitialAD {
    void loadAd();

    void showAd(JSONObject adPosition);
}

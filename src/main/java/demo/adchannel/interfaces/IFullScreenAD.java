/*
 * Full-screen video contract: load, then show at a JSON position; GLInterstitialAD implements it.
 */
package demo.adchannel.interfaces;

import org.json.JSONObject;

public interface IFullScreenAD {
    void loadAd();

    void showAd(JSONObject adPosition);
}

/*
 * Banner contract: load, show at a JSON position, then close; GLBannerAD implements it.
 */
package demo.adchannel.interfaces;

import org.json.JSONObject;

public interface IBannerAD {
    void loadAd();

    void showAd(JSONObject adPosition);

    void closeAd();
}

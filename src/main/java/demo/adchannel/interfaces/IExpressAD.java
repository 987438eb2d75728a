/*
 * Express ad contract: its show also takes an app id, which GLBannerAD ignores.
 */
package demo.adchannel.interfaces;

import org.json.JSONObject;

public interface IExpressAD {
    void loadAd();

    void showAd(int appid, JSONObject adPosition);

    void closeAd();
}

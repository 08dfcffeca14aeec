package appads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * AppLovin asks for an init listener; the ads load later, when the screens ask for them.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    /**
     * Left empty: nothing in this class waits for initialization to finish.
     */
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}

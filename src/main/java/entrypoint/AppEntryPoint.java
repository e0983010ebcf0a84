/*
 * Hands out the debug flag, the ad event listeners and a Provider whose get yields the
 * ConfigManager only when called.
 */
package entrypoint;

import com.cookie.base.config.ConfigManager;
import com.gartatra.clone.data.AdEventListeners;

import javax.inject.Provider;

/**
 * The app's entry point on the singleton component, reached through EntryPointAccessors.fromApplication.
 */
public interface AppEntryPoint {
    boolean isDebug();

    Provider<ConfigManager> getConfigProvider();

    AdEventListeners getAppEntry();
}

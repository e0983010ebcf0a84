package app.di;

import com.cookie.base.base.BaseActivityCallbacks;

/**
 * The app's activity callbacks, registered by App.onCreate. It keeps the base library's callbacks as they are.
 */
public final class AppLifecycleCallbacks extends BaseActivityCallbacks {}

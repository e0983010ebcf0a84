// Stand-in for the maker's base library class com.cookie.base.config.AppConfig (served nowhere): the app's
// configuration handed to the splash screen, which reads its ad switches as serviceConfig.
package com.cookie.base.config

class AppConfig(val serviceConfig: ConfigManager)

/*
 * Singleton holder whose static defaultSink exposes Sink.DEFAULT as a shared default value.
 */
package app.config.defaults;

import sink.Sink;

public final class ConfigHolder {

    public static final ConfigHolder instance = new ConfigHolder();

    public static final Sink defaultSink = Sink.DEFAULT;

    public ConfigHolder() {
    }
}

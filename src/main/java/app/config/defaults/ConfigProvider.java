/*
 * Interface constant that gives every implementer the shared ConfigHolder instance.
 */
package app.config.defaults;

public interface ConfigProvider {

    ConfigHolder defaults = ConfigHolder.instance;
}

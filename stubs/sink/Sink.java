// Stands in for the unidentified library class sink.Sink whose DEFAULT app.config.defaults.ConfigHolder keeps.
package sink;

public class Sink {

    public static final Sink DEFAULT = new Sink();
}

// Stands in for the unidentified library class strategy.Strategy that app.util.Preconditions
// builds two constants of; it only keeps the kind it was made with.
package strategy;

public class Strategy {

    public final int kind;

    public Strategy(int kind) {
        this.kind = kind;
    }
}

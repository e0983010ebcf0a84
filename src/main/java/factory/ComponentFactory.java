/*
 * Supplies the Hilt application component: get builds a SingletonComponentImpl from target.
 */
package factory;

import android.app.Application;

import app.di.SingletonComponentImpl;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Hilt_App's component supplier. Kind 12, the only kind the app uses, builds the singleton component of the
 * target application.
 */
public final class ComponentFactory implements ComponentSupplier {
    public final int kind;
    public final Object target;

    public ComponentFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Each call builds a new component; target must be an Application, else the cast throws
        // ClassCastException.
        return new SingletonComponentImpl((Application) target);
    }
}

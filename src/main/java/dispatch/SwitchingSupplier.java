/*
 * Builds a Hilt component for its owner on demand, with the id choosing which one. Only id 15 is
 * handled, and it gives the application's singleton component.
 */
package dispatch;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import hko.CalleVo_v1_0.DaggerCalleVoApplication_HiltComponents_SingletonC;

/**
 * Supplies a component for its owner; the id picks which one is built.
 */
public final class SwitchingSupplier implements ComponentSupplier {
    public final Object owner;
    public final int id;

    public SwitchingSupplier(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            // The owner must be a Context here, or the cast fails. Each call to get builds a new
            // component.
            case 15:
                // the application's singleton component
                return DaggerCalleVoApplication_HiltComponents_SingletonC.builder()
                        .applicationContextModule(new ApplicationContextModule((Context) owner))
                        .build();
            default:
                // Any other id fails at once with an AssertionError that carries the id.
                throw new AssertionError(id);
        }
    }
}

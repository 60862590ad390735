/*
 * Creates the OTLTracerImpl tracer once; any later call throws IllegalStateException.
 */
package io.seltalia.otl.core.impl;

import io.opentracing.Tracer;
import io.seltalia.otl.agent.provider.Provider;

public class OTLProvider extends Provider {
    private volatile static boolean initialized = false;

    @Override
    public Tracer createTracer() {
        // The class lock makes the check and set of the flag atomic, so concurrent first calls
        // cannot both build a tracer.
        synchronized (OTLProvider.class) {
            if (initialized) {
                throw new IllegalStateException("Provider is already initialized. To obtain the platform tracer use GlobalTracer.get()");
            }
            initialized = true;
            return new OTLTracerImpl();
        }
    }
}

/*
 * Abstract base whose subclasses supply a Tracer through createTracer.
 */
package io.seltalia.otl.agent.provider;

import io.opentracing.Tracer;

public abstract class Provider {
	public abstract Tracer createTracer();
}

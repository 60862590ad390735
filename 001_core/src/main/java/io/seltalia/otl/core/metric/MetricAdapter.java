/*
 * Receives metric updates for tracer, span and scope events, each given as an EventType plus a
 * payload object.
 */
package io.seltalia.otl.core.metric;

/**
 * Metric Sink.
 */

public interface MetricAdapter {

	public void updateTracerMetric(EventType type, Object object);

	public void updateSpanMetric(EventType type, Object object);

	public void updateScopeMetric(EventType type, Object object);
}

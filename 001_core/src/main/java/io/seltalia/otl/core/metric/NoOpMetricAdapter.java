/*
 * MetricAdapter whose three methods all do nothing, usable where updates must be accepted but
 * discarded.
 */
package io.seltalia.otl.core.metric;

public class NoOpMetricAdapter implements MetricAdapter
{
	@Override public void updateTracerMetric(EventType type, Object object) {}

	@Override public void updateScopeMetric(EventType type, Object object) {}

	@Override public void updateSpanMetric(EventType type, Object object) {}
}

/*
 * Supplies the metric layer by returning a new OTLMetricAdapter from every create() call.
 */
package io.seltalia.otl.metrics;

import io.seltalia.otl.core.metric.MetricAdapter;
import io.seltalia.otl.core.metric.MetricProvider;

public class OTLMetricProvider implements MetricProvider {

    @Override
    public MetricAdapter create() {
        return new OTLMetricAdapter();
    }
}

/*
 * Turns metrics on through the metric.provider property before creating the tracer, then checks
 * the JMX span attributes after two finished spans.
 */
package io.seltalia.otl.metrics;

import static org.junit.Assert.assertEquals;

import io.opentracing.*;
import io.seltalia.otl.core.impl.*;
import java.lang.management.ManagementFactory;
import javax.management.ObjectName;
import org.junit.Test;

public class OTLMetricAdapterTest {
	@Test
	public void showsSpanMetricsOverJmx() throws Exception {
		System.setProperty("metric.provider", OTLMetricProvider.class.getName());
		Tracer tracer = new OTLProvider().createTracer();
		Span longest = tracer.buildSpan("a").withStartTimestamp(1).start();
		longest.finish(4);
		tracer.buildSpan("b").withStartTimestamp(1).start().finish(2);
		// Durations 4-1=3 and 2-1=1 give max 3, average 2 and the first span's id as the longest.
		assertEquals("[MaxSpanDuration = 3, AvgSpanDuration = 2, MaxDurationSpanId = " + ((OTLSpanContextImpl) longest.context()).spanId() + "]", ManagementFactory.getPlatformMBeanServer()
				.getAttributes(new ObjectName("io.seltalia.otl:type=Span"), new String[] {"MaxSpanDuration", "AvgSpanDuration", "MaxDurationSpanId"}).toString());
	}
}

/*
 * Collects span metrics and exposes them over JMX as two MXBeans registered in the constructor.
 * Creation reports feed build-time statistics. Finish reports feed duration statistics and the id
 * of the longest span. updateTracerMetric keeps the tracer whose scope manager, adapter and
 * visitor class names are reported.
 */
package io.seltalia.otl.metrics;

import io.seltalia.otl.core.OTLSpan;
import io.seltalia.otl.core.impl.*;
import io.seltalia.otl.core.metric.*;
import io.seltalia.otl.metrics.mbean.*;
import java.lang.management.ManagementFactory;
import java.util.LongSummaryStatistics;
import javax.management.*;

public class OTLMetricAdapter extends NoOpMetricAdapter implements SpanMXBean, TracerMXBean {
	private final LongSummaryStatistics creationTimes = new LongSummaryStatistics(), durations = new LongSummaryStatistics();
	private String maxDurationSpanId;
	private OTLTracerImpl tracer;

	public OTLMetricAdapter() {
		register(SpanMXBean.class, "Span");
		register(TracerMXBean.class, "Tracer");
	}

	private <T> void register(Class<T> type, String name) {
		try {
			MBeanServer server = ManagementFactory.getPlatformMBeanServer();
			ObjectName objectName = new ObjectName("io.seltalia.otl:type=" + name);
			// An earlier registration under the same name is replaced, so JMX shows the newest
			// adapter.
			if (server.isRegistered(objectName)) server.unregisterMBean(objectName);
			server.registerMBean(new StandardMBean(type.cast(this), type, false), objectName);
		} catch (JMException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Empty statistics report null instead of Long.MIN_VALUE as max or 0 as average.
	 */
	private static Long max(LongSummaryStatistics statistics) { return statistics.getCount() == 0 ? null : statistics.getMax(); }

	private static Long average(LongSummaryStatistics statistics) { return statistics.getCount() == 0 ? null : (long) statistics.getAverage(); }

	@Override public void updateTracerMetric(EventType type, Object object) { tracer = (OTLTracerImpl) object; }

	@Override
	public synchronized void updateSpanMetric(EventType type, Object object) {
		if (type == EventType.CREATED) {
			creationTimes.accept((Long) object);
			return;
		}
		OTLSpan span = (OTLSpan) object;
		long duration = span.endTime() - span.startTime();
		// Compared before accept, so a tie keeps the earlier id; on the first finish the max is
		// Long.MIN_VALUE, so any duration wins.
		if (duration > durations.getMax()) maxDurationSpanId = ((OTLSpanContextImpl) span.context()).spanId();
		durations.accept(duration);
	}

	@Override public Long getTotalSpans() { return creationTimes.getCount(); }

	@Override public Long getMaxSpanCreationTime() { return max(creationTimes); }

	@Override public Long getAvgSpanCreationTime() { return average(creationTimes); }

	@Override public Long getMaxSpanDuration() { return max(durations); }

	@Override public Long getAvgSpanDuration() { return average(durations); }

	@Override public String getMaxDurationSpanId() { return maxDurationSpanId; }

	@Override public Long getTotalFinishedSpans() { return durations.getCount(); }

	/**
	 * These three read the tracer given to updateTracerMetric and need it to have been called
	 * first.
	 */
	@Override public String getScopeManagerName() { return tracer.scopeManager().getClass().getName(); }

	@Override public String getRegistryName() { return tracer.metricAdapter.getClass().getName(); }

	@Override public String getSpanVisitor() { return tracer.visitor.getClass().getName(); }
}

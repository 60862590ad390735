/*
 * Serves as both the span builder and the span it builds. Builder methods collect tags, references
 * and a start time. start fixes the context and reports build time. finish records the end time
 * once, reports the span to the tracer's metric adapter and passes it with its logs to the
 * tracer's visitor. Tags, logs and references stay in this one object, so values added after start
 * still reach the visitor.
 */
package io.seltalia.otl.core.impl;

import io.opentracing.*;
import io.opentracing.Tracer.SpanBuilder;
import io.seltalia.otl.core.*;
import io.seltalia.otl.core.metric.EventType;
import java.util.*;

public class OTLSpanImpl implements OTLSpan, Visitable, SpanBuilder {
	private final OTLTracerImpl tracer;
	/**
	 * Taken at construction, so the CREATED metric measures nanoseconds spent building, not span
	 * duration.
	 */
	private final long buildStart = System.nanoTime();
	private final Map<String, Object> tags = new HashMap<>();
	private final List<OTLReferenceImpl> references = new ArrayList<>();
	private final List<Object> logs = new ArrayList<>();
	private String operation;
	private boolean ignoreActive;
	private long startTime, endTime;
	private OTLSpanContextImpl context;

	OTLSpanImpl(OTLTracerImpl tracer, String operation) {
		this.tracer = tracer;
		this.operation = operation;
	}

	/**
	 * Milliseconds scaled to the microseconds the API uses elsewhere, so sub-millisecond precision
	 * is lost.
	 */
	private static long now() { return System.currentTimeMillis() * 1000; }

	@Override public SpanBuilder asChildOf(SpanContext parent) { return addReference(References.CHILD_OF, parent); }

	@Override public SpanBuilder asChildOf(Span parent) { return asChildOf(parent.context()); }

	@Override
	public SpanBuilder addReference(String referenceType, SpanContext referencedContext) {
		// A null context is skipped; any other must be an OTLSpanContextImpl or the cast fails.
		if (referencedContext != null) references.add(new OTLReferenceImpl(referenceType, (OTLSpanContextImpl) referencedContext));
		return this;
	}

	@Override public SpanBuilder ignoreActiveSpan() { ignoreActive = true; return this; }

	@Override public SpanBuilder withTag(String key, String value) { tags.put(key, value); return this; }

	@Override public SpanBuilder withTag(String key, boolean value) { tags.put(key, value); return this; }

	@Override public SpanBuilder withTag(String key, Number value) { tags.put(key, value); return this; }

	@Override public SpanBuilder withStartTimestamp(long microseconds) { startTime = microseconds; return this; }

	@Override public Scope startActive(boolean finishSpanOnClose) { return tracer.scopeManager().activate(start(), finishSpanOnClose); }

	@Override public Span startManual() { return start(); }

	@Override
	public Span start() {
		Span active = tracer.activeSpan();
		// The active span becomes parent only when no reference was added and ignoreActiveSpan was
		// not called.
		if (references.isEmpty() && !ignoreActive && active != null) asChildOf(active);
		// Only the first reference matters: its child keeps the trace id and sampled flag, gets a
		// baggage copy and a new span id. A root gets two fresh ids and no sampled flag.
		context = references.isEmpty() ? new OTLSpanContextImpl(OTLSpanContextImpl.newId(), OTLSpanContextImpl.newId(), null, new HashMap<>())
				: references.get(0).context().child();
		// Zero means unset, so an explicit start timestamp of 0 becomes the current time.
		if (startTime == 0) startTime = now();
		tracer.metricAdapter.updateSpanMetric(EventType.CREATED, System.nanoTime() - buildStart);
		return this;
	}

	@Override public OTLSpanContext context() { return context; }

	@Override public Span setTag(String key, String value) { tags.put(key, value); return this; }

	@Override public Span setTag(String key, boolean value) { tags.put(key, value); return this; }

	@Override public Span setTag(String key, Number value) { tags.put(key, value); return this; }

	@Override public Span log(Map<String, ?> fields) { return log(now(), fields); }

	/**
	 * Stored as timestamp-to-fields entries, which the visitor prints as, for example,
	 * 2={event=e}.
	 */
	@Override public Span log(long timestampMicroseconds, Map<String, ?> fields) { logs.add(Map.entry(timestampMicroseconds, fields)); return this; }

	@Override public Span log(String event) { return log(now(), event); }

	@Override public Span log(long timestampMicroseconds, String event) { return log(timestampMicroseconds, Map.of("event", event)); }

	@Override public Span setBaggageItem(String key, String value) { context.addBaggageItem(key, value); return this; }

	@Override public String getBaggageItem(String key) { return context.getBaggageItem(key); }

	@Override public Span setOperationName(String operationName) { operation = operationName; return this; }

	@Override public void finish() { finish(now()); }

	@Override
	public void finish(long finishMicros) {
		// A nonzero endTime marks the span finished, so repeat calls neither report nor visit
		// again; finishing with 0 leaves it open.
		if (endTime != 0) return;
		endTime = finishMicros;
		tracer.metricAdapter.updateSpanMetric(EventType.FINISHED, this);
		accept(tracer.visitor);
	}

	@Override public void accept(OTLSpanVisitor visitor) { visitor.visit(this, logs); }

	@Override public String operation() { return operation; }

	@Override public Map<String, Object> tags() { return tags; }

	@Override public String parentSpanId() { return references.isEmpty() ? null : references.get(0).context().spanId(); }

	@Override public List<OTLReference> references() { return Collections.unmodifiableList(references); }

	@Override public boolean ignoreActive() { return ignoreActive; }

	@Override public Object callback() { return tracer; }

	@Override public long startTime() { return startTime; }

	@Override public long endTime() { return endTime; }
}

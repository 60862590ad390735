/*
 * Creates spans, tracks the active one through a thread-local scope manager, and copies span
 * contexts to and from text-map carriers. Each span reads the public visitor and metric adapter
 * fields when it starts and finishes, so every span built here reports to them. The adapter is
 * chosen once, at construction.
 */
package io.seltalia.otl.core.impl;

import io.opentracing.*;
import io.opentracing.propagation.*;
import io.opentracing.util.ThreadLocalScopeManager;
import io.seltalia.otl.core.*;
import io.seltalia.otl.core.metric.*;
import io.seltalia.otl.util.ObjectCreator;
import java.util.*;

public class OTLTracerImpl implements Tracer, OTLInjector<TextMap>, OTLExtractor<TextMap> {
	private static final String BAGGAGE = "otl-baggage-";
	public final OTLSpanVisitor visitor = VisitorFactory.getFactory().getVisitor();
	public final MetricAdapter metricAdapter;
	private final ScopeManager scopeManager = new ThreadLocalScopeManager();

	OTLTracerImpl() {
		String provider = System.getProperty("metric.provider");
		// Without metric.provider a no-op adapter is used; otherwise the named MetricProvider is
		// built by reflection, and a bad class name surfaces as IllegalArgumentException.
		metricAdapter = provider == null ? new NoOpMetricAdapter() : ObjectCreator.<MetricProvider>create(provider).create();
		metricAdapter.updateTracerMetric(EventType.CREATED, this);
	}

	@Override public ScopeManager scopeManager() { return scopeManager; }

	@Override
	public Span activeSpan() {
		Scope scope = scopeManager.active();
		return scope == null ? null : scope.span();
	}

	@Override public SpanBuilder buildSpan(String operationName) { return new OTLSpanImpl(this, operationName); }

	@Override public <C> void inject(SpanContext spanContext, Format<C> format, C carrier) { inject((OTLSpanContext) spanContext, (TextMap) carrier); }

	@Override public <C> SpanContext extract(Format<C> format, C carrier) { return extract((TextMap) carrier); }

	/**
	 * Requires an active span, since activeSpan returns null when none is.
	 */
	@Override public void inject(TextMap carrier) { inject((OTLSpanContext) activeSpan().context(), carrier); }

	@Override
	public void inject(OTLSpanContext spanCtx, TextMap carrier) {
		OTLSpanContextImpl context = (OTLSpanContextImpl) spanCtx;
		carrier.put("otl-trace-id", context.traceId());
		carrier.put("otl-span-id", context.spanId());
		// Baggage keys get the otl-baggage- prefix so extract can separate them from the id
		// fields.
		if (context.sampled() != null) carrier.put("otl-sampled", context.sampled().toString());
		context.baggage().forEach((key, value) -> carrier.put(BAGGAGE + key, value));
	}

	@Override
	public OTLSpanContext extract(TextMap carrier) {
		Map<String, String> fields = new HashMap<>(), baggage = new HashMap<>();
		for (Map.Entry<String, String> entry : carrier) {
			String key = entry.getKey();
			if (key.startsWith(BAGGAGE)) baggage.put(key.substring(BAGGAGE.length()), entry.getValue());
			else fields.put(key, entry.getValue());
		}
		String traceId = fields.get("otl-trace-id"), spanId = fields.get("otl-span-id"), sampled = fields.get("otl-sampled");
		// Both ids are required, otherwise the result is null; a non-numeric sampled value throws
		// NumberFormatException.
		return traceId == null || spanId == null ? null : new OTLSpanContextImpl(traceId, spanId, sampled == null ? null : Integer.valueOf(sampled), baggage);
	}
}

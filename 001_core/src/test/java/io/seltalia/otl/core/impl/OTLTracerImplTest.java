package io.seltalia.otl.core.impl;

import static org.junit.Assert.*;

import io.opentracing.*;
import io.opentracing.propagation.*;
import io.seltalia.otl.core.*;
import java.util.*;
import java.util.logging.Logger;
import org.junit.Test;

public class OTLTracerImplTest {
	static final Tracer tracer = new OTLProvider().createTracer();

	@Test
	public void createsOneTracer() {
		assertTrue(tracer instanceof OTLTracerImpl);
		assertThrows(IllegalStateException.class, () -> new OTLProvider().createTracer());
	}

	@Test
	public void recordsSpanAndVisitsItOnce() {
		List<String> lines = new ArrayList<>();
		Logger.getLogger(OTLSpanVisitorImpl.class.getName()).setFilter(record -> !lines.add(record.getMessage()));
		Span parent = tracer.buildSpan("a").start(), span = tracer.buildSpan("b").asChildOf(parent).withTag("k", 1).withStartTimestamp(100).start();
		span.log(150, "e").setOperationName("c").finish(300);
		span.finish(400);
		assertEquals(List.of("c trace=" + id(span).traceId() + " span=" + id(span).spanId() + " parent=" + id(parent).spanId()
				+ " duration=200 tags={k=1} logs=[150={event=e}]"), lines);
		System.setProperty("span.visitor", "no.Such");
		assertTrue(assertThrows(IllegalArgumentException.class, () -> VisitorFactory.getFactory().getVisitor()).getMessage().contains("no.Such"));
	}

	@Test
	public void scopesNestAndFinishTheirSpans() {
		Scope outer = tracer.buildSpan("o").startActive(true), inner = tracer.scopeManager().activate(tracer.buildSpan("i").start(), false);
		assertSame(outer.span().context(), ((OTLSpan) tracer.activeSpan()).references().get(0).context());
		assertTrue(((OTLSpan) tracer.buildSpan("r").ignoreActiveSpan().start()).references().isEmpty());
		inner.close();
		assertSame(outer.span(), tracer.activeSpan());
		outer.close();
		assertNull(tracer.activeSpan());
		assertEquals(0, ((OTLSpan) inner.span()).endTime());
		assertNotEquals(0, ((OTLSpan) outer.span()).endTime());
	}

	@Test
	public void propagatesContextAndBaggage() {
		Span parent = tracer.buildSpan("p").start().setBaggageItem("user", "u");
		Map<String, String> headers = new HashMap<>(Map.of("otl-sampled", "1"));
		tracer.inject(tracer.buildSpan("c").asChildOf(parent).start().context(), Format.Builtin.HTTP_HEADERS, new TextMapInjectAdapter(headers));
		OTLSpanContextImpl remote = id(tracer.buildSpan("r").asChildOf(tracer.extract(Format.Builtin.HTTP_HEADERS, new TextMapExtractAdapter(headers))).start());
		assertEquals(List.of(id(parent).traceId(), "u", 1), List.of(remote.traceId(), remote.getBaggageItem("user"), remote.sampled()));
		assertNull(tracer.extract(Format.Builtin.TEXT_MAP, new TextMapExtractAdapter(Map.of("otl-trace-id", "1"))));
	}

	static OTLSpanContextImpl id(Span span) { return (OTLSpanContextImpl) span.context(); }
}

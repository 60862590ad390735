/*
 * Exercises the core tracer through one shared instance: the single-tracer rule, visitor output,
 * scope nesting and context propagation.
 */
package io.seltalia.otl.core.impl;

import static io.opentracing.propagation.Format.Builtin.*;
import static org.junit.Assert.*;

import io.opentracing.*;
import io.opentracing.propagation.*;
import io.seltalia.otl.core.*;
import java.util.*;
import java.util.logging.Logger;
import org.junit.Test;

public class OTLTracerImplTest {
	/**
	 * Created when the class loads, so createsOneTracer's own creation is always the second one.
	 */
	static final Tracer tracer = new OTLProvider().createTracer();

	@Test
	public void createsOneTracer() { assertThrows(IllegalStateException.class, () -> new OTLProvider().createTracer()); }

	@Test
	public void recordsAndVisitsSpans() {
		List<String> lines = new ArrayList<>();
		// The filter records each message and returns false, so lines are captured but not
		// printed.
		Logger.getLogger(OTLSpanVisitorImpl.class.getName()).setFilter(record -> !lines.add(record.getMessage()));
		Span span = tracer.buildSpan("a").withTag("k", 1).withStartTimestamp(1).start().log(2, "e").setOperationName("b");
		span.finish(3);
		span.finish(4);
		// Start 1 and finish 3 give duration 2; the second finish with 4 is ignored, so exactly
		// one line appears, named b after the rename.
		assertTrue(lines.size() == 1 && lines.get(0).matches("b .+ parent=null duration=2 tags=\\{k=1} logs=\\[2=\\{event=e}]"));
		System.setProperty("span.visitor", "no.Such");
		// Expects a visitor lookup naming a missing class to fail with that name in the message.
		assertTrue(assertThrows(IllegalArgumentException.class, () -> VisitorFactory.getFactory().getVisitor()).getMessage().contains("no.Such"));
	}

	@Test
	public void scopesNestAndFinishSpans() {
		Scope outer = tracer.buildSpan("o").startActive(true), inner = tracer.buildSpan("i").startActive(false);
		assertSame(outer.span().context(), ((OTLSpan) inner.span()).references().get(0).context());
		assertNull(((OTLSpan) tracer.buildSpan("r").ignoreActiveSpan().start()).parentSpanId());
		inner.close();
		outer.close();
		// Closing a scope opened with true finishes its span; the one opened with false stays
		// unfinished.
		assertTrue(((OTLSpan) inner.span()).endTime() == 0 && ((OTLSpan) outer.span()).endTime() > 0);
	}

	@Test
	public void propagatesContextAndBaggage() {
		Span child = tracer.buildSpan("c").asChildOf(tracer.buildSpan("p").start().setBaggageItem("b", "u")).start();
		Map<String, String> headers = new HashMap<>();
		tracer.inject(child.context(), HTTP_HEADERS, new TextMapInjectAdapter(headers));
		assertEquals(child.context(), tracer.extract(HTTP_HEADERS, new TextMapExtractAdapter(headers)));
		assertEquals("u", child.getBaggageItem("b"));
		// A trace id without a span id extracts to null.
		assertNull(tracer.extract(TEXT_MAP, new TextMapExtractAdapter(Map.of("otl-trace-id", "1"))));
	}
}

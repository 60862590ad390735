/*
 * Extends the OpenTracing Span with getters for its recorded state, so code such as span visitors
 * can read it back.
 */
package io.seltalia.otl.core;

import io.opentracing.Span;

import java.util.List;
import java.util.Map;

public interface OTLSpan extends Span
{
	String operation();

	Map<String, Object> tags();

	String parentSpanId();

	List<OTLReference> references();

	boolean ignoreActive();

	Object callback();

	long startTime();

	long endTime();
}

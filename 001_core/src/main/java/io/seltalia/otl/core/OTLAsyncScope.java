/*
 * A scope holding several spans, with access to the active span, a span count and removal of the
 * current one.
 */
package io.seltalia.otl.core;

import io.opentracing.Scope;
import io.opentracing.Span;

public interface OTLAsyncScope extends Scope
{
	void add(Span span);

	int spanCount();

	Span active();

	Span removeCurrent();
}

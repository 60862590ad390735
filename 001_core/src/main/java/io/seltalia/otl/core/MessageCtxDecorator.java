/*
 * Hooks that let callers enrich a span with details from a sent or received message.
 */
package io.seltalia.otl.core;

import io.opentracing.Span;

public interface MessageCtxDecorator<R> 
{
	void onSend(R object, Span span);

	void onReceive(R object, Span span);
}

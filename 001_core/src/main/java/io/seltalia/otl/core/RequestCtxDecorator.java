/*
 * Hooks to annotate a span at each stage of a request/response exchange: on request, on response
 * and on error.
 */
package io.seltalia.otl.core;

import io.opentracing.Span;

public interface RequestCtxDecorator<R, S> 
{
	void onRequest(R request, Span span);

	void onResponse(R request, S response, Span span);

	void onError(R request, S response, Throwable throwable, Span span);
}

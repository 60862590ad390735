/*
 * Enum of four source kinds: tracer, scope, span and logger.
 */
package io.seltalia.otl.core.metric;

public enum EventSource 
{
	TRACER,
	SCOPE,
	SPAN,
	LOGGER;
}

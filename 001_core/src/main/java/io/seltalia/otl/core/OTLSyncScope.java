/*
 * Scope that exposes its associated span.
 */
package io.seltalia.otl.core;

import io.opentracing.Scope;
import io.opentracing.Span;

public interface OTLSyncScope extends Scope
{
	Span span();
}

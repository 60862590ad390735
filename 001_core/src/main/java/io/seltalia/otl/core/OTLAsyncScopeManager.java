/*
 * Marker subtype of ScopeManager that adds no methods of its own.
 */
package io.seltalia.otl.core;

import io.opentracing.ScopeManager;

public interface OTLAsyncScopeManager extends ScopeManager
{
	
}

/*
 * ScopeManager whose active() is narrowed to return an OTLSyncScope.
 */
package io.seltalia.otl.core;

import io.opentracing.ScopeManager;

public interface OTLSyncScopeManager extends ScopeManager
{
	public OTLSyncScope active();
}

/*
 * Callback that processes a span together with an accompanying message object.
 */
package io.seltalia.otl.core;

public interface OTLSpanVisitor 
{
	public void visit(OTLSpan span, Object message);
}

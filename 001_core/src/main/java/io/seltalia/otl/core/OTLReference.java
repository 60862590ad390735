/*
 * Pairs a reference type string with the span context it points to.
 */
package io.seltalia.otl.core;

public interface OTLReference 
{
	String type();
	
	OTLSpanContext context();
}

/*
 * Reads an OTLSpanContext out of a carrier of type C.
 */
package io.seltalia.otl.core;

public interface OTLExtractor<C> {
	OTLSpanContext extract(C carrier);
}

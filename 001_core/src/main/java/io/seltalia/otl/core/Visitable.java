/*
 * Objects that accept an OTLSpanVisitor, in visitor-pattern style.
 */
package io.seltalia.otl.core;

public interface Visitable {
	void accept(OTLSpanVisitor visitor);
}

/*
 * Writes span context into a carrier of type C; one overload takes the context to write
 * explicitly.
 */
package io.seltalia.otl.core;

public interface OTLInjector<C> {
	void inject(C carrier);

	void inject(OTLSpanContext spanCtx, C carrier);
}

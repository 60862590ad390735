/*
 * Record pairing a reference type string with the span context it references.
 */
package io.seltalia.otl.core.impl;

import io.seltalia.otl.core.OTLReference;

public record OTLReferenceImpl(String type, OTLSpanContextImpl context) implements OTLReference {}

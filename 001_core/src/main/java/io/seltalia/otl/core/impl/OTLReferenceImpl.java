package io.seltalia.otl.core.impl;

import io.seltalia.otl.core.OTLReference;
import io.seltalia.otl.core.OTLSpanContext;

public record OTLReferenceImpl(String type, OTLSpanContext context) implements OTLReference {}

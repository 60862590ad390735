/*
 * Holds a span's trace id, span id, optional sampled flag and baggage. Baggage is changed in place
 * through the record's own map, so that map must be writable.
 */
package io.seltalia.otl.core.impl;

import io.seltalia.otl.core.OTLSpanContext;
import java.util.*;
import java.util.concurrent.ThreadLocalRandom;

public record OTLSpanContextImpl(String traceId, String spanId, Integer sampled, Map<String, String> baggage) implements OTLSpanContext {
	/**
	 * Random 64-bit id as unpadded hex, so id lengths vary.
	 */
	static String newId() { return Long.toHexString(ThreadLocalRandom.current().nextLong()); }

	OTLSpanContextImpl child() { return new OTLSpanContextImpl(traceId, newId(), sampled, new HashMap<>(baggage)); }

	@Override public void addBaggageItem(String key, String value) { baggage.put(key, value); }

	@Override public String getBaggageItem(String key) { return baggage.get(key); }

	@Override public Map<String, String> getBaggageItems() { return baggage; }

	@Override public Iterable<Map.Entry<String, String>> baggageItems() { return baggage.entrySet(); }
}

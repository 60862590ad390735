/*
 * Extends SpanContext with baggage read and write by key or as a whole map, plus a boxed sampling
 * value.
 */
package io.seltalia.otl.core;

import io.opentracing.SpanContext;

import java.util.Map;

public interface OTLSpanContext extends SpanContext
{
    void addBaggageItem(String key, String value);

    String getBaggageItem(String key);

    Map<String, String> getBaggageItems();

    Integer sampled();
}

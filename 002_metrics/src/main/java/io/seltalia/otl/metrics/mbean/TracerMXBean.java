/*
 * MXBean interface exposing the tracer's scope manager, registry and span visitor as read-only
 * strings.
 */
package io.seltalia.otl.metrics.mbean;

public interface TracerMXBean {

    String getScopeManagerName();

    String getRegistryName();

    String getSpanVisitor();
}

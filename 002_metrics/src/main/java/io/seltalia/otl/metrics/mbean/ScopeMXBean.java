/*
 * MXBean interface exposing scope activation and closing counts as read-only Long JMX attributes.
 */
package io.seltalia.otl.metrics.mbean;

public interface ScopeMXBean {

    Long getTotalScopeActivated();

    Long getTotalScopeClosed();
}

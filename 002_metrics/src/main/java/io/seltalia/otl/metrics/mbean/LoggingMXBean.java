/*
 * MXBean interface exposing three logging-related names; having only getters makes them read-only
 * JMX attributes.
 */
package io.seltalia.otl.metrics.mbean;

public interface LoggingMXBean {

    String getContextAdapter();

    String getLoggerFactoryProvider();

    String getLoggerAdapter();

}

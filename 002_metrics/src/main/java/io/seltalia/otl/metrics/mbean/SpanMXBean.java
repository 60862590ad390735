/*
 * MXBean interface exposing span statistics (totals, maximum and average creation time and
 * duration) plus the id of the longest-running span.
 */
package io.seltalia.otl.metrics.mbean;

public interface SpanMXBean {

    Long getTotalSpans();

    Long getMaxSpanCreationTime();

    Long getAvgSpanCreationTime();

    Long getMaxSpanDuration();

    Long getAvgSpanDuration();

    String getMaxDurationSpanId();

    Long getTotalFinishedSpans();

}

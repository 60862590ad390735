/*
 * Factory that creates MetricAdapter instances.
 */
package io.seltalia.otl.core.metric;

public interface MetricProvider 
{
	MetricAdapter create();
}

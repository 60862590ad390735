/*
 * Marks whether a metric update reports a creation or a finish.
 */
package io.seltalia.otl.core.metric;

public enum EventType 
{
	CREATED,
	FINISHED;
}

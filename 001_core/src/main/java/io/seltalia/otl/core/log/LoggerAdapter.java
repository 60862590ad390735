/*
 * Sink that receives log messages as plain strings.
 */
package io.seltalia.otl.core.log;

public interface LoggerAdapter 
{
	void log(String message);
}

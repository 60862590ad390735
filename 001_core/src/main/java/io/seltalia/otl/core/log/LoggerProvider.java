/*
 * Factory that creates LoggerAdapter instances.
 */
package io.seltalia.otl.core.log;

public interface LoggerProvider 
{
	LoggerAdapter create();
}

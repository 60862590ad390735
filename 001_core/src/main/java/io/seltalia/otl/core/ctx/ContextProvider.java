/*
 * Factory that creates ContextAdapter instances.
 */
package io.seltalia.otl.core.ctx;

public interface ContextProvider 
{
    ContextAdapter create();
}

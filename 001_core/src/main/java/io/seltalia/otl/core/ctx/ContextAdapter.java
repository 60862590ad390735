/*
 * String key-value store abstraction with single and bulk puts, lookup, removal and clearing.
 */
package io.seltalia.otl.core.ctx;

import java.util.Map;

public interface ContextAdapter 
{
	void put(String key, String value);

	void put(Map<String,String> items);

	String get(String key);

	void remove(String key);

	void clear();
}

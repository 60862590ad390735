/*
 * Abstract factory for span visitors; getFactory returns a new OTLVisitorFactory on every call.
 */
package io.seltalia.otl.core;

import io.seltalia.otl.core.impl.OTLVisitorFactory;

public abstract class VisitorFactory 
{
	public static  VisitorFactory getFactory() {
		return new OTLVisitorFactory();
	}

	public abstract OTLSpanVisitor getVisitor();
}

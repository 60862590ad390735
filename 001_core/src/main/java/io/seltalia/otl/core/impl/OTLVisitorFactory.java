/*
 * Picks the span visitor from the span.visitor system property, falling back to OTLSpanVisitorImpl
 * when it is unset.
 */
package io.seltalia.otl.core.impl;

import io.seltalia.otl.core.OTLSpanVisitor;
import io.seltalia.otl.core.VisitorFactory;
import io.seltalia.otl.util.ObjectCreator;

public class OTLVisitorFactory extends VisitorFactory {

	@Override
	public OTLSpanVisitor getVisitor() {
		OTLSpanVisitor visitor;
		String visitorClass = System.getProperty("span.visitor");
		// The value is trimmed first, so a blank value such as "  " also selects the default
		// visitor.
		if (visitorClass != null && ((visitorClass = visitorClass.trim()).length() > 0)) {
			visitor = ObjectCreator.create(visitorClass);
		} else {
			visitor = new  OTLSpanVisitorImpl();
		}
		return visitor;
	}
	
}

/*
 * Logs each visited span as one INFO line: operation, context, parent id, end minus start
 * duration, tags and the given logs.
 */
package io.seltalia.otl.core.impl;

import io.seltalia.otl.core.OTLSpan;
import io.seltalia.otl.core.OTLSpanVisitor;
import java.util.logging.Logger;

public class OTLSpanVisitorImpl implements OTLSpanVisitor {
	@Override
	public void visit(OTLSpan span, Object message) {
		Logger.getLogger(getClass().getName()).info(span.operation() + " " + span.context() + " parent=" + span.parentSpanId() + " duration=" + (span.endTime() - span.startTime())
				+ " tags=" + span.tags() + " logs=" + message);
	}
}

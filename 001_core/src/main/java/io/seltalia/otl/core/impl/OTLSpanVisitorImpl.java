package io.seltalia.otl.core.impl;

import io.seltalia.otl.core.OTLSpan;
import io.seltalia.otl.core.OTLSpanVisitor;
import java.util.logging.Logger;

public class OTLSpanVisitorImpl implements OTLSpanVisitor {
	private static final Logger LOGGER = Logger.getLogger(OTLSpanVisitorImpl.class.getName());

	@Override
	public void visit(OTLSpan span, Object message) {
		OTLSpanContextImpl context = (OTLSpanContextImpl) span.context();
		LOGGER.info(span.operation() + " trace=" + context.traceId() + " span=" + context.spanId() + " parent=" + span.parentSpanId()
				+ " duration=" + (span.endTime() - span.startTime()) + " tags=" + span.tags() + " logs=" + message);
	}
}

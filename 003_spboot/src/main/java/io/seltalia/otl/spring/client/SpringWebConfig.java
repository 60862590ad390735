/*
 * Exposes the global tracer as a Spring bean, first registering a new OTL tracer if none is
 * registered.
 */
package io.seltalia.otl.spring.client;

import io.opentracing.Tracer;
import io.opentracing.util.GlobalTracer;
import io.seltalia.otl.core.impl.OTLProvider;
import org.springframework.context.annotation.*;

@Configuration
public class SpringWebConfig {
	@Bean
	public Tracer tracer() {
		if (!GlobalTracer.isRegistered()) GlobalTracer.register(new OTLProvider().createTracer());
		return GlobalTracer.get();
	}
}

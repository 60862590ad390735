/*
 * Checks that the OTLSpringBootConfig context's tracer bean is the global tracer and that one is
 * registered.
 */
package io.seltalia.otl.spboot;

import io.opentracing.util.GlobalTracer;
import org.junit.*;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class OTLSpringBootConfigTest {
	@Test
	public void providesPlatformTracer() {
		Assert.assertTrue(new AnnotationConfigApplicationContext(OTLSpringBootConfig.class).getBean("tracer") == GlobalTracer.get() && GlobalTracer.isRegistered());
	}
}

package io.seltalia.otl.spboot;

import io.seltalia.otl.spring.client.SpringWebConfig;

import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * The SpringBoot's configuration for using the OTL client. The class provides SpringBoot's Java configuration
 * for use the client.
 */

@Configuration
@ServletComponentScan(basePackages = {"io.seltalia.otl.web.filter"})
@Import(SpringWebConfig.class)
public class OTLSpringBootConfig {

}

package com.gartatra.clone.module.main;

/**
 * The activity component's injector for SplashActivity.
 */
public interface SplashActivityComponent extends SplashActivity_GeneratedInjector {}

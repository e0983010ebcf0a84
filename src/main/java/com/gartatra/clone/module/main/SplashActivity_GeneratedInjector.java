/*
 * Type that SplashActivity's component is cast to during injection; it declares no members.
 */
package com.gartatra.clone.module.main;

public interface SplashActivity_GeneratedInjector {}

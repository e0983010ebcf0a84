package com.gartatra.clone.module.main;

/**
 * The activity component's injector for MainActivity.
 */
public interface MainActivityComponent extends MainActivity_GeneratedInjector {}

package com.gartatra.clone.module.main;

/**
 * The fragment component's injector for MineFragment.
 */
public interface MineFragmentComponent extends MineFragment_GeneratedInjector {}

package app.view;

import middleinject.MiddleFragment_GeneratedInjector;

/**
 * The fragment component's injector for MiddleFragment.
 */
public interface ViewBinder extends MiddleFragment_GeneratedInjector {}

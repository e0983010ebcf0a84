package app.fragment;

import homeinject.HomeFragment_GeneratedInjector;

/**
 * The fragment component's injector for HomeFragment.
 */
public interface FragmentBinder extends HomeFragment_GeneratedInjector {}

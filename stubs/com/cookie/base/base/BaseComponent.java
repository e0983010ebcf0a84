// Stand-in for the maker's base library (com.cookie.base, served by no registry): the activity injectors of the
// library that the app's activity component implements.
package com.cookie.base.base;

public interface BaseComponent extends FragmentAttachActivity_GeneratedInjector {
}

// Stand-in for the maker's base library (com.cookie.base, served by no registry): Hilt's injector marker for
// FragmentAttachActivity, which has nothing to inject.
package com.cookie.base.base;

public interface FragmentAttachActivity_GeneratedInjector {
}

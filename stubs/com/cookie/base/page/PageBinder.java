// Stand-in for the maker's base library (com.cookie.base, served by no registry): Hilt's injector marker for
// the library's feedback page, which has nothing to inject.
package com.cookie.base.page;

public interface PageBinder {
}

/*
 * Declares no method, so app.view.ViewBinder gains no member by extending it.
 */
package middleinject;

public interface MiddleFragment_GeneratedInjector {}

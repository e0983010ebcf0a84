/*
 * A suspend function object for a coroutine launcher: invoking it runs loadFiles on the view model
 * and ignores the scope.
 */
package com.gartatra.clone.module.file

import kotlinx.coroutines.CoroutineScope

/** Builds the app picker's rows (with icons) off the main thread. */
class AppListLoadTask(val viewModel: SelectVideoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadFiles(viewModel)
    }
}

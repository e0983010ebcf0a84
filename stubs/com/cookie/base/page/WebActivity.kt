// Stand-in for the maker's base library (com.cookie.base, served by no registry): despite its name a fragment;
// it shows the page at the "url" extra of its activity in a WebView.
package com.cookie.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.gartatra.clone.module.file.ViewModelInitializer

class WebActivity : Fragment() {
    /** Kind 3 reads the "url" extra. */
    val url = lazy(ViewModelInitializer(3, this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val address = url.value as String
        return WebView(requireContext()).apply {
            // Links open in this view rather than in a browser.
            webViewClient = WebViewClient()
            loadUrl(address)
        }
    }
}

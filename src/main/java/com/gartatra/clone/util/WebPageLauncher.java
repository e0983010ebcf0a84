/*
 * Opens url in the web page by starting FragmentAttachActivity with the page's class name and the
 * url as extras.
 */
package com.gartatra.clone.util;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cookie.base.base.FragmentAttachActivity;

/**
 * The app's web-page opener: the base library's web page shows url, hosted by FragmentAttachActivity like the other attached pages.
 */
public final class WebPageLauncher {
    public static void open(Fragment fragment, String url) {
        // requireContext throws when fragment is not attached, so open must run while it is.
        Intent intent = new Intent(fragment.requireContext(), FragmentAttachActivity.class);
        intent.putExtra("fragmentClass", "com.cookie.base.page.WebActivity");
        intent.putExtra("url", url);
        fragment.startActivity(intent);
    }
}

package com.bumptech.glide;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cookie.base.base.FragmentAttachActivity;

/**
 * The app's web-page opener that R8 moved into this package: the base library's web page shows
 * url, hosted by FragmentAttachActivity like the other attached pages.
 */
public final class f_2 {
    public static void f(Fragment fragment, String url) {
        Intent intent = new Intent(fragment.requireContext(), FragmentAttachActivity.class);
        intent.putExtra("fragmentClass", "com.cookie.base.page.WebActivity");
        intent.putExtra("url", url);
        fragment.startActivity(intent);
    }
}

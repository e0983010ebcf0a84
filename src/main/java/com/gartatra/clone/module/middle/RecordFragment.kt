/*
 * Builds a two-tab screen of transfer records. The first pager page lists sent records and the
 * second lists received ones; each page is a RecordListFragment told its side through the
 * send_flag argument. The tab titles come from the same list that fixes the page count, and the
 * tab layout reads them back from the adapter.
 */
package com.gartatra.clone.module.middle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.gartatra.clone.databinding.FragmentRecordBinding
import com.cookie.base.base.BaseVmFragment

class RecordFragment : BaseVmFragment<FragmentRecordBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        val list = listOf("我发送的", "我接收的")
        // With list.size equal to 2, both pages stay created while either one is shown, so
        // switching tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = list.size
        // Behavior 1 is the pager's resume-only-current-fragment mode. The pages are children of
        // this fragment, so they go through childFragmentManager.
        binding.viewPager.adapter =
            object : FragmentStatePagerAdapter(childFragmentManager, 1) {

                override fun getCount(): Int = list.size
                override fun getItem(position: Int): Fragment {
                    return if (position == 0) {
                        // Arguments are attached right after instantiation, before the pager adds
                        // the page. Position 0 gets true and every other position gets false.
                        childFragmentManager.fragmentFactory.instantiate(
                            requireContext().classLoader,
                            RecordListFragment::class.java.name
                        ).apply {
                            val bundle = Bundle()
                            bundle.putBoolean("send_flag", true)
                            arguments = bundle
                        }

                    } else {
                        childFragmentManager.fragmentFactory.instantiate(
                            requireContext().classLoader,
                            RecordListFragment::class.java.name
                        ).apply {
                            val bundle = Bundle()
                            bundle.putBoolean("send_flag", false)
                            arguments = bundle
                        }
                    }
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return list[position]
                }
            }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = 0
    }
}

/*
 * Lists stored transfer records for one direction. The send_flag argument picks sent or received
 * rows and is true when absent. The view model's DAO query fills its LiveData, and an observer
 * pushes each new list into the RecyclerView adapter.
 */
package com.gartatra.clone.module.middle

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartatra.clone.R
import com.gartatra.clone.data.bean.TransFile
import com.gartatra.clone.databinding.FragmentRecordListBinding
import com.cookie.base.base.BaseAdapter
import com.cookie.base.base.BaseVmFragment

class RecordListFragment : BaseVmFragment<FragmentRecordListBinding>() {

    val viewModel by lazy { getViewModel<RecordListViewModel>() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        viewModel.sendFlag = arguments?.getBoolean("send_flag", true) ?: true
        //设置RecyclerView
        binding.rvRecord.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecord.adapter = object : BaseAdapter<TransFile>() {
            override fun getLayoutId(): Int {
                return R.layout.item_trans_file
            }

        }
        //添加观察者
        viewModel.files.observe(viewLifecycleOwner) {
            (binding.rvRecord.adapter as BaseAdapter<TransFile>).setDataList(it)
        }
        // The query runs once, synchronously on the main thread, because setting value directly
        // requires that thread. The observer registered above then hands the result to the
        // adapter.
        viewModel.files.value = viewModel.recordDao.select(viewModel.sendFlag)

    }
}

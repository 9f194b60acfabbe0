/*
 * Holds the rows of a multi-type RecyclerView adapter in list and pairs each insert, replace or
 * remove with the matching notify call, so edits made to list directly leave the view out of step.
 * A class's position in the parent's dataCache doubles as its target row in addSingleBySort.
 * Attach events go to the parent first, then to an optional callback.
 */
package unnamed

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.common.multi_adapter.MultiTypeAdapter
import kotlin.math.min

/**
 * 多类型列表适配器，数据保存在 list 中
 */
class SmartMultiAdapter : MultiTypeAdapter() {


    val list = mutableListOf<Any>()

    override fun getItemCount() = list.size

    override fun getData(position: Int) = list[position]


    /**
     * Returns the first position whose item equals data by ==, or -1.
     */
    fun getIndexFromList(data: Any) = list.run {
        for ((i, v) in list.withIndex()) {
            if (v == data) return@run i
        }
        return@run -1
    }

    //获取该类型在 dataCache 中的位置，没有则为 -1
    private fun getIndex(data: Any): Int {

        if (BuildConfig.OPEN_LOGGER) Log.e("question-", "getIndex:" + dataCache.indexOf(data::class.java), null)
        return dataCache.indexOf(data::class.java)
    }

    /**
     * An index equal to size appends, and a larger index is ignored without notice.
     */
    fun addAt(any: Any, index: Int) {
        if (index <= list.size) {
            list.apply {
                add(index, any)
                notifyItemInserted(index)
            }
        }
    }

    fun addFirst(data: Any) {
        list.apply {
            add(0, data)
            notifyItemInserted(0)
        }
    }

    /**
     * Returns the position of the appended item.
     */
    fun addLast(data: Any): Int {
        list.apply {
            add(data)
            notifyItemInserted(size - 1)
            return size - 1
        }
    }

    fun addRange(it: List<Any>) {
        if (it.isEmpty()) return
        val start = list.size
        list.addAll(start, it)
        notifyItemRangeInserted(start, it.size)
    }

    /**
     * Returns -1 for a class not in dataCache. Otherwise, for a class at 3 with two rows, index is
     * min(1, 3) = 1, and row 1 is replaced if it is exactly that class; if not, data is inserted
     * at 1.
     */
    fun addSingleBySort(data: Any) = getIndex(data).let {
        if (it == -1) return@let -1
        val index = if (list.isEmpty()) 0 else min(list.lastIndex, it)
        val itemClz = list.isEmpty().let { if (it) null else list[index]::class.java }
        if (itemClz == data::class.java) {
            list.set(index, data)
            notifyItemChanged(index)
        } else {
            addAt(data, index)
            notifyItemChanged(index)
        }
        index
    }

    /**
     * Scans backward, so only the last equal item is removed; after previous(), nextIndex() is
     * that item's position.
     */
    fun remove(data: Any) {
        list.listIterator(list.size).let {
            var post = -1
            while (it.hasPrevious()) {
                if (it.previous() == data) {
                    post = it.nextIndex()
                    break
                }
            }
            post
        }.takeIf { it != -1 }?.apply {
            list.removeAt(this)
            notifyItemRemoved(this)
        }
    }

    fun removeAt(index: Int) {
        if (index >= 0 && list.size > index) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }


    fun removeLast() {
        if (list.size > 0) {
            val pos = list.size - 1
            list.removeLast()
            notifyItemRemoved(pos)
        }
    }

    /**
     * end is exclusive, so start 1 and end 3 report two rows removed from position 1.
     */
    fun removeRange(start: Int, end: Int) {
        if (list.isEmpty()) return
        list.removeAll {
            val index = list.indexOf(it)
            start <= index && index < end
        }
        notifyItemRangeRemoved(start, end - start)
    }

    var onAdapterFunctionCallBack: OnAdapterFunctionCallBack? = null

    interface OnAdapterFunctionCallBack {
        fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder)

    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        onAdapterFunctionCallBack?.onViewAttachedToWindow(holder)
    }


}

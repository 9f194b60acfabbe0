/*
 * Shows the list of past file conversions. initView creates the lateinit adapter and attaches it
 * with 14 dp vertical spacing. initData runs loadHistory on Dispatchers.IO inside lifecycleScope.
 * Each row shows an icon for its file type, a title shortened to its view width, the size and
 * creation date, and it opens the document through OpenDocumentAction on a debounced click.
 */
package com.elletra.tools.conversion_tool

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.ixvodor.base.common.SimpleAdapter
import com.ixvodor.base.common.SimpleRectItemDecoration
import com.ixvodor.base.common.SimpleViewHolder
import com.ixvodor.base.ext.getDp
import com.ixvodor.base.net.TrafficListenManager
import com.ixvodor.base.service.FileConversionModel
import com.ixvodor.base.service.FileType
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.R
import com.ixvodor.tools.databinding.ActivityConversionHistoryBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversionHistoryActivity : AppCompatActivity() {

    lateinit var binding: ActivityConversionHistoryBinding

    lateinit var adapter: HistoryAdapter


    inner class HistoryAdapter: SimpleAdapter<FileConversionModel>(R.layout.item_conversion_record) {


        private fun buildSubTitle(item: FileConversionModel): String {
            // The pair's two parts are joined with no space between them, then a space and the
            // date follow.
            val bytes = TrafficListenManager.formatBytes(item.size, true)
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // createData is passed to Date as epoch milliseconds and shown as year-month-day in
            // the device locale.
            return "${bytes.first}${bytes.second} ${format.format(Date(item.createData))}"
        }

        /**
         * Shortens the part before the first dot, keeping the extension. Example: textWidth 300,
         * viewWidth 200, 30 characters gives 10 per character, (100 / 10) + 3 = 13 characters to
         * drop. All text after the first dot is kept after the dots. Before
         * layout the width is 0, so numC exceeds the name length and the title is returned
         * unchanged.
         */
        private fun buildTitle(originTitle: String, appCompatTextView: AppCompatTextView): String {
            val viewWidth = appCompatTextView.width
            val textWidth = appCompatTextView.paint.measureText(originTitle)
            // A title narrower than the view is returned as is.
            if (textWidth >= viewWidth){
                val beAllocate = textWidth - viewWidth
                // Average width per character. An empty title gives 0/0 here, but its split has
                // one part, so it is still returned unchanged.
                val oneC = textWidth/originTitle.length
                val numC = floor(beAllocate/oneC).toInt() + 3 //需要裁切的字符数，之所以+3是因为最后拼接需要加上三个点
                val split = originTitle.split(".")
                // A title without a dot is never shortened, however wide it is.
                if (split.size > 1){
                    if (split[0].length > numC){
                        // Drops numC characters from the end of the name part and rejoins it to
                        // everything after the first dot. For report.final.pdf the kept tail is
                        // final.pdf.
                        return "${split[0].substring(0, split[0].length - numC)}...${originTitle.substring(split[0].length + 1)}"
                    }else{
                        // When the name part is too short to lose numC characters, the full title
                        // is kept.
                        return originTitle
                    }
                }
            }

            return originTitle

        }

        /**
         * Other file types give null, and onBindViewHolder then skips setting the icon.
         */
        private fun findLeadingByType(fileType: FileType): Int?{
            when(fileType){
                FileType.Excel -> return R.drawable.ic_history_excel
                FileType.Image -> return R.drawable.ic_history_image
                FileType.PDF -> return R.drawable.ic_history_pdf
                FileType.Txt -> return R.drawable.ic_history_txt
                FileType.Word -> return R.drawable.ic_history_word
                else -> return null
            }
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, item: FileConversionModel) {
            // The base binding runs first, then the row's own views are filled.
            super.onBindViewHolder(holder, item)

            holder.itemView.apply {
                findLeadingByType(item.fileType)?.let {
                    findViewById<AppCompatImageView>(R.id.leading).setImageResource(it)
                }
                findViewById<AppCompatTextView>(R.id.title).apply {
                    this.text = buildTitle(item.name, this)
                }
                findViewById<AppCompatTextView>(R.id.sub_title).text = buildSubTitle(item)

                // Opening happens on click and is debounced against repeated taps.
                //这里打开文档
                this.clickWithDebounce(action = OpenDocumentAction(this@ConversionHistoryActivity, item))
            }
        }
    }

    /**
     * loadHistory runs off the main thread, and lifecycleScope cancels it when the activity is
     * destroyed.
     */
    fun initData() {
        lifecycleScope.launch (Dispatchers.IO) {
            loadHistory(this@ConversionHistoryActivity)
        }
    }

    fun initView() {

        IEventLoggerManager.get().firebaseEvent("conversion_history_show")

        adapter = HistoryAdapter()

        binding.toolBar.apply {

            this.title.text = getString(R.string.history)

            this.mtl.setNavigationOnClickListener { finish() }
            this.mtl.setNavigationIconTint(Color.BLACK)
            this.title.setTextColor(Color.BLACK)
            this.mtl.background = ColorDrawable(Color.WHITE)
        }

        binding.listView.apply {
            this.adapter = this@ConversionHistoryActivity.adapter
        }

        // Only vertical spacing is set, so rows are separated by 14 dp.
        binding.listView.addItemDecoration(
            SimpleRectItemDecoration(
                vertical = getDp(14)
            )
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConversionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Same styling as ConversionActivity: a white bar with dark system icons.
        window.statusBarColor = Color.WHITE
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }

        // initView must come first so the adapter exists when initData starts loading.
        initView()
        initData()
    }

}

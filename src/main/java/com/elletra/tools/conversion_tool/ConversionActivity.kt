/*
 * Offers two grids of target formats, one for converting an image and one for converting a PDF,
 * plus a button that opens ConversionHistoryActivity. onCreate registers two document-picker
 * launchers before it builds the views. Each launcher reports through a PickResultCallback tagged
 * 0 for images or 1 for PDFs. Each grid's adapter gets a selection handler built with this
 * activity, which exposes the current target types and the picker-opening methods as internal
 * members.
 */
package com.elletra.tools.conversion_tool

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.base.common.SimpleRectItemDecoration
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.getDp
import com.ixvodor.base.service.FileType
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.R
import com.ixvodor.tools.databinding.ActivityConversionLayoutBinding
import com.elletra.tools.conversion_tool.entity.ConvertListInfoEntity
import com.elletra.tools.conversion_tool.model.ConversionViewModel
import com.elletra.tools.conversion_tool.view.ConversionGridAdapter

/**
 * The two target lists are built in field initializers, before this activity has a base context,
 * so their labels are resolved through Global.cxt. The default target types, PDF for images and
 * Image for PDFs, match the first entry of each list.
 */
class ConversionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityConversionLayoutBinding

    /**
     * Obtained in onCreate from ViewModelProvider scoped to this activity, so the same instance is
     * kept across configuration changes.
     */
    private lateinit var viewmodel: ConversionViewModel

    /**
     * image类型转换目标类型集合
     */
    private val imageConvertListData = listOf<ConvertListInfoEntity>(
        ConvertListInfoEntity(
            name = Global.cxt.getString(R.string.conversion_convert_type_pdf),
            icon = R.drawable.ic_image_convert_pdf,
            type = FileType.PDF
        ),
        ConvertListInfoEntity(
            name = Global.cxt.getString(R.string.conversion_convert_type_Word),
            icon = R.drawable.ic_image_convert_word,
            type = FileType.Word
        ),
        ConvertListInfoEntity(
            name = Global.cxt.getString(R.string.conversion_convert_type_Excel),
            icon = R.drawable.ic_image_convert_excel,
            type = FileType.Excel
        ),
        ConvertListInfoEntity(
            name = Global.cxt.getString(R.string.conversion_convert_type_TXT),
            icon = R.drawable.ic_image_convert_txt,
            type = FileType.Txt
        ),
    )

    /**
     * pdf类型转换目标类型集合
     */
    private val pdfConvertListData = listOf<ConvertListInfoEntity>(
        ConvertListInfoEntity(
            name = Global.cxt.getString(R.string.conversion_convert_type_image),
            icon = R.drawable.ic_pdf_convert_image,
            type = FileType.Image
        ),
        ConvertListInfoEntity(
            name = Global.cxt.getString(R.string.conversion_convert_type_Word),
            icon = R.drawable.ic_pdf_convert_word,
            type = FileType.Word
        ),
        ConvertListInfoEntity(
            name = Global.cxt.getString(R.string.conversion_convert_type_Excel),
            icon = R.drawable.ic_pdf_convert_excel,
            type = FileType.Excel
        ),
        ConvertListInfoEntity(
            name = Global.cxt.getString(R.string.conversion_convert_type_TXT),
            icon = R.drawable.ic_pdf_convert_txt,
            type = FileType.Txt
        ),
    )

    /**
     * 当前Image页面选择的转换类型
     */
    internal var imageConvertType: FileType = FileType.PDF

    /**
     * 当前PDF页面选择的转换类型
     */
    internal var pdfConvertType: FileType = FileType.Image

    /**
     * 当前正在转换的图片uri
     */
    private var imageConvertUri: Uri? = null

    /**
     * 当前正在转换的PDFuri
     */
    private var pdfConvertUri: Uri? = null


    /**
     * Each call adds one more item decoration, so it is meant to run once per RecyclerView.
     */
    private fun initRecyclerView(
        recyclerView: RecyclerView,
        imageConvertAdapter: ConversionGridAdapter
    ) {
        recyclerView.adapter = imageConvertAdapter
        // Two columns: the four entries in each list fill two rows of two, with 12 dp spacing on
        // both axes.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.addItemDecoration(
            SimpleRectItemDecoration(
                horizontal = getDp(12),
                vertical = getDp(12),
            )
        )
    }

    private fun initView() {

        // Logged from initView, so once per onCreate, including when a configuration change
        // recreates the activity.
        IEventLoggerManager.get().firebaseEvent("conversion_page_show")

        binding.toolBar.apply {

            this.title.text = Global.cxt.getString(R.string.conversion_module_name)
            // The navigation icon only finishes this screen.
            this.mtl.setNavigationOnClickListener { finish() }
            this.title.setTextColor(Color.BLACK)
            this.mtl.setNavigationIconTint(Color.BLACK)
            this.mtl.background = ColorDrawable(Color.WHITE)
        }

        binding.imageConvertRecycler.apply {
            // Each grid gets its own list and its own handler type, both handlers built with this
            // activity.
            initRecyclerView(
                this,
                ConversionGridAdapter(imageConvertListData, ImageTypeSelectedHandler(this@ConversionActivity))
            )
        }

        binding.pdfConvertRecycler.apply {
            initRecyclerView(
                this,
                ConversionGridAdapter(pdfConvertListData, PdfTypeSelectedHandler(this@ConversionActivity))
            )
        }

        // Debounced, so rapid taps do not stack several history screens.
        binding.history.clickWithDebounce {
            val toHistory = Intent(this@ConversionActivity, ConversionHistoryActivity::class.java)
            startActivity(toHistory)
        }

    }

    /**
     * 定义文件选择器并执行参数
     */
    private lateinit var selectImageLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Both launchers are assigned in onCreate; calling either open method before then throws,
     * because an unset lateinit property fails on access.
     */
    private lateinit var selectPdfLauncher: ActivityResultLauncher<Array<String>>

    internal fun openImagePicker() {
        // The picker offers only PNG and JPEG files here, and only PDF files below.
        selectImageLauncher.launch(arrayOf("image/png", "image/jpg", "image/jpeg"))
    }

    internal fun openPdfPicker() {
        selectPdfLauncher.launch(arrayOf("application/pdf"))
    }

    private fun registerImageLauncher() {
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why both registrations run in onCreate. The 0 here and the 1 below tell the shared
        // callback class which launcher returned.
        selectImageLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), PickResultCallback(this, 0))
    }

    private fun registerPdfLauncher() {
        selectPdfLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), PickResultCallback(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewmodel = ViewModelProvider(this).get(ConversionViewModel::class.java)
        // binding must be set before initView, which reads the toolbar, both grids and the history
        // button from it.
        binding = ActivityConversionLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        registerImageLauncher()
        registerPdfLauncher()

        // A white status bar with light appearance switches the system icons to dark so they stay
        // visible.
        window.statusBarColor = Color.WHITE
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }

        // Runs last, once binding exists and both launchers are registered.
        initView()
    }

}

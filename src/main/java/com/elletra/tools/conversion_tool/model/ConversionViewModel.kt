/*
 * Drives one file conversion as a state machine. metaToMeta stores the source file and both file
 * types, and each nextState call then runs the handler for the current ConversionState. Each
 * handler rewrites the shared ScreenScaffold flow that the screen renders and sets the state for
 * the next call, so the UI moves forward one step per call. The converting step starts
 * DocumentUriConversion on the IO dispatcher, and the ready step publishes documentUri for the
 * screen to open.
 */
package com.elletra.tools.conversion_tool.model

import android.graphics.Color
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.collect.HistoryFlowCollector
import com.elletra.tools.conversion_tool.ConvertingActivity
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.getMB
import com.ixvodor.base.service.FileType
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.tools.R
import com.elletra.tools.conversion_tool.reponstory.FileConversionRepositoryImpl
import com.elletra.tools.conversion_tool.reponstory.IFileConversionRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConversionViewModel : ViewModel() {

    companion object {
        const val TAG = "ConversionViewModel"
    }

    internal var documentUri: Uri? = null

    internal var file: File? = null

    internal var fileType: FileType? = null

    internal var targetFileType: FileType? = null

    @Volatile
    var state: ConversionState = ConversionState.Start

    /**
     * Handlers copy the previous value and change only some fields, so values set at the start
     * step, such as title and fileName, carry over to later steps.
     */
    private val _scaffoldState: MutableStateFlow<ScreenScaffold> = MutableStateFlow(Initialize)

    val scaffoldState: StateFlow<ScreenScaffold> = _scaffoldState

    internal val iFileConversionRepository: IFileConversionRepository = FileConversionRepositoryImpl()

    private val _openDocumentLiveData = MutableLiveData<Uri>()

    val openDocumentLiveData: LiveData<Uri> = _openDocumentLiveData

    /**
     * Failure step: logs conversion_failed tagged with both type labels and shows retry text with
     * a red tint at step 1. It then moves to Converting, so the next call starts the conversion
     * again.
     */
    private fun handleConvertFailedState() {

        IEventLoggerManager.get().firebaseEvent("conversion_failed", "${fileType?.label}_${targetFileType?.label}")

        _scaffoldState.update { old ->

            old.copy(
                operation = Global.cxt.getString(R.string.conversion_convert_retry),
                step = 1,
                progressVisible = true,
                subTitle = Global.cxt.getString(R.string.conversion_convert_fail),
                progressColor = Color.parseColor("#ff5852"),
            )
        }

        state = ConversionState.Converting
    }

    /**
     * Ready step: posts documentUri and does nothing when it is null. Setting LiveData.value needs
     * the main thread. The state stays Ready, so every later call posts it again.
     */
    private fun handleConvertReadyState() {
        documentUri?.let { uri ->
            _openDocumentLiveData.value = uri
        }
    }

    /**
     * Success step: logs conversion_complete, shows the view-files text at step 3 and moves to
     * Ready, so the next call opens the result.
     */
    private fun handleConvertedState() {
        IEventLoggerManager.get().firebaseEvent("conversion_complete", "${fileType?.label}_${targetFileType?.label}")
        _scaffoldState.update { old ->
            old.copy(
                operation = Global.cxt.getString(R.string.conversion_convert_convert_view_files),
                subTitle = Global.cxt.getString(R.string.conversion_convert_convert_success_tip),
                step = 3,
                progressVisible = true,
                progressColor = Color.parseColor("#b0b3b9"),
            )
        }
        state = ConversionState.Ready
    }

    /**
     * Converting step: progressVisible false hides the bar and shows the preview. file must be
     * non-null here because it is dereferenced with !!.
     */
    private fun handleConvertingState() {

        _scaffoldState.update { old ->
            old.copy(
                operation = Global.cxt.getString(R.string.conversion_convert_converting),
                subTitle = "${file!!.getMB()}MB",
                step = 2,
                progressVisible = false,
                progressColor = Color.parseColor("#b0b3b9"),
            )
        }

        // Set before the launch, so unless DocumentUriConversion sets another state, the next
        // nextState call runs the failure handler.
        state = ConversionState.ConvertFailed

        viewModelScope.launch(Dispatchers.IO) {
            DocumentUriConversion(this@ConversionViewModel).run()
        }
    }


    /**
     * Start step: copies the mutable fields into locals so the null checks smart-cast. It returns
     * without a state change when a field is missing or the file is unreadable, which leaves the
     * machine at Start.
     */
    private fun handleStartState() {
        val file1 = file
        val fileType1 = fileType
        val targetFileType1 = targetFileType
        if (file1 == null || fileType1 == null || targetFileType1 == null) {
            BuildConfig.OPEN_LOGGER.takeIf { it }?.let { Log.e(TAG, "file not find", null) }
            return
        }

        if (!file1.exists() || !file1.canRead()) {
            BuildConfig.OPEN_LOGGER.takeIf { it }?.let { Log.e(TAG, "file not exists or can`t read", null) }
            return
        }

        // Operation and title both become "<source> to <target>", built from the simple class
        // names of the two FileType values.
        _scaffoldState.update { old ->
            old.copy(
                operation = "${fileType1::class.java.simpleName} to ${targetFileType1::class.java.simpleName}",
                title = "${fileType1::class.java.simpleName} to ${targetFileType1::class.java.simpleName}",
                fileName = file1.name,
                subTitle = "${file1.getMB()}MB",
            )
        }

        state = ConversionState.Converting
    }

    /**
     * Stores the inputs and runs one step; from Start, that step checks the file and fills in the
     * scaffold.
     */
    fun metaToMeta(fileType: FileType, targetFileType: FileType, file: File) {
        this.file = file
        this.fileType = fileType
        this.targetFileType = targetFileType
        nextState()
    }

    /** Shows each scaffold on [activity]'s views until the activity's scope ends. */
    internal suspend fun observeScaffoldCoroutine(activity: ConvertingActivity) {
        scaffoldState.collect(HistoryFlowCollector(activity, 15))
    }

    /**
     * Each handler sets the state that follows it, so one call moves the machine forward at most
     * one step.
     */
    fun nextState() {
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let { Log.e(TAG, "Current state $state", null) }
        when (state) {
            ConversionState.ConvertFailed -> handleConvertFailedState()
            ConversionState.Converted -> handleConvertedState()
            ConversionState.Ready -> handleConvertReadyState()
            ConversionState.Start -> handleStartState()
            ConversionState.Converting -> handleConvertingState()
        }
    }

}

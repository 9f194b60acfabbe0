package com.elletra.tools.net_speed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvodor.base.cst.Global
import com.ixvodor.base.net.ServerSetting
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The speed test: ping, then a download of the file that the speed server names, then an upload of
 * as many bytes; each speed is measured from the bytes moved and the time they took.
 *
 * [downloadStatus]: 0 started, 1 downloading, 2 done, 3 failed. [uploadStatus]: 1 uploading,
 * 2 done, -1 failed.
 */
class NetSpeedViewModel : ViewModel() {

    /** The client of the ping, download and upload requests. */
    val okHttpClient: OkHttpClient by lazy { OkHttpClientFactory() }

    val downloadStatus = MutableLiveData<Int>()
    val uploadStatus = MutableLiveData<Int>()
    val downloadInstantSpeed = MutableLiveData<Float>()
    val downloadFinalSpeed = MutableLiveData<Float?>()
    val uploadInstantSpeed = MutableLiveData<Float>()
    val uploadFinalSpeed = MutableLiveData<Float?>()
    val pingValue = MutableLiveData<Long?>()

    /** The address of the download test's file, as the speed server gave it. */
    var downloadFileUrl: String? = null

    private var downloadedBytes = 0L
    private var job: Job? = null

    /** Measures the ping. */
    fun getPing() {
        viewModelScope.launch(Dispatchers.IO) { PingMeasureCoroutine(this@NetSpeedViewModel).invoke() }
    }

    /** Asks the speed server for a test file, then downloads it. */
    fun testDownloadSpeed() {
        job?.cancel()
        downloadStatus.value = 0
        job = viewModelScope.launch(Dispatchers.IO) { DownloadTestCoroutine(this@NetSpeedViewModel).invoke() }
    }

    /** Downloads [downloadFileUrl], posting the speed as the bytes come in. */
    fun performDownload() {
        downloadStatus.postValue(1)
        val url = ServerSetting.url(downloadFileUrl ?: return downloadError())
        val start = System.currentTimeMillis()
        var bytes = 0L
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return downloadError()
            val source = response.body?.source() ?: return downloadError()
            val buffer = okio.Buffer()
            while (true) {
                val read = source.read(buffer, 8 * 1024)
                if (read == -1L) break
                buffer.clear()
                bytes += read
                downloadInstantSpeed.postValue(mbps(bytes, System.currentTimeMillis() - start))
            }
        }
        downloadedBytes = bytes
        downloadFinalSpeed.postValue(mbps(bytes, System.currentTimeMillis() - start))
        downloadStatus.postValue(2)
    }

    /** Ends the download test as failed. */
    fun downloadError(report: Boolean = true) {
        downloadStatus.postValue(3)
    }

    /** Uploads as many bytes as the download moved to the test file's address, posting the speed. */
    fun testUploadSpeed() {
        job = viewModelScope.launch(Dispatchers.IO) {
            uploadStatus.postValue(1)
            val file = File.createTempFile("speed", ".bin", Global.cxt.cacheDir)
            try {
                file.writeBytes(ByteArray(downloadedBytes.coerceIn(64 * 1024L, 8L shl 20).toInt()))
                val start = System.currentTimeMillis()
                val body = ProgressRequestBody(file, "application/octet-stream", object : ProgressRequestBody.ProgressListener {
                    override fun onProgress(singleBytesRead: Long, totalBytesWritten: Long, contentLength: Long) {
                        uploadInstantSpeed.postValue(mbps(totalBytesWritten, System.currentTimeMillis() - start))
                    }
                })
                val request = Request.Builder().url(ServerSetting.url(downloadFileUrl!!)).post(body).build()
                okHttpClient.newCall(request).execute().use { if (!it.isSuccessful) error("upload: HTTP ${it.code}") }
                uploadFinalSpeed.postValue(mbps(file.length(), System.currentTimeMillis() - start))
                uploadStatus.postValue(2)
            } catch (e: Exception) {
                uploadStatus.postValue(-1)
            } finally {
                file.delete()
            }
        }
    }

    /** Clears the figures of the last test. */
    fun resetValue() {
        job?.cancel()
        downloadFinalSpeed.value = null
        uploadFinalSpeed.value = null
        pingValue.value = null
    }

    /** Runs the whole test again. */
    fun restartSpeedTest() {
        resetValue()
        getPing()
        testDownloadSpeed()
    }

    /** Stops the running test. */
    fun stopAll() {
        job?.cancel()
    }

    companion object {
        /** Megabits per second of [bytes] moved in [millis] milliseconds (at least 1 ms). */
        fun mbps(bytes: Long, millis: Long): Float = bytes * 8f / 1000f / millis.coerceAtLeast(1L)
    }
}

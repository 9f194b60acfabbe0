/*
 * Hosts a QR-code scanner with two inputs: CameraX frames from a LifecycleCameraController, and an
 * image chosen in the system content picker. Both go through one ML Kit client limited to QR codes
 * and end in handleAnalyzerResult. That method takes the first code's URL or text, opens
 * CameraScanResultActivity with it and finishes. Without camera permission, onCreate either
 * requests it or shows a dialog that leads to the app's settings, and onRequestPermissionsResult
 * makes the same choice again. barcodeScanner is created only in startCamera, which is why the
 * picker callback and onDestroy check that it is initialized.
 */
package com.elletra.lib_third.camera_scan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.WindowInsetsCompat
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.ixvodor.base.common.SimpleAlertDialog
import com.ixvodor.browser.camera_scan.SimpleTransitionListener
import com.ixvodor.lib_third.R
import com.ixvodor.lib_third.databinding.ActivityCameraScannerBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraScannerActivity : AppCompatActivity() {
    companion object {
        /**
         * Echoed back in onRequestPermissionsResult, where any other request code is ignored.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
        /**
         * Holds only CAMERA, which is why the rationale check reads index 0.
         */
        private val REQUIRED_PERMISSIONS = mutableListOf(Manifest.permission.CAMERA).toTypedArray()

        /** The back button's click ([CameraScannerClickListener] action 0): closes the scanner. */
        @JvmStatic
        fun onBackButtonClick(activity: CameraScannerActivity, view: View) {
            activity.finish()
        }

        /** The photos button's click: picks an image whose code is read. */
        @JvmStatic
        fun onPhotosButtonClick(activity: CameraScannerActivity, view: View) {
            activity.pickImageLauncher.launch("image/*")
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val pickImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            // Scan a QR code from an image picked from the gallery
            if (uri != null && this::barcodeScanner.isInitialized) {
                // Reading the file can throw; runCatching turns a failure into a silent return, so
                // the scanner stays open.
                val image = runCatching { InputImage.fromFilePath(this, uri) }.getOrNull()
                    ?: return@registerForActivityResult
                barcodeScanner.process(image)
                    .addOnSuccessListener { barcodes -> handleAnalyzerResult(barcodes) }
            }
        }

    /**
     * Assigned first in onCreate; every other method relies on it being set.
     */
    lateinit var viewBinding: ActivityCameraScannerBinding
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Assigned in startCamera; the flash button and the analyzer both go through it.
     */
    lateinit var lifecycleCameraController: LifecycleCameraController
    lateinit var barcodeScanner: BarcodeScanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityCameraScannerBinding.inflate(layoutInflater)
        // Called before setContentView so the transparent scrims apply to the first layout.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                darkScrim = ContextCompat.getColor(this, com.ixvodor.base.R.color.transparent),
                lightScrim = ContextCompat.getColor(this, com.ixvodor.base.R.color.transparent),
                // Always use the light-mode style, regardless of the system theme
                detectDarkMode = { false }
            )
        )

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top padding stays 0, so the content draws under the transparent status bar while the
            // sides and bottom clear the system bars.
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }

        setContentView(viewBinding.root)
        // Created before startCamera because the provider listener runs on it; onDestroy shuts it
        // down.
        cameraExecutor = Executors.newSingleThreadExecutor()
        initView()

        // Three cases: permission already held starts the camera; a denial that allows a rationale
        // shows the settings dialog; otherwise the system prompt is shown.
        if (allPermissionsGranted()) {
            startCamera()
        } else if (shouldShowRequestPermissionRationale(REQUIRED_PERMISSIONS[0])) {
            showPermissionGuide()
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }
    }

    private fun initView() {
        viewBinding.apply {
            with(root) {
                // Loops the animation: each completed run is rewound to the start and played to
                // the end again.
                setTransitionListener(object : SimpleTransitionListener() {
                    private fun restartTransition(binding: ActivityCameraScannerBinding) {
                        binding.root.transitionToStart()
                        binding.root.transitionToEnd()
                    }

                    override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
                        super.onTransitionCompleted(p0, p1)
                        // Posting defers the restart until the completion callback has returned.
                        post {
                            restartTransition(viewBinding)
                        }
                    }
                })
            }

            flashBtn.setOnClickListener { view ->
                val isTorchOn = lifecycleCameraController.cameraInfo?.torchState?.value == TorchState.ON
                // The tint shows the state being switched to: green when turning the torch on,
                // transparent when turning it off.
                if (isTorchOn) {
                    flashBtn.imageTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                } else {
                    flashBtn.imageTintList = ColorStateList.valueOf(Color.GREEN)
                }
                lifecycleCameraController.cameraControl?.enableTorch(!isTorchOn)
            }

            backPress.setOnClickListener(CameraScannerClickListener(this@CameraScannerActivity, 0))

            photosBtn.setOnClickListener(CameraScannerClickListener(this@CameraScannerActivity, 1))

        }
    }

    /**
     * True only when every entry is granted; with the single CAMERA entry this is one check.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun showPermissionGuide() {
        val msg = getString(R.string.camera_permissions_are_required_for_qr_code_scanning_click_the_continue_button_to_enable_permissions)
        // The left button says the permission was not granted and closes the scanner. Continue opens
        // this app's settings page, then closes the scanner.
        SimpleAlertDialog(this, msg,
            leftPress = PermissionDeniedAction(this),
            rightPress = {
                ContextCompat.startActivity(
                    this,
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // Builds a package URI for this app, so the settings screen opens on its
                        // own details page.
                        data = Uri.fromParts("package", this@CameraScannerActivity.packageName, null)
                    },
                    null
                )
                finish()
            }
        )
    }

    private fun startCamera() {
        // The controller is tied to this activity's lifecycle by bindToLifecycle below, not by the
        // context passed here.
        lifecycleCameraController = LifecycleCameraController(baseContext)

        val previewView: PreviewView = viewBinding.viewFinder

        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()

        // Assigned here and not in onCreate, so it exists only once permission is held.
        barcodeScanner = BarcodeScanning.getClient(options)

        // The analyzer and its callback both run on the main executor, so handleAnalyzerResult can
        // start activities directly.
        lifecycleCameraController.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(this@CameraScannerActivity),
            MlKitAnalyzer(
                listOf(barcodeScanner),
                ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED,
                ContextCompat.getMainExecutor(this@CameraScannerActivity)
            ) { result: MlKitAnalyzer.Result? ->
                val barcodeResults = result?.getValue(barcodeScanner)
                // Frames with no result for this scanner, an empty list or a null first entry are
                // skipped, so scanning just continues.
                if ((barcodeResults == null) ||
                    (barcodeResults.size == 0) ||
                    (barcodeResults.first() == null)
                ) {
                    return@MlKitAnalyzer
                }
                handleAnalyzerResult(barcodeResults)
            }
        )

        // Bind to lifecycle
        lifecycleCameraController.bindToLifecycle(this)
        // VIEW_REFERENCED coordinates are mapped through this PreviewView, so the controller must
        // be attached to it.
        previewView.controller = lifecycleCameraController

        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // When the provider is ready, CameraActionRunnable action 0 runs on cameraExecutor and
        // moves the UI work to the main thread.
        cameraProviderFuture.addListener(CameraActionRunnable(this, 0), cameraExecutor)
    }

    /**
     * Only the first barcode counts. A URL code gives its parsed URL and a text code gives its raw
     * value, so a QR holding "hello" forwards "hello". Other types leave url null, and nothing
     * happens.
     */
    fun handleAnalyzerResult(barcodeResults: List<Barcode>?) {
        if (barcodeResults.isNullOrEmpty()) {
            return
        }
        var url: String? = null
        when (barcodeResults[0].valueType) {
            Barcode.TYPE_URL -> {
                url = barcodeResults[0].url?.url
            }

            Barcode.TYPE_TEXT -> {
                url = barcodeResults[0].rawValue
            }
        }
        if (null != url) {
            // The scanner is closed before the hand-off, so this client processes no more frames
            // or images.
            barcodeScanner.close()
            // The value is passed under the key "text".
            val b = bundleOf("text" to url)
            val intent = Intent(this, CameraScanResultActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(b)
            startActivity(intent)
            // Finishing removes the scanner from the back stack, so returning from the result
            // screen does not reopen it.
            finish()
        }

    }

    /** Shows the camera's controls (the flash) once the camera is open; hides them when there is none. */
    fun setEnableVisibility(enable: Boolean) {
        viewBinding.flashBtn.isVisible = enable
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        // startCamera may never have run, for example when permission was refused, so the scanner
        // can still be uninitialized here.
        if (this::barcodeScanner.isInitialized) {
            barcodeScanner.close()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                // Any refusal leads to the settings dialog, which closes the scanner from either
                // button.
                showPermissionGuide()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the button tint is reset here; the torch itself is not switched by this code.
        viewBinding.flashBtn.imageTintList = ColorStateList.valueOf(Color.TRANSPARENT)
    }

}

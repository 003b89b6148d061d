/*
 * Shows a CameraX preview of the back or front camera, saves a JPEG to MediaStore when the shutter
 * view is tapped, then opens the picture editor with the saved URI. startCamera gets the process
 * camera provider and, on the main thread, binds a fresh Preview and ImageCapture to this
 * fragment's lifecycle. It runs on every resume and on every camera flip. takePhoto depends on
 * that binding having set imageCapture, and it writes through lazily built options that share one
 * display name.
 */
package com.brimetro.newmusicTrend.ui.dynamic.fragment

import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.databinding.FragmentCameraBinding
import com.brimetro.newmusicTrend.ui.dynamic.activity.EditorPicActivity
import com.brimetro.newmusicTrend.ui.dynamic.activity.TakePhotoActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment : BindViewFragment<TakePhotoActivity, FragmentCameraBinding>() {
    /**
     * Created in initBindView and shut down in onDestroy, so onDestroy relies on initBindView
     * having run first.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Null until the first provider callback in startCamera finishes; each rebind replaces it, so
     * a capture always uses the currently bound use case.
     */
    private var imageCapture: ImageCapture? = null
    override fun getViewBind(view: View): FragmentCameraBinding {
        return FragmentCameraBinding.bind(view)
    }

    private val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    override fun initBindView() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        setOnClickListener(
            mBD.start,
            mBD.ivClose,
            mBD.ivFz,
            mBD.tvFz
        )
    }

    override fun onClick(view: View) {
        when (view) {
            mBD.start -> {
                takePhoto()
            }
            mBD.ivClose -> {
                getAttachActivity().finish()
            }
            mBD.ivFz, mBD.tvFz -> {
                cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                // Rebinding is what applies the new selector; changing the field alone has no
                // effect until startCamera runs.
                startCamera()
            }
        }
    }

    /**
     * Formatted once when the fragment is constructed, after FILENAME_FORMAT because initializers
     * run in declaration order, so every capture from this instance uses this same display name.
     */
    private val name = SimpleDateFormat(FILENAME_FORMAT, Locale.CHINA)
        .format(System.currentTimeMillis())
    private val contentValues by lazy {
        ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from API 29, which is exactly what SDK_INT > P selects.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
            }
        }
    }
    private val outputOptions by lazy {
        ImageCapture.OutputFileOptions
            .Builder(
                getAttachActivity().contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            .build()
    }

    private fun takePhoto() {
        // Returns without feedback if the camera has not been bound yet, for example on a tap
        // before the provider callback ran.
        val imageCapture = imageCapture ?: return
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(getAttachActivity()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // The callback runs on the main executor, so the activity is started from the
                    // UI thread.
                    EditorPicActivity.start(getAttachActivity(), output.savedUri.toString())
                    finish()
                }

                override fun onError(exc: ImageCaptureException) {
                    ToastUtils.show("拍摄失败")
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(getAttachActivity())
        cameraProviderFuture.addListener({
            // The listener fires only after the future has completed, so get() does not block
            // here.
            val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(mBD.camera.surfaceProvider)
                }

            imageCapture = ImageCapture.Builder()
                .build()


            try {
                // Clears the earlier Preview and ImageCapture first, so a camera flip or a
                // repeated resume does not leave old use cases attached.
                cameraProvider.unbindAll()
                // Binding to this fragment lets CameraX open and close the camera along with the
                // fragment's lifecycle.
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture
                )

            } catch (exc: Exception) {
                // On a binding failure the user is told.
                ToastUtils.show("相机启动失败")
            }

        }, ContextCompat.getMainExecutor(getAttachActivity()))
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_camera
    }
}

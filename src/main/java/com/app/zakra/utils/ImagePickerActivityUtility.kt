/*
 * Subclasses call getImage, which stores the code and shows the camera/gallery sheet. The camera
 * path first asks for the CAMERA permission, then captures into a new temp file. The gallery path
 * copies the picked content into the cache. Both paths end in selectedImage with a file path and
 * the code saved by getImage. requestCode and cameraFile carry state from the launch to the result
 * callbacks, so only one pick can be pending at a time.
 */
package com.app.zakra.utils

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.app.zakra.databinding.ViewCameraGalleryBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

/**
 * Base for screens that pick one image: getImage offers camera or gallery through
 * view_camera_gallery, and the picked image's file path comes back in selectedImage with the
 * request code given to getImage.
 */
abstract class ImagePickerActivityUtility : AppCompatActivity() {

    /**
     * Holds the code of the latest getImage call. A second call before the first result arrives
     * overwrites it.
     */
    private var requestCode: Int = 0
    /**
     * Set by openCamera and read when the camera returns, because TakePicture reports only whether
     * it saved, not where.
     */
    private var cameraFile: File? = null

    /**
     * All launchers are created as property initializers, during construction, because
     * registerForActivityResult must be called before the activity is started. A capture that was
     * not saved reports false and never reaches selectedImage.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            if (saved) selectedImage(cameraFile?.absolutePath, requestCode)
        }

    /**
     * A refused permission ends the flow with no call to selectedImage.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) openCamera()
        }

    /**
     * A null uri means the user left the picker without choosing, so selectedImage is not called.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) selectedImage(copyToCache(uri).absolutePath, requestCode)
        }

    abstract fun selectedImage(imagePath: String?, code: Int?)

    fun getImage(activity: Activity, code: Int) {
        requestCode = code
        val dialog = BottomSheetDialog(activity)
        val binding = ViewCameraGalleryBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        binding.tvCamera.setOnClickListener {
            dialog.dismiss()
            // The sheet is dismissed before launching so it does not remain behind the permission
            // prompt or picker.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        binding.tvGallery.setOnClickListener {
            dialog.dismiss()
            galleryLauncher.launch("image/*")
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * createTempFile inserts a random part between "IMG_" and ".jpg", so each capture writes a new
     * file rather than replacing the last one.
     */
    private fun openCamera() {
        // The photo is written under external files "Pictures", the my_images path in file_paths.
        val file = File.createTempFile(
            "IMG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        cameraFile = file
        // The authority is the package name plus ".fileprovider" and must match the FileProvider
        // declared for the app, or getUriForFile throws.
        cameraLauncher.launch(FileProvider.getUriForFile(this, "$packageName.fileprovider", file))
    }

    /**
     * The upload needs a real file, so a gallery pick is copied into the cache directory.
     */
    private fun copyToCache(uri: Uri): File {
        // For "image/png" the copy ends in ".png"; an unknown type falls back to "jpg".
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(contentResolver.getType(uri)) ?: "jpg"
        val file = File(cacheDir, "IMG_${System.currentTimeMillis()}.$extension")
        // If openInputStream returns null, nothing is copied and the file is never created, yet
        // its path is still returned.
        contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }
}

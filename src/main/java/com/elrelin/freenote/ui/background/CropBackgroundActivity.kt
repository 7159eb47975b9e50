/*
 * Lets the user crop an image whose URI comes in the launching intent, then returns the saved
 * crop's file path as the activity result. setupViews loads the image into the crop view and
 * registers the completion listener. The menu's crop item picks a timestamped PNG file in the
 * background directory and starts an async save. The listener later reads that same file to build
 * the result. Back presses are ignored while the progress overlay is visible.
 */
package com.elrelin.freenote.ui.background

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.binding.ActivityCropBackgroundBinding
import app.notes.ui.FileUtils
import com.elrelin.freenote.R
import com.elrelin.freenote.base.BaseActivity
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import androidx.core.content.ContextCompat

class CropBackgroundActivity : BaseActivity() {
    /**
     * Fallback values, replaced by the display metrics in setUpCropper before they are passed to
     * setAspectRatio.
     */
    private var screenWidth: Int = 1920
    private var screenHeight: Int = 1080
    private lateinit var binding: ActivityCropBackgroundBinding
    private var sourceUri: Uri? = null
    /**
     * Assigned when crop is chosen and read in onCropComplete, so it must be set before the async
     * save completes.
     */
    private var croppedFile: File? = null

    override fun createContentView(): View {
        binding = ActivityCropBackgroundBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews() {
        setUpCropper()
        setUpCropListener()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Returning without calling finish consumes the press, because this callback stays
                // enabled.
                if (binding.clProgressing.visibility == View.VISIBLE) return
                finish()
            }
        })
    }

    private fun setUpCropListener() {
        binding.cropImageView.setOnCropImageCompleteListener { _, result ->
            onCropComplete(result)
        }
    }

    private fun setUpCropper() {
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
                setHomeAsUpIndicator(R.drawable.ic_back)
            }

            // init crop view
            intent?.let {
                sourceUri = Uri.parse(it.getStringExtra("key_uri_to_crop_background"))
                cropImageView.setImageUriAsync(sourceUri)
            }

            cropImageView.apply {
                setCropShape(CropImageView.CropShape.RECTANGLE)
                setFixedAspectRatio(false)
                // For example, a 1080x2340 display sets the ratio to 1080:2340 instead of the
                // default 1920:1080.
                this@CropBackgroundActivity.resources.displayMetrics?.let {
                    screenWidth = it.widthPixels
                    screenHeight = it.heightPixels
                }
                setAspectRatio(screenWidth, screenHeight)
            }
        }
    }

    private fun onCropComplete(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            // Only rectangle results return a path; setUpCropper sets the shape to RECTANGLE, so
            // this branch is the one taken.
            if (binding.cropImageView.cropShape == CropImageView.CropShape.RECTANGLE) {
                val intent = Intent()
                intent.putExtra(KEY_CROP_PATH, croppedFile!!.absolutePath)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.save_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_custom_sticker, menu)
        val menuCrop = menu.findItem(R.id.itemCrop)
        val title = SpannableString(getString(R.string.crop))

        // Colours the whole crop title, from index 0 to its length.
        title.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.color_tab_inactive)
            ), 0, title.length, 0
        )
        menuCrop.title = title
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.itemCrop -> {
                // Naming the file by the current millisecond keeps separate saves from reusing one
                // file name.
                croppedFile = File(
                    FileUtils.getBackgroundDir(this, ""),
                    "Custom_background_${System.currentTimeMillis()}.png"
                )
                binding.cropImageView.saveCroppedImageAsync(
                    Uri.fromFile(croppedFile)
                )
            }

            R.id.itemFlipVer -> binding.cropImageView.flipImageVertically()

            R.id.itemFlipHor -> binding.cropImageView.flipImageHorizontally()

            R.id.itemRotate -> binding.cropImageView.rotateImage(90)

            // Routing through the dispatcher means the callback registered in setupViews also
            // guards the toolbar arrow.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()

            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item is reported as consumed; any other item goes to the superclass.
        return true
    }

    companion object {
        /**
         * Result-intent extra key under which the cropped file's absolute path is returned.
         */
        const val KEY_CROP_PATH = "crop_background_path_key"
    }

}

/*
 * Shows a single image full screen. setupViews reads an image path from the launching intent and
 * hands it to Glide for the image view, and the toolbar's up arrow sends a back press.
 */
package com.elrelin.freenote.ui.addtextnote

import android.view.MenuItem
import android.view.View
import app.binding.ActivityPreviewPhotoBinding
import com.bumptech.glide.Glide
import com.elrelin.freenote.R
import com.elrelin.freenote.base.BaseActivity

class PreviewPhotoActivity : BaseActivity() {

    private var path = ""

    /**
     * Inflated on first access in createContentView, so setupViews reuses the same binding.
     */
    private val binding: ActivityPreviewPhotoBinding by lazy {
        ActivityPreviewPhotoBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun setupViews() {
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_arrow_back_black)
            }
            intent?.let {
                path = it.getStringExtra(KEY_PATH_PREVIEW).toString()
            }

            Glide.with(this@PreviewPhotoActivity).load(path).into(imgPreview)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        // Home is not reported as consumed here, so the return value still comes from the
        // superclass.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Intent extra key that callers must use for the image path.
         */
        const val KEY_PATH_PREVIEW = "key_path_preview"
    }

}

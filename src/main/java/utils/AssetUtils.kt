package utils

import android.content.Context
import com.elrelin.freenote.model.BackgroundCategory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

object AssetUtils {

    /**
     * Reads the background index that the download put under filesDir (path is relative to it):
     * a JSON array of {"name", "listBgThumb"}. A missing or unreadable file gives an empty list.
     */
    fun loadCategories(context: Context, path: String): List<BackgroundCategory> {
        return try {
            val json = File(context.filesDir, path).readText()
            val type = object : TypeToken<List<BackgroundCategory>>() {}.type
            Gson().fromJson<List<BackgroundCategory>>(json, type) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}

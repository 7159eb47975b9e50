/*
 * Builds the background choices offered to the user and keeps their files under the app's private
 * backgrounds folder. The remote background JSON is fetched from Firebase Storage into that
 * folder. Category lists are assembled from AssetUtils data plus the list_background_color
 * resource array. Each public operation is wrapped in Single.create, so its work runs only when,
 * and each time, the Single is subscribed. Image entries check for downloaded files through
 * getBackgroundFile, which creates folders as a side effect, and lightenColor converts "#RRGGBB"
 * strings through the two hex digit helpers.
 */
package ui.background

import android.content.Context
import com.elrelin.freenote.R
import com.elrelin.freenote.model.Background
import com.elrelin.freenote.model.BackgroundCategory
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import utils.AssetUtils
import java.io.File

object BackgroundUtil {

    const val BACKGROUND_JSON_NAME = "background.json"
    /**
     * Returns filesDir/backgrounds, creating it on first use; the mkdirs result is ignored, so
     * callers get the path whether or not creation succeeded.
     */
    private fun getBackgroundDir(context: Context): File {

        val backgroundFolder = File(context.filesDir, "backgrounds")
        if (!backgroundFolder.exists()) {
            backgroundFolder.mkdirs()
        }

        return backgroundFolder
    }

    fun hasBackgroundJson(context: Context): Boolean {
        return File(getBackgroundDir(context), BACKGROUND_JSON_NAME).exists()
    }

    /**
     * Resolves backgrounds/<folder>/<item> and creates the category folder if it is missing; the
     * item file itself is never created, only its path is returned.
     */
    fun getBackgroundFile(context: Context, folder: String, item: String): File {
        val folder = File(getBackgroundDir(context) , folder)
        if (folder.exists().not()) folder.mkdirs()

        return File(folder, item)
    }

    /**
     * Because this goes through getBackgroundFile, merely checking for an image creates its
     * category folder.
     */
    private fun hasBackgroundImage(context: Context, folder: String, fileName: String): Boolean {
        return getBackgroundFile(context, folder, fileName).exists()
    }

    /**
     * Only uppercase digits match, and lowercase letters or any other character give 0, so
     * "#ff0000" reads as 0, 0, 0.
     */
    private fun hexDigitValue(hex: String): Int {
        return when (hex) {
            "0" -> 0
            "1" -> 1
            "2" -> 2
            "3" -> 3
            "4" -> 4
            "5" -> 5
            "6" -> 6
            "7" -> 7
            "8" -> 8
            "9" -> 9
            "A" -> 10
            "B" -> 11
            "C" -> 12
            "D" -> 13
            "E" -> 14
            "F" -> 15
            else -> 0
        }
    }

    /**
     * Values outside 0..15 give "0"; lightenColor passes values such as 255 or 31 here, and they
     * all become "0".
     */
    private fun toHexDigit(value: Int): String {
        return when (value) {
            0 -> "0"
            1 -> "1"
            2 -> "2"
            3 -> "3"
            4 -> "4"
            5 -> "5"
            6 -> "6"
            7 -> "7"
            8 -> "8"
            9 -> "9"
            10 -> "A"
            11 -> "B"
            12 -> "C"
            13 -> "D"
            14 -> "E"
            15 -> "F"
            else -> "0"
        }
    }

    /**
     * A linear scan returns the first index whose value equals color, or -1 when the color is
     * absent or the array is empty.
     */
    fun indexOfColor(list: IntArray, color: Int): Int {
        list.forEachIndexed { index, c ->
            if (color == c) {
                return index
            }
        }
        return -1
    }
    /**
     * Writes the remote background.json into the local backgrounds folder, then completes the
     * emitter with true, or passes the storage failure on as the error.
     */
    private fun downloadBackgroundJson(context: Context, emitter: SingleEmitter<Boolean>) {
        val backgroundFolder = getBackgroundDir(context)

        val file = File(backgroundFolder, BACKGROUND_JSON_NAME)
        FirebaseStorage.getInstance()
                .reference
                .child("/free_note/backgrounds/background.json")
                .getFile(file)
                .addOnSuccessListener {
                    emitter.onSuccess(true)
                }
                .addOnFailureListener {
                    emitter.onError(it)
                }
    }

    /**
     * Each subscription starts a new download, and nothing is fetched until subscribe.
     */
    fun observeBackgroundDownload(context: Context): Single<Boolean> {
        return Single.create {
            downloadBackgroundJson(context, it)
        }
    }

    /**
     * Expects at least seven characters with '#' first; shorter input throws
     * StringIndexOutOfBoundsException from the indexing.
     */
    fun lightenColor(color: String): String {
        // Input is "#RRGGBB"; each channel becomes a high hex digit plus a low digit derived from it
        var redChannel = hexDigitValue(color[1].toString()) * 16 + hexDigitValue(color[2].toString())
        // Red values 240..254 are raised to 255 before scaling; the red high digit is then (red /
        // 1.1) / 16, at most 14 since 255 / 1.1 truncates to 231.
        redChannel = if (redChannel < 240) redChannel else 255
        val redHexHigh = (redChannel / 1.1f).toInt() / 16
        // 255 - high * 16 is 15 only when high is 15 and otherwise falls outside 0..15 and becomes
        // "0". For "#FF8040": red 255 → 231 → E gives "E0", green 128 → 8 gives "80", blue 64 → 4
        // gives "40", so the result is "#E08040".
        val rChannel = "" + toHexDigit(redHexHigh) + toHexDigit(255 - redHexHigh * 16)

        val greenChannel = hexDigitValue(color[3].toString()) * 16 + hexDigitValue(color[4].toString())
        // Green and blue skip the 1.1 scaling, so only their low digit changes, and values
        // 240..255 give "FF".
        val greenHexHigh = greenChannel / 16
        val gChannel = "" + toHexDigit(greenHexHigh) + toHexDigit(255 - greenHexHigh * 16)

        val blueChannel = hexDigitValue(color[5].toString()) * 16 + hexDigitValue(color[6].toString())
        val blueHexHigh = blueChannel / 16
        val bChannel = "" + toHexDigit(blueHexHigh) + toHexDigit(255 - blueHexHigh * 16)

        return "#$rChannel$gChannel$bChannel"
    }

    private fun emitColorHex(color: String, emitter: SingleEmitter<String>) {
        emitter.onSuccess(lightenColor(color))
    }

    /**
     * Runs lightenColor when subscribed; a malformed string reaches the subscriber as an error
     * because Single.create catches exceptions thrown in its callback.
     */
    fun observeColorHex(color: String): Single<String> {
        return Single.create {
            emitColorHex(color, it)
        }
    }

    /**
     * The result order is hot, then color, then each loaded image category in loaded order; hot is
     * inserted at index 0 last, after the loop has filled its list.
     */
    private fun emitBackgroundCategories(context: Context, emitter: SingleEmitter<List<BackgroundCategory>>) {
        val data = arrayListOf<BackgroundCategory>()

        val bgData = AssetUtils.loadCategories(context, "backgrounds/background.json")
        val colorBackgrounds = context.resources.getIntArray(R.array.list_background_color)

        val bgColors = arrayListOf<Background>()
        // BG_CUSTOM comes first, followed by one BG_COLOR entry per value of
        // list_background_color.
        bgColors.add(Background(type = BackgroundType.BG_CUSTOM))

        for (color in colorBackgrounds) {
            bgColors.add(Background(type = BackgroundType.BG_COLOR, color = color))
        }

        data.add(
                BackgroundCategory(
                        context.getString(R.string.lb_color),
                        emptyList(),
                        bgColors
                )
        )

        val hotBgs = arrayListOf<Background>()
        // Camera, gallery and NONE lead the hot list, and even-indexed images of every category
        // follow in category order.
        hotBgs.add(Background(type = BackgroundType.BG_CAMERA))
        hotBgs.add(Background(type = BackgroundType.BG_GALLERY))
        hotBgs.add(Background(type = BackgroundType.NONE))

        // With no loaded categories, the result holds only the three-entry hot list and the color
        // list.
        if (bgData.isNotEmpty()) {
            // Rebuilds each category's listItemBg as BG_IMAGE entries from listBgThumb. For
            // thumbnails [a, b, c], a and c are flagged hot, get the lowercased category name as
            // folderHot and are also added to hotBgs, while b gets an empty folderHot.
            // isDownloaded checks backgrounds/<lowercased name>/<thumbnail>.
            bgData.forEach { bgCategory ->
                    bgCategory.listItemBg = bgCategory.listBgThumb.mapIndexed { index, bg ->
                    if (index % 2 == 0) { // select even items for hot ones
                        bg to true
                    } else {
                        bg to false
                    }
                }.map { pair ->
                    val bg = Background(
                            preview = pair.first,
                            folderHot = if (pair.second) bgCategory.name.lowercase() else "",
                            isDownloaded = hasBackgroundImage(context, bgCategory.name.lowercase(), pair.first),
                            type = BackgroundType.BG_IMAGE)
                    if (pair.second) { // add bg into hot category list
                        hotBgs.add(bg)
                    }
                    bg
                }.toCollection(arrayListOf())

                // The same category object is added, now carrying its rebuilt listItemBg.
                data.add(bgCategory)
            }
        }
        data.add(0, BackgroundCategory(
                context.getString(R.string.lb_hot),
                emptyList(),
                hotBgs
        ))

        emitter.onSuccess(data)
    }

    fun observeBackgroundCategories(context: Context): Single<List<BackgroundCategory>> {
        return Single.create { emitBackgroundCategories(context, it) }
    }

    /**
     * Emits a one-element list holding the same color category as emitBackgroundCategories, with
     * no hot or image categories.
     */
    private fun emitColorCategories(context: Context, emitter: SingleEmitter<List<BackgroundCategory>>) {
        val data = arrayListOf<BackgroundCategory>()

        val colorBackgrounds = context.resources.getIntArray(R.array.list_background_color)

        val bgColors = arrayListOf<Background>()
        bgColors.add(Background(type = BackgroundType.BG_CUSTOM))

        for (color in colorBackgrounds) {
            bgColors.add(Background(type = BackgroundType.BG_COLOR, color = color))
        }

        data.add(
                BackgroundCategory(
                        context.getString(R.string.lb_color),
                        emptyList(),
                        bgColors
                )
        )

        emitter.onSuccess(data)
    }

    fun observeColorCategories(context: Context): Single<List<BackgroundCategory>> {
        return Single.create { emitColorCategories(context, it) }
    }
}

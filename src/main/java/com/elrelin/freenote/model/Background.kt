/*
 * Plain mutable holder for one background entry: its preview string, download and selection flags,
 * type, optional storage thumbnail, colour (white by default) and folder string.
 */
package com.elrelin.freenote.model

import android.graphics.Color
import com.google.firebase.storage.StorageReference
import ui.background.BackgroundType

class Background(
    var preview: String = "",
    var isDownloaded: Boolean = false,
    var isDownloading: Boolean = false,
    var isSelected: Boolean = false,
    var type: BackgroundType = BackgroundType.BG_IMAGE,
    var thumb: StorageReference? = null,
    var color: Int = Color.WHITE,
    var folderHot: String = ""
)

package com.elrelin.freenote.model

/**
 * One tab of the background picker. listBgThumb holds the image file names the background index
 * lists for the category; listItemBg holds the entries the tab shows, built from them.
 */
class BackgroundCategory(
    var name: String = "",
    var listBgThumb: List<String> = emptyList(),
    var listItemBg: List<Background> = emptyList()
)

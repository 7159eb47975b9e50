package ui.background

/**
 * Kind of a background entry: a downloadable image, a palette colour, the custom colour picker,
 * the camera and gallery entries, and NONE to remove the background.
 */
enum class BackgroundType {
    BG_IMAGE,
    BG_COLOR,
    BG_CUSTOM,
    BG_CAMERA,
    BG_GALLERY,
    NONE
}

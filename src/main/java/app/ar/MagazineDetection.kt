package app.ar

/**
 * wrapper to allow use of a vision detector
 */
data class MagazineDetection(val data: DetectionPattern)

/*
 * Immutable set of settings for one image load: bitmap config and color space, sampling and
 * conversion flags, headers, tags, parameters and output size. As a data class it gets value
 * equality and copy.
 */
package app.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import app.display.DisplaySize
import app.network.Headers

data class ImageRequest(

    val context: Context,

    val config: Bitmap.Config,


    val colorSpace: ColorSpace?,

    val decoder: DisplaySize,


    val sampleSize: Int,

    val allowConversion: Boolean,

    val allowHardware: Boolean,

    val allowRgb565: Boolean,

    val tag: String?,

    val headers: Headers,


    val tags: Tags,

    val parameters: Parameters,


    val width: Int,

    val height: Int,

    val scale: Int,
)

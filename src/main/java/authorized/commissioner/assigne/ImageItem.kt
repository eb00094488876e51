/*
 * Describes one image entry; Gson maps each of its four properties to its own JSON key.
 */
package authorized.commissioner.assigne

import com.google.gson.annotations.SerializedName

data class ImageItem(
    @SerializedName("fdsknzmgotwr")
    var fileName: String,
    @SerializedName("mzsdrqqoytx")
    var label: String,
    @SerializedName("zuaduepmqhgd")
    var caption: String,
    @SerializedName("dicxwoak")
    var altText: String
)

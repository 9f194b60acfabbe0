/*
 * Holds one news item parsed by Gson, reading each annotated property from the JSON key beside it
 * and the unannotated id and imageUrl under their own names. Equality and hashing are overridden,
 * so two items with equal content but different ids count as equal and collapse in any set or map.
 */
package com.ixvodor.browser.home.data.entity

import com.google.gson.annotations.SerializedName

data class NetNewsEntity(
    var id: Int = 0,
    @SerializedName("dlswflkmj")
    var thumbImage: List<ThumbImage>? = null,
    @SerializedName("xeko")
    var title: String? = null,
    @SerializedName("niqmvgzxgyr")
    var subTitle: String? = null,
    @SerializedName("mvckxcn")
    var createData: String? = null,
    @SerializedName("dcno")
    var newsType: String? = null,
    @SerializedName("evj")
    var url: String? = null,
    @SerializedName("yvgqml")
    var source: String? = null,
    @SerializedName("lvyxhgxk")
    var brand: String? = null,
    var imageUrl: String? = ""
) {

    // id is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match rather than an instanceof check, so an instance of a subclass
        // never equals a NetNewsEntity.
        if (javaClass != other?.javaClass) return false

        other as NetNewsEntity

        // List equality checks elements in order, so the same thumbnails in another order make the
        // items unequal.
        if (thumbImage != other.thumbImage) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (createData != other.createData) return false
        if (newsType != other.newsType) return false
        if (url != other.url) return false
        if (source != other.source) return false
        if (brand != other.brand) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals and leaves out id, so equal items always hash alike; a
        // null field counts as 0.
        var result = thumbImage?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (createData?.hashCode() ?: 0)
        result = 31 * result + (newsType?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }
}

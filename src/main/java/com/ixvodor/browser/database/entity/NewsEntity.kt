/*
 * Holds one news item that is read from JSON through Gson's serialized names and stored as a Room
 * row in table tab_news. Equality and hashing depend only on the news content, so the same story
 * saved twice under different ids still counts as equal.
 */
package com.ixvodor.browser.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.ixvodor.browser.home.data.entity.EventEntity
import com.ixvodor.browser.home.data.entity.ThumbImage

@Entity(tableName = "tab_news")
data class NewsEntity(@PrimaryKey(autoGenerate = true)
                      var id:Int = 0,
    @Ignore
    @SerializedName("dlswflkmj") var thumbImage: List<ThumbImage>?=null,//缩略图
    @SerializedName("xeko") var title: String?=null,//新闻标题
    @SerializedName("niqmvgzxgyr") var subTitle: String?=null,//新闻副标题
    @SerializedName("mvckxcn") var createData:String?=null,//创建时间
    @SerializedName("dcno") var newsType: String?=null,//新闻类型
    @SerializedName("evj") var url: String?=null,//新闻URL
    @SerializedName("yvgqml") var source: String?=null,//新闻来源
    @SerializedName("lvyxhgxk") var brand: String?=null,//品牌
    var imageUrl:String?="",
    @Ignore
    var event: EventEntity? = null,
    @Ignore
    var name:String?=null
){
    // id, event and name are left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NewsEntity
        // thumbImage is compared even though it is not stored. An entity loaded from the table
        // (thumbImage null) is therefore not equal to the same story parsed with thumbnails.
        if (thumbImage != other.thumbImage) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (createData != other.createData) return false
        if (newsType != other.newsType) return false
        if (url != other.url) return false
        if (source != other.source) return false
        if (brand != other.brand) return false
        // imageUrl defaults to an empty string, not null, so a default instance and one given an
        // explicit null are unequal.
        if (imageUrl != other.imageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same nine fields as equals, in the same order, with 0 for null, so objects
        // that are equal always get the same hash.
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

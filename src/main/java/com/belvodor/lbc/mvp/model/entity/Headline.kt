/*
 * Gson maps one headline article from the server into this class, pairing each JSON key with a
 * constructor property through @SerializedName. Every property is nullable, so callers must handle
 * any key the response leaves out, and labels nests Label objects parsed from the same response.
 * The only derived member, showPageViews, turns the nullable view count into a plain Int for
 * display.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 头条信息实体
 *
 */
data class Headline(

        /**
         * 文章来源
         */
        @SerializedName("article_from")
        val articleFrom: Int?,

        /**
         * 文章链接
         */
        @SerializedName("article_url")
        val articleUrl: String?,

        /**
         * 作者
         */
        @SerializedName("author")
        val author: String?,

        /**
         * 文章类别
         */
        @SerializedName("category")
        val category: Int?,

        /**
         * 收藏数
         */
        @SerializedName("collect_count")
        val collectCount: Int?,

        /**
         * 评论数
         */
        @SerializedName("comment_count")
        val commentCount: Int?,

        /**
         * 文章内容
         */
        @SerializedName("content")
        val content: String?,

        /**
         * 封面
         */
        @SerializedName("cover")
        val cover: String?,


        /**
         * 文章发布时间
         */
        @SerializedName("create_date")
        val createDate: String?,

        /**
         * 主键ID
         */
        @SerializedName("id")
        val id: Int?,

        /**
         * 简介
         */
        @SerializedName("introduce")
        val introduce: String?,

        /**
         * 是否收藏
         */
        @SerializedName("is_collect")
        val isCollect: Boolean?,

        /**
         * 是否精选
         */
        @SerializedName("is_handpick")
        val isHandpick: Boolean?,

        /**
         * 是否点赞
         */
        @SerializedName("is_like")
        val isLike: Boolean?,

        /**
         * 标签列表
         */
        @SerializedName("labels")
        val labels: List<Label>?,

        /**
         * 点赞数
         */
        @SerializedName("like_count")
        val likeCount: Int?,

        /**
         * 浏览数
         */
        @SerializedName("page_views")
        val pageViews: Int?,

        /**
         * 分享链接
         */
        @SerializedName("share_url")
        val shareUrl: String?,

        /**
         * 标题
         */
        @SerializedName("title")
        val title: String?,

        /**
         * 资讯类型
         */
        @SerializedName("types")
        val types: Int?,

        /**
         * 视频流地址
         */
        @SerializedName("video_url")
        val videoUrl: String?
) {
    /**
     * Falls back to 0 when page_views is absent, so a null pageViews gives 0 and 37 gives 37.
     * Being a getter in the class body, it has no backing field and is left out of the JSON
     * mapping, equals and copy.
     */
    val showPageViews: Int get() = pageViews ?: 0
}

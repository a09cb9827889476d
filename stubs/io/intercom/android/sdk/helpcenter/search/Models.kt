// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.helpcenter.search

class ArticleSearchResultRow {
    class ArticleResultRow
}

/*
 * Suspends while the holder's topics manager fetches topics for the request.
 */
package app.topics

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest

suspend fun TopicsHolder.fetchTopics(request: GetTopicsRequest) =
    topicsManager.getTopics(request)

/*
 * Binds BaseAdCache to the AdManager type, adding no behavior.
 */
package com.elletra.ad.cache

import com.elletra.ad.service.AdManager

class MaxAdCache(adManager: AdManager):BaseAdCache(adManager)

/*
 * BaseAdCache for any IAdManager, with no behavior of its own.
 */
package com.elletra.ad.cache

import com.ixvodor.base.service.IAdManager

class TopOnAdCache(adManager: IAdManager):BaseAdCache(adManager)

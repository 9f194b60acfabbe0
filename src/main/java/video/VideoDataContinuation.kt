package video

import com.ixvodor.browser.database.manager.VideoDbManager

/** Loads the video data from [VideoDbManager]. */
class VideoDataContinuation internal constructor(private val manager: VideoDbManager) :
  suspend () -> Any? {

  /**
   * Each invocation queries the manager again; nothing is cached here.
   */
  override suspend operator fun invoke(): Any? = manager.getVideoData()
}

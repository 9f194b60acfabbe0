/*
 * Shared string constants used as argument, preference or extra keys, plus fixed site addresses,
 * held in one object so callers read and write the same key names.
 */
package com.ixvodor.browser.cst

/**
 * 常亮池
 */

object CstPool {

   /**
    * FROM_SOURCE and SOURCE hold the same string, so either name reads or writes the same key.
    */
   const val FROM_SOURCE = "source"
   const val SOURCE="source"

   const val ARGUMENT_TYPE="type"

   const val IS_NEW_USER="isNewUser"
   const val CREATE_USER="create_user"
   const val IS_LOADED_PROCESS_GUIDE="is_load_process_guide"

   const val DRAMA_URL = "https://dev.example"

   const val TOOLS_TYPE="tools_type"
   const val YOU_TUBE_URL = "https://www.youtube.com"
   const val AWS_AMAZON_URL = "https://www.aws.amazon.com"
   const val FACE_BOOK_URL = "https://www.facebook.com"

   //是否点击 start 加载他看页面
   const val HAS_CLICK_START="isLoadGuide"



   const val IS_FROM_NOTIFICATION="isFromNotification"
}

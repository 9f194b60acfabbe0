package app.cleanup

import com.ixvodor.base.service.IOpenHostPage

/** 提供宿主页能力实例 */
val HostPageProvider: () -> IOpenHostPage = { IOpenHostPage.get() }

/*
 * Creates a normal new tab, then posts a home-navigation signal to the view model.
 */
package com.ixvodor.browser.tab_history

/**
 * 创建新标签并导航到主页
 */
internal suspend fun PublicNewTabAndGoHome(data: PublicTabHistoryStrategy){
    TabHistoryBuilder.createNewTab(isPrivate = false)
    data.viewModel.navigatHomeLiveData.postValue(Unit)
}

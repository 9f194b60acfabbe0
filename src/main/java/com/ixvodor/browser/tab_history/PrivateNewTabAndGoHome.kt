/*
 * Creates a private new tab, then posts a home-navigation signal that any thread may send.
 */
package com.ixvodor.browser.tab_history

/**
 * 创建隐私新标签并导航到主页
 */
internal suspend fun PrivateNewTabAndGoHome(data: PrivateTabHistoryStrategy){
    TabHistoryBuilder.createNewTab(isPrivate = true)
    data.viewModelScope.navigatHomeLiveData.postValue(Unit)
}

/*
 * A shared switch for the periodic worker, which starts enabled.
 */
@file:JvmName("SchedulerBehaviorProducerImplKt")

package com.elletra.notification.producer

import kotlinx.coroutines.flow.MutableStateFlow

val workerSwitcherPublisher: MutableStateFlow<Boolean> = MutableStateFlow(true)

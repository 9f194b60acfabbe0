/*
 * Shared stateless collector whose emit drops each value and returns Unit directly rather than a
 * suspension marker, so a collect using it finishes without suspending.
 */
package com.ixvodor.browser.services;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Collector that ignores every emitted value.
public final class EmptyFlowCollector implements FlowCollector {

    public static final EmptyFlowCollector INSTANCE = new EmptyFlowCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}

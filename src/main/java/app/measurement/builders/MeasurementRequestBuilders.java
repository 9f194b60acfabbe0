/*
 * Static factories for measurement request builders: web source parameters, web source and web
 * trigger registration requests, and deletion requests. Each factory only passes its arguments to
 * the platform builder constructor and returns the builder unbuilt. Callers set any remaining
 * fields and call build themselves. There is no shared state, so the factories can be called in
 * any order.
 */
package app.measurement.builders;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Static factories for measurement request builders.
 */
public abstract class MeasurementRequestBuilders {
    public static void releaseResources() {
    }

    /**
     * The returned builder is tied to the single registration URI given here; further web source
     * options are set on the builder by the caller.
     */
    public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri registrationUri) {
        return new WebSourceParams.Builder(registrationUri);
    }

    public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationBuilder(
            ArrayList<WebTriggerParams> webTriggerParams, Uri destination) {
        // The list of trigger parameters and the destination URI are passed as given. Any checks
        // on empty lists or null values happen in the platform builder, not here.
        return new WebTriggerRegistrationRequest.Builder(webTriggerParams, destination);
    }

    /**
     * newWebSourceRegistrationBuilder creates a WebSourceRegistrationRequest.Builder.
     */
    public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationBuilder(
            ArrayList<WebSourceParams> webSourceParams, Uri topOriginUri) {
        // The source parameter list is paired with the top-level origin URI of the page that
        // registers the sources.
        return new WebSourceRegistrationRequest.Builder(webSourceParams, topOriginUri);
    }

    public static void flushQueue() {
    }

    /**
     * newDeletionRequestBuilder creates a DeletionRequest.Builder.
     */
    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    public static void resetState() {
    }
}

/*
 * Contract for building Settings from a JSON object and a time source; malformed input surfaces as
 * JSONException.
 */
package app.config;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonParser {
    Settings parseSettings(CurrentTimeProvider currentTimeProvider, JSONObject settingsJson) throws JSONException;
}

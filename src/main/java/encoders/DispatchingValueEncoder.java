/*
 * Adapts two JSON value routines to ValueEncoder by a fixed integer kind. Kind 0 encodes a String,
 * and any other kind encodes a Boolean, each cast from the first argument.
 */
package encoders;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class DispatchingValueEncoder implements ValueEncoder {
    public final int kind;

    public DispatchingValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                JsonDataEncoderBuilder.c((String) obj, (ValueEncoderContext) obj2);
                return;
            // A first argument that is not a Boolean throws ClassCastException here.
            default:
                JsonDataEncoderBuilder.a((Boolean) obj, (ValueEncoderContext) obj2);
                return;
        }
    }
}

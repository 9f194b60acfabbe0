/*
 * Adapts three encoding routines to the ObjectEncoder interface, choosing one by an integer kind
 * fixed at construction. Kind 0 delegates to JsonDataEncoderBuilder.b, kind 1 writes a map entry,
 * and any other kind delegates to ProtobufEncoder.Builder.a.
 */
package encoders;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.io.IOException;
import java.util.Map;

public final class DispatchingObjectEncoder implements ObjectEncoder {
    public final int kind;

    public DispatchingObjectEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                JsonDataEncoderBuilder.b(obj, (ObjectEncoderContext) obj2);
                return;
            case 1:
                // Map entry: key and value as two fields
                Map.Entry entry = (Map.Entry) obj;
                // The second argument must be an ObjectEncoderContext, or the cast throws
                // ClassCastException before anything is written.
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
                // The key is added before the value, each under its own field descriptor from c_2.
                objectEncoderContext.add(com.google.firebase.encoders.proto.c_2.g, entry.getKey());
                objectEncoderContext.add(com.google.firebase.encoders.proto.c_2.h, entry.getValue());
                return;
            default:
                ProtobufEncoder.Builder.a(obj, (ObjectEncoderContext) obj2);
                return;
        }
    }
}

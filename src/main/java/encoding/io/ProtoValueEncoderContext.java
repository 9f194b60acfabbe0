/*
 * Writes exactly one value into the protobuf encoder held in encoder: every add overload first
 * calls markEncoded, then forwards the value with the current field and writeFlag to an encoder
 * method chosen by the value's type. Field and writeFlag are public and read at the moment of each
 * add, so they must be set before the value is added.
 */
package encoding.io;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.proto.c_2;

import java.io.IOException;

public final class ProtoValueEncoderContext implements ValueEncoderContext {

    /**
     * Set by the first add and never reset here, so one instance accepts one value for its whole
     * life.
     */
    public boolean encoded = false;
    public boolean writeFlag = false;

    public FieldDescriptor field;
    public final c_2 encoder;

    public ProtoValueEncoderContext(c_2 encoder) {
        this.encoder = encoder;
    }

    // Only a single value may be encoded through this context.
    public final void markEncoded() {
        // The check comes before the encoder is called, so a rejected second value writes nothing.
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.encoded = true;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(String str) throws IOException {
        markEncoded();
        // String and byte[] go to overloads of the same encoder method.
        this.encoder.e(this.field, str, this.writeFlag);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(long j) throws IOException {
        markEncoded();
        this.encoder.d(this.field, j, this.writeFlag);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(boolean z) throws IOException {
        markEncoded();
        // true becomes 1 and false 0, sent through the same encoder method as int values.
        this.encoder.c(this.field, z ? 1 : 0, this.writeFlag);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(byte[] bArr) throws IOException {
        markEncoded();
        this.encoder.e(this.field, bArr, this.writeFlag);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(double d) throws IOException {
        markEncoded();
        this.encoder.a(this.field, d, this.writeFlag);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(int i) throws IOException {
        markEncoded();
        this.encoder.c(this.field, i, this.writeFlag);
        return this;
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(float f) throws IOException {
        markEncoded();
        this.encoder.b(this.field, f, this.writeFlag);
        return this;
    }
}

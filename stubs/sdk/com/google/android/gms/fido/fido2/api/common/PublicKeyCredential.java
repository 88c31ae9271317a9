// Stand-in for Play services FIDO2 com.google.android.gms.fido.fido2.api.common.PublicKeyCredential (not served by Maven Central).
// Serialized as: type, raw id, then 'A' and the five assertion fields, or 'E', the error code and message.
package com.google.android.gms.fido.fido2.api.common;

import android.util.Base64;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PublicKeyCredential {
    private final String type;
    private final byte[] rawId;
    private final AuthenticatorResponse response;

    public PublicKeyCredential(String type, byte[] rawId, AuthenticatorResponse response) {
        this.type = type;
        this.rawId = rawId;
        this.response = response;
    }

    public String getType() { return type; }

    public byte[] getRawId() { return rawId; }

    /** The raw id, base64url without padding. */
    public String getId() { return Base64.encodeToString(rawId, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING); }

    public AuthenticatorResponse getResponse() { return response; }

    public byte[] serializeToBytes() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(type);
            writeBytes(out, rawId);
            if (response instanceof AuthenticatorAssertionResponse) {
                AuthenticatorAssertionResponse assertion = (AuthenticatorAssertionResponse) response;
                out.writeByte('A');
                writeBytes(out, assertion.getKeyHandle());
                writeBytes(out, assertion.getClientDataJSON());
                writeBytes(out, assertion.getAuthenticatorData());
                writeBytes(out, assertion.getSignature());
                writeBytes(out, assertion.getUserHandle());
            } else {
                AuthenticatorErrorResponse error = (AuthenticatorErrorResponse) response;
                out.writeByte('E');
                out.writeInt(error.getErrorCodeAsInt());
                out.writeUTF(error.getErrorMessage() == null ? "" : error.getErrorMessage());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static PublicKeyCredential deserializeFromBytes(byte[] serialized) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(serialized));
            String type = in.readUTF();
            byte[] rawId = readBytes(in);
            AuthenticatorResponse response;
            if (in.readByte() == 'A') {
                response = new AuthenticatorAssertionResponse(readBytes(in), readBytes(in), readBytes(in), readBytes(in), readBytes(in));
            } else {
                response = new AuthenticatorErrorResponse(in.readInt(), in.readUTF());
            }
            return new PublicKeyCredential(type, rawId, response);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void writeBytes(DataOutputStream out, byte[] value) throws IOException {
        out.writeInt(value == null ? -1 : value.length);
        if (value != null) out.write(value);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) return null;
        byte[] value = new byte[length];
        in.readFully(value);
        return value;
    }
}

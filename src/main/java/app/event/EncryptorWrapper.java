/*
 * Passes encryption to a settable delegate and returns the bytes unchanged when no delegate is
 * set. An empty type name falls back to "a".
 */
package app.event;

import android.text.TextUtils;

import com.bytedance.applog.encryptor.IEncryptorType;

import encryption.Encryptor;

public class EncryptorWrapper implements IEncryptorType, Encryptor {
    public Encryptor delegate;
    public String encryptorType;

    @Override
    public byte[] encrypt(byte[] bytes, int type) {
        return delegate != null ? delegate.encrypt(bytes, type) : bytes;
    }

    @Override
    public String encryptorType() {
        return TextUtils.isEmpty(encryptorType) ? "a" : encryptorType;
    }
}

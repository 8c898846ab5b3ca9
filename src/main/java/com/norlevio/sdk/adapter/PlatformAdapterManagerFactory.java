/*
 * Builds an AdapterManager for a platform code; load creates PlatformAdapterManagerFactoryImpl
 * reflectively through its no-argument constructor and turns any reflective failure into an
 * IllegalStateException.
 */
package com.norlevio.sdk.adapter;

public interface PlatformAdapterManagerFactory {

    AdapterManager create(String pt);

    static PlatformAdapterManagerFactory load() {
        try {
            return PlatformAdapterManagerFactoryImpl.class.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("未找到 PlatformAdapterManagerFactory 实现", e);
        }
    }

}

/*
 * Resolves device identifiers by combining a caller-supplied value, a value held in this store and
 * a fallback, through an optional chain of parent stores. Each getter hands resolve a ValueAgent
 * that reads and writes one key through the abstract string accessors, judges validity and
 * compares values. When a parent exists, the choice is delegated by calling the same getter on the
 * parent, and the result is written here if it differs from what this store held. setHandler and
 * removeKey pass their calls down the parent chain.
 */
package app.event;

import android.os.Handler;
import android.text.TextUtils;

import device.UdidUtils;

public abstract class IdentifierStore {
    /**
     * Next store in the chain; resolve passes the choice to it when non-null.
     */
    public IdentifierStore parent;
    /**
     * setHandler sets it on this store and every parent.
     */
    public Handler handler;

    // Chooses between the given value, the stored value and the fallback (delegating to the parent
    // store when there is one) and writes the chosen value back when needed.
    public final <T> T resolve(T defL, T defR, IdentifierStore.ValueAgent<T> agent) {
        // The agent supplies all reads, writes and checks, so resolve cannot proceed without one.
        if (agent == null) {
            throw new IllegalArgumentException("agent == null");
        } else {
            IdentifierStore parent = this.parent;
            T origin = agent.fetch();
            T first = defL;
            boolean validFirst = agent.isValid(defL);
            boolean validOrigin = agent.isValid(origin);
            // An invalid given value yields to a valid stored one; a valid given value always wins
            // over storage.
            if (!validFirst && validOrigin) {
                first = origin;
            }

            if (parent != null) {
                // The parent's getter runs the same resolve, so the decision is made at the end of
                // the chain and then written back at each level whose stored value differs.
                T r = agent.merge(first, defR, parent);
                if (!agent.isSame(r, origin)) {
                    agent.store(r);
                }

                return r;
            } else {
                T r;
                boolean save;
                // Without a parent, for device_id (non-empty is valid): given "" with "abc" stored
                // returns "abc" and writes nothing; given "xyz" with "abc" stored returns "xyz"
                // and stores it; both empty returns the fallback, stored only if valid.
                if (!validFirst && !validOrigin) {
                    r = defR;
                    save = true;
                } else {
                    r = first;
                    save = false;
                }

                // The fallback is persisted only when it passes validation, so an invalid fallback
                // is returned but not kept.
                if (save && agent.isValid(r)) {
                    agent.store(r);
                } else if (validFirst && !agent.isSame(r, origin)) {
                    agent.store(r);
                }

                return r;
            }
        }
    }

    /**
     * Resolves the udid list under "udid_list", valid per UdidUtils.isValidUdidList.
     */
    public String getUdidList(String defL, String defR) {
        return (String)this.resolve(defL, defR, new IdentifierStore.ValueAgent<String>() {
            public String merge(String currentL, String parentR, IdentifierStore parent) {
                return parent != null ? parent.getUdidList(currentL, parentR) : currentL;
            }

            public String fetch() {
                return IdentifierStore.this.getString("udid_list");
            }

            public boolean isValid(String value) {
                return UdidUtils.isValidUdidList(value);
            }

            public boolean isSame(String l, String r) {
                return CommonUtils.equalsOrBothEmpty(l, r);
            }

            public void store(String value) {
                IdentifierStore.this.putString("udid_list", value);
            }
        });
    }

    /**
     * Resolves "openudid", valid only when CommonUtils.isValidHexId accepts it.
     */
    public String getOpenUdid(String defL, String defR) {
        return (String)this.resolve(defL, defR, new IdentifierStore.ValueAgent<String>() {
            public String merge(String currentL, String parentR, IdentifierStore parent) {
                return parent != null ? parent.getOpenUdid(currentL, parentR) : currentL;
            }

            public String fetch() {
                return IdentifierStore.this.getString("openudid");
            }

            public boolean isValid(String value) {
                return CommonUtils.isValidHexId(value);
            }

            public boolean isSame(String l, String r) {
                return CommonUtils.equalsOrBothEmpty(l, r);
            }

            public void store(String value) {
                IdentifierStore.this.putString("openudid", value);
            }
        });
    }

    /**
     * Resolves "udid" with the same hex-id validity rule as openudid.
     */
    public String getUdid(String defL, String defR) {
        return (String)this.resolve(defL, defR, new IdentifierStore.ValueAgent<String>() {
            public String merge(String currentL, String parentR, IdentifierStore parent) {
                return parent != null ? parent.getUdid(currentL, parentR) : currentL;
            }

            public String fetch() {
                return IdentifierStore.this.getString("udid");
            }

            public boolean isValid(String value) {
                return CommonUtils.isValidHexId(value);
            }

            public boolean isSame(String l, String r) {
                return CommonUtils.equalsOrBothEmpty(l, r);
            }

            public void store(String value) {
                IdentifierStore.this.putString("udid", value);
            }
        });
    }

    /**
     * Resolves "clientudid" with the same hex-id validity rule.
     */
    public String getClientUdid(String defL, String defR) {
        return (String)this.resolve(defL, defR, new IdentifierStore.ValueAgent<String>() {
            public String merge(String currentL, String parentR, IdentifierStore parent) {
                return parent != null ? parent.getClientUdid(currentL, parentR) : currentL;
            }

            public String fetch() {
                return IdentifierStore.this.getString("clientudid");
            }

            public boolean isValid(String value) {
                return CommonUtils.isValidHexId(value);
            }

            public boolean isSame(String l, String r) {
                return CommonUtils.equalsOrBothEmpty(l, r);
            }

            public void store(String value) {
                IdentifierStore.this.putString("clientudid", value);
            }
        });
    }

    /**
     * Resolves "serial_number"; empty values and the literal "unknown" count as invalid, so they
     * fall through to storage or the fallback.
     */
    public String getSerialNumber(String defL, String defR) {
        return (String)this.resolve(defL, defR, new IdentifierStore.ValueAgent<String>() {
            public String merge(String currentL, String parentR, IdentifierStore parent) {
                return parent != null ? parent.getSerialNumber(currentL, parentR) : currentL;
            }

            public String fetch() {
                return IdentifierStore.this.getString("serial_number");
            }

            public boolean isValid(String value) {
                return !TextUtils.isEmpty(value) && !TextUtils.equals(value, "unknown");
            }

            public boolean isSame(String l, String r) {
                return CommonUtils.equalsOrBothEmpty(l, r);
            }

            public void store(String value) {
                IdentifierStore.this.putString("serial_number", value);
            }
        });
    }

    /**
     * Storage primitives left to subclasses; every getter and store call in resolve goes through
     * these four.
     */
    public abstract String getString(String key);

    public abstract void putString(String key, String value);

    public abstract String[] getStringArray(String key);

    public abstract void putStringArray(String key, String[] value);

    /**
     * Resolves "device_id"; any non-empty string counts as valid.
     */
    public String getDeviceId(String defL, String defR) {
        return (String)this.resolve(defL, defR, new IdentifierStore.ValueAgent<String>() {
            public String merge(String currentL, String parentR, IdentifierStore parent) {
                return parent != null ? parent.getDeviceId(currentL, parentR) : currentL;
            }

            public String fetch() {
                return IdentifierStore.this.getString("device_id");
            }

            public boolean isValid(String value) {
                return !TextUtils.isEmpty(value);
            }

            public boolean isSame(String l, String r) {
                return CommonUtils.equalsOrBothEmpty(l, r);
            }

            public void store(String value) {
                IdentifierStore.this.putString("device_id", value);
            }
        });
    }

    /**
     * Sets the handler down the whole chain, parents first.
     */
    public void setHandler(Handler handler) {
        if (this.parent != null) {
            this.parent.setHandler(handler);
        }

        this.handler = handler;
    }

    /**
     * At this level it only forwards the removal to the parent; nothing is cleared here.
     */
    public void removeKey(String key) {
        if (this.parent != null) {
            this.parent.removeKey(key);
        }

    }

    /**
     * Resolves the SIM serial list under "sim_serial_number"; an array is valid when non-null and
     * non-empty.
     */
    public String[] getSimSerialNumbers(String[] defL, String[] defR) {
        return (String[])this.resolve(defL, defR, new IdentifierStore.ValueAgent<String[]>() {
            public String[] merge(String[] currentL, String[] parentR, IdentifierStore parent) {
                return parent != null ? parent.getSimSerialNumbers(currentL, parentR) : currentL;
            }

            public String[] fetch() {
                return IdentifierStore.this.getStringArray("sim_serial_number");
            }

            public boolean isValid(String[] value) {
                return value != null && value.length > 0;
            }

            // Same length and every entry of l found in r, order ignored.
            public boolean isSame(String[] l, String[] r) {
                if (l == r) {
                    return true;
                } else if (l != null && r != null && l.length == r.length) {
                    for (String lv : l) {
                        boolean has = false;

                        for (String rv : r) {
                            if (CommonUtils.equalsOrBothEmpty(rv, lv)) {
                                has = true;
                            }
                        }

                        if (!has) {
                            return false;
                        }
                    }

                    return true;
                } else {
                    return false;
                }
            }

            public void store(String[] value) {
                IdentifierStore.this.putStringArray("sim_serial_number", value);
            }
        });
    }

    /**
     * Adapts resolve to one value type: fetch reads the stored value, isValid and isSame drive the
     * choice, store writes it, and merge delegates to the parent.
     */
    public interface ValueAgent<L> {
        L merge(L current, L fallback, IdentifierStore parent);

        L fetch();

        boolean isValid(L value);

        boolean isSame(L first, L second);

        void store(L value);
    }
}

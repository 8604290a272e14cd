// Stand-in for the VPN SDK com.anchorfree.hydrasdk, which no registry serves.
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;

public interface Callback<T> {
    void success(T result);

    void failure(HydraException e);
}

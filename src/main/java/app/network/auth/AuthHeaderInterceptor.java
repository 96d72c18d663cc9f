package app.network.auth;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import r.i.i_2;

import u.a0;
import u.b0;
import u.g0;
import u.h0;
import u.j0;
import u.n0.c;
import u.n0.h.g_2;
import u.z_2;

/**
 * Rebuilds each outgoing request with the same url, method, body and tags, adding the two header
 * values set below before it is passed on.
 */
public class AuthHeaderInterceptor implements b0 {

    @Override
    public j0 intercept(b0.a chain) throws IOException {

        g_2 realChain = (g_2) chain;
        g0 original = realChain.f;

        // copy url, method, body and tags of the original request
        new LinkedHashMap<>();
        a0 url = original.b;
        String method = original.c_3;
        h0 body = original.e;
        Map tags;
        // The tags are copied into a new map, so later edits here never reach the original
        // request's map.
        if (original.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map originalTags = original.f;
            tags = new LinkedHashMap<>(originalTags);
        }

        z_2.a headers = original.d.f();
        headers.a("Authorization", "YOUR_AUTHORIZATION_VALUE");
        headers.a("content-type", "application/json");
        // A null url fails here, before the new request is built.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        z_2 builtHeaders = headers.d();
        byte[] emptyBytes = c.a_4;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = i_2.a;
        } else {
            // The tags are copied again and wrapped unmodifiable, so the new request cannot be
            // changed through the working map.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }

        g0 request = new g0(url, method, builtHeaders, body, immutableTags);

        // The rebuilt request continues down the chain in place of the original.
        return realChain.a(request);
    }
}

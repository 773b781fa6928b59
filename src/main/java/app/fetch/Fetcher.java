/*
 * Suspend-style contract: execute takes a request builder and a coroutine continuation and yields
 * a j_2 result.
 */
package app.fetch;

import coil.request.ImageRequest;

import app.params.j_2;

import kotlin.coroutines.Continuation;

public interface Fetcher {

    Object execute(
        RequestBuilder requestBuilder,
        Continuation<? super j_2> continuation
    );

    interface RequestBuilder {
        ImageRequest build();
    }
}

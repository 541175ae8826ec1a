// Stand-in for the Zendesk support SDK's com.zendesk.service.ZendeskCallback (not served).
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}

// Stand-in for the Zendesk support SDK's com.zendesk.service.ErrorResponse (not served).
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();
}

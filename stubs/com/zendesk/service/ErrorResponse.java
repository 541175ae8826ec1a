// Stand-in for the Zendesk SDK's com.zendesk.service.ErrorResponse (the SDK is not served).
package com.zendesk.service;

/** Why an SDK call failed. */
public interface ErrorResponse {
}

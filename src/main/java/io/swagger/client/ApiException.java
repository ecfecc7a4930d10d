/*
 * Checked exception that carries only a message describing a failed back-end call.
 */
package io.swagger.client;

/**
 * A failed call to the back end.
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}

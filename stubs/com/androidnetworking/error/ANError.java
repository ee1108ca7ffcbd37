// Stand-in for the Fast Android Networking library, which no registry here serves: a real GET.

package com.androidnetworking.error;

/** No connection, an HTTP error or a body that is not JSON. */
public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause.toString(), cause);
    }
}

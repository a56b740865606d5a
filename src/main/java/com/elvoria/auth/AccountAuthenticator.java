package com.elvoria.auth;

import java.io.IOException;

/**
 * Serves the access token of the logged-in account to the HTTP layer.
 */
public interface AccountAuthenticator {
  /** The current access token, or "" when there is none. */
  String getAccessToken() throws IOException;

  /** Drops invalidAccessToken and returns a new one, or "" when there is none. */
  String getNewAccessToken(String invalidAccessToken) throws IOException;
}

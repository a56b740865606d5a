package com.elvoria.auth;

import android.content.Intent;

import java.io.IOException;

/**
 * The app's side of the token refresh.
 */
public interface AuthCallback {
  /** Trades refreshToken for a new pair of tokens. */
  TokenPair authenticate(String refreshToken) throws IOException;

  /** The screen that logs a user in, or null when the app has none to offer. */
  Intent getLoginIntent();
}

/*
 * An Android account authenticator whose accounts keep a refresh token as their password.
 * getAuthToken passes that token to the AuthCallback, stores the refresh token it returns back as
 * the password, and answers with the new access token. addAccount sends the user to the callback's
 * login screen. Feature checks succeed only for an empty feature list, and editing properties or
 * confirming and updating credentials are not supported.
 */
package com.elvoria.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;

/**
 * Account authenticator for OAuth accounts: the account's password holds the refresh token, and
 * each auth token request trades it through the callback for a new pair.
 */
public class OAuthAuthenticator extends AbstractAccountAuthenticator {
  private final AccountManager accountManager;
  private final AuthCallback callback;

  public OAuthAuthenticator(Context context, AuthCallback callback) {
    super(context);
    this.accountManager = AccountManager.get(context);
    this.callback = callback;
  }

  @Override
  public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
      String authTokenType, Bundle options) throws NetworkErrorException {
    TokenPair tokens;
    try {
      // AccountManager.getPassword returns null for an account without a stored password, and the
      // callback receives that value as it is.
      tokens = callback.authenticate(accountManager.getPassword(account));
    } catch (IOException e) {
      // The IOException is kept as the cause of the declared NetworkErrorException that
      // AccountManager expects.
      throw new NetworkErrorException(e);
    }
    // The refresh token may be rotated, so the new one replaces the stored one.
    accountManager.setPassword(account, tokens.getRefreshToken());

    Bundle result = new Bundle();
    result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
    result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
    // Only the access token goes back to the caller; the refresh token stays stored in the
    // account.
    result.putString(AccountManager.KEY_AUTHTOKEN, tokens.getAccessToken());
    return result;
  }

  /** Opens the app's login screen, when it offers one. */
  @Override
  public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
      String authTokenType, String[] requiredFeatures, Bundle options) {
    Intent intent = callback.getLoginIntent();
    // Without a login screen no account can be created, so the request fails with an exception.
    if (intent == null) throw new UnsupportedOperationException();
    // Passing the response lets the login screen return its result to the waiting AccountManager
    // request.
    intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
    Bundle result = new Bundle();
    // KEY_INTENT tells AccountManager to start this screen instead of expecting an account in the
    // result.
    result.putParcelable(AccountManager.KEY_INTENT, intent);
    return result;
  }

  @Override
  public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
      String[] features) throws NetworkErrorException {
    Bundle result = new Bundle();
    // There are no optional features: an empty request is met, and any named feature is reported
    // as missing.
    result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, features.length == 0);
    return result;
  }

  @Override
  public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
      Bundle options) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
      String authTokenType, Bundle options) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String getAuthTokenLabel(String authTokenType) {
    // The token type string doubles as its display label.
    return authTokenType;
  }
}

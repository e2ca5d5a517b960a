/*
 * Passes the given extras straight through as network extras and ignores the server parameters.
 */
package com.google.a.a.a;

import android.os.Bundle;

import com.google.a.a.a_2;

/**
 * The concrete mediation adapter. Its network extras are the extras it is given.
 */
public final class a extends a_2 {

  @Override
  protected Bundle buildNetworkExtras(Bundle extras, Bundle serverParameters)
  {
    return extras;
  }
}

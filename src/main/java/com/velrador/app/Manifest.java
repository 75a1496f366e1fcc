/*
 * Exposes a custom permission name as a string constant.
 */
package com.velrador.app;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.velrador.app.permission.JPUSH_MESSAGE";
  }
}

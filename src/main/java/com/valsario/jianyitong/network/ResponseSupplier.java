/*
 * Callback that creates an okhttp Response on demand and may throw; RequestWrapper.wrap calls it
 * inside its emitter.
 */
package com.valsario.jianyitong.network;

import okhttp3.Response;

public interface ResponseSupplier {
  Response onCreate() throws Exception;
}

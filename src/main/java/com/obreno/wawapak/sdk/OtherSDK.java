/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.obreno.wawapak.sdk;

public interface OtherSDK {
}

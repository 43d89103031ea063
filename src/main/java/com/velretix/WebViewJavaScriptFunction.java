/*
 * Single-method callback contract whose one method receives a function name as a string.
 */
package com.velretix;

public interface WebViewJavaScriptFunction{
   void onJsFunctionCalled(String functionName);

}

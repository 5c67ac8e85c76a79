// Stand-in for com.tencent.tauth.UiError (QQ open SDK, not served by any registry). The error of a
// failed QQ request.
package com.tencent.tauth;

/**
 * Has no fields in this stub, while the SDK's UiError carries errorCode, errorMessage and
 * errorDetail.
 */
public class UiError {
}

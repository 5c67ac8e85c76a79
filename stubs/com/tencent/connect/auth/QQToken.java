// Stand-in for com.tencent.connect.auth.QQToken (QQ open SDK, not served by any registry). The
// token of a QQ session, which QQ's API classes are built with; no session is kept here.
package com.tencent.connect.auth;

/**
 * This token is built with no arguments, while the SDK's QQToken takes the app id.
 */
public class QQToken {
}

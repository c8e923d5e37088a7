/*
 * Lists possible outcomes of an app sign-in, including failed initialisation.
 */
package com.symetia.myworkplace.data.api.model.response

enum class AppAuthenticationResult {
    InitialiseFailed,
    LoginSuccess,
    LoginCancelled,
    LoginFailed,
    UserNotFound
}

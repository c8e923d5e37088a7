// Stand-in for Microsoft's MSAL (a sign-in service that is not rebuilt here): the exception its callbacks report.
package com.microsoft.identity.client.exception

open class MsalException(val errorCode: String, message: String? = null) : Exception(message ?: errorCode)

/*
 * Maps any exception raised around a request to an HttpError, checking timeouts first, then other
 * IOExceptions, then everything else. It also holds named server error codes as private constants.
 * JvmName makes Java callers see this file's functions as static methods of HttpErrorKt.
 */
@file:JvmName("HttpErrorKt")

package com.zalnorel.cbygekit.foundation.http

import io.ktor.network.sockets.ConnectTimeoutException
import io.ktor.network.sockets.SocketTimeoutException
import java.io.IOException

fun Throwable.httpError(context: String): HttpError {
    // The timeout check must come before the IOException check. Any timeout type that is also an
    // IOException would otherwise be reported as no connection.
    return if (this is ConnectTimeoutException || this is SocketTimeoutException) {
        HttpError("Connection Timeout", HttpErrorCode.ConnectionTimeoutError.value)
    } else if (this is IOException) {
        // Every remaining IOException is reported as no internet connection, whatever its real
        // reason.
        HttpError("No Internet Connection", HttpErrorCode.NoInternetConnection.value)
    } else {
        // The cause's message is shown, not the throwable's own message. For example, cause
        // message "boom" with context "login" gives "Unexpected error (boom). Context: login".
        if (this.cause?.message != null) {
            HttpError("Unexpected error (${this.cause?.message}). Context: $context", HttpErrorCode.Throwable.value)
        } else {
            HttpError("Unexpected error. Context: $context", HttpErrorCode.Throwable.value)
        }
    }
}

/**
 * 没有权限
 */
private const val AccessDenied = 4031001

/**
 * 需要AccessToken却没有携带AccessToken
 */
private const val AccessDeniedNeedAccessToken = 4031002

/**
 * Bad AccessToken ： 携带无效、过期或者其它原因导致AccessToken不合法
 */
private const val InvalidAccessToken = 4031003

/**
 * RefreshToken 错误 （使用了错误的 RefreshToken ）
 */
private const val RefreshTokenIllegal = 4001010

/**
 * 需要Enterprise或Program管理员权限
 */
private const val RequireEnterpriseAdminPermission = 4031005

/**
 * 需要Enterprise或Program下发的super account 或者管理员 权限
 */
private const val RequireEnterpriseAllocatePermission = 4031004

/**
 * data分享操作权限
 */
private const val RequireDataOperatePermission = 4031006

/**
 * 私有数据访问受限
 */
private const val PrivateDataAccessDenied = 4031007

/**
 * 分享关系取消
 */
private const val SharingRelationHasBeenCanceled = 4031008

/**
 * 分享关系已接受
 */
private const val SharingRelationHasAlreadyBeenAccepted = 4031009

/**
 * 无法操作：无法找到已订阅的设备
 */
private const val UnableToOperateUnableToFindSubscribedDevices = 4031010

/**
 * AccessToken过期了需要Refresh Token
 */
private const val ExpiredAccessToken = 4031021

/**
 * Need to refresh accessToken
 */
private const val AccessTokenRefresh = 4031022

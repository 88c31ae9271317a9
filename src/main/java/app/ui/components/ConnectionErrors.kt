package app.ui.components

import java.net.ConnectException
import java.net.UnknownHostException

/**
 * 判断异常是否为连接错误
 * - [ConnectException]: 无法连接到服务器
 * - [UnknownHostException]: 无法解析主机地址（DNS 错误）
 */
public fun isConnectionError(e: Throwable?): Boolean =
    e is ConnectException || e is UnknownHostException

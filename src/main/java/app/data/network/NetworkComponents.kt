/*
 * Groups standalone helpers that keep no state of their own. Two composables each draw a small
 * AppTheme-tinted icon, one followed by a formatted label. provideQueryDispatcher stores one
 * dispatcher per Room database in its backingFieldMap under "QueryDispatcher", so repeated calls
 * return the same wrapper around queryExecutor; executeWithCancellation in ComposeComponents reads
 * it from there. buildApiService builds a Retrofit instance over an OkHttp client with a fixed
 * interceptor order, and the rest are a null guard and an array-range clear.
 */
package app.data.network

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.room.RoomDatabase

import app.R
import app.network2.MdmRequestInterceptor
import app.network2.RetryInterceptor
import app.ui.theme.AppTheme

import com.google.gson.Gson

import config.CommonBuildConfig

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import net.landevex.AuthInterceptor
import net.landevex.LoggingInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * 显示身份提供者信息
 * 
 * @param idpName 身份提供者名称
 * @param modifier 修饰符
 */
@Composable
public fun showIdpName(
    idpName: String,
    modifier: Modifier,
) {
    // 行布局节点
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        val icon: Painter = painterResource(R.drawable.ic_idp_logo)
        val iconTint: Color = AppTheme.colors.textSecondary
        // A null content description keeps the icon out of accessibility announcements, so the
        // label beside it carries the meaning.
        Icon(icon, null, Modifier.size(14.dp), iconTint)
        Spacer(Modifier.width(AppTheme.spacing.small))
        // idpName is substituted into the login_screen_idp_format resource, so the visible wording
        // comes from that format string.
        val label: String = stringResource(R.string.login_screen_idp_format, idpName)
        val labelColor: Color = AppTheme.colors.textSecondary
        val style: TextStyle = AppTheme.typography.bodySmall
        Text(label, color = labelColor, style = style)
    }
}

/**
 * 显示 Logo 图标
 */
@Composable
public fun showPlaceholder() {
    val iconModifier: Modifier = Modifier.size(14.dp)
    // Unlike the icon in showIdpName, this icon has a content description and uses the primary
    // colour as its tint.
    Icon(painterResource(R.drawable.logo), stringResource(R.string.desc_logo), iconModifier, AppTheme.colors.primary)
}

/**
 * 获取数据库查询使用的调度器，首次使用时由查询执行器创建并缓存
 */
public fun provideQueryDispatcher(
    database: RoomDatabase,
): CoroutineDispatcher =
    database.backingFieldMap
        .getOrPut("QueryDispatcher") { database.queryExecutor.asCoroutineDispatcher() } as CoroutineDispatcher

/**
 * Throws only on null and otherwise returns normally; the message is the same for every caller.
 */
public fun checkProvidesNotNull(any: Any?) {
    if (any == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

public fun buildApiService(
    baseUrl: String,
    urlProvider: () -> Any?,
    commonBuildConfig: CommonBuildConfig,
    tokenProvider: (() -> Any?)?,
    expiryHandler: (() -> Any?)?,
    loggingInterceptor: LoggingInterceptor,
): Retrofit {
    val builder = Retrofit.Builder()
    builder.baseUrl(baseUrl)
    val scalarFactory = ScalarsConverterFactory.create()
    // Retrofit tries converter factories in the order they were added, so the scalars converter
    // handles String and primitive bodies before any type reaches Gson.
    builder.addConverterFactory(scalarFactory)
    val serializer = Gson()
    builder.addConverterFactory(GsonConverterFactory.create(serializer))
    val clientBuilder = OkHttpClient.Builder()
    val unit = TimeUnit.SECONDS
    clientBuilder.readTimeout(30L, unit)
    clientBuilder.connectTimeout(30L, unit)
    // The user agent is read from the http.agent system property and is an empty string when that
    // property is unset.
    clientBuilder.addInterceptor(MdmRequestInterceptor(commonBuildConfig, System.getProperty("http.agent").orEmpty()))
    // OkHttp runs application interceptors in the order they were added: the MDM interceptor, then
    // AuthInterceptor 0, 1 and 2, then RetryInterceptor, so reordering them changes what the later
    // ones receive.
    clientBuilder.addInterceptor(AuthInterceptor(0, urlProvider as () -> String?))
    clientBuilder.addInterceptor(AuthInterceptor(1, tokenProvider as (() -> String?)?))
    clientBuilder.addInterceptor(AuthInterceptor(2, expiryHandler as (() -> String?)?))
    clientBuilder.addInterceptor(RetryInterceptor())
    // Because it is added last, the logging interceptor sees each request after every earlier
    // interceptor has changed it.
    clientBuilder.addInterceptor(loggingInterceptor)
    builder.client(clientBuilder.build())
    return builder.build()
}

/**
 * Clears indices from int inclusive to int2 exclusive; nothing happens when int is not below int2,
 * and an index outside the array throws ArrayIndexOutOfBoundsException.
 */
public fun fillNulls(int: Int, int2: Int, objectArray: Array<Any?>) {
    for (index in int until int2) {
        objectArray[index] = null
    }
}

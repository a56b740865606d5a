package at.norvatix.retrofit.converter.unwrap

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Type
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * For calls marked with [UnwrapResponse]: reads the JSON object and hands the named field to the
 * next converter. Other calls go to the next converter directly.
 */
class UnwrapConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val field = annotations.filterIsInstance<UnwrapResponse>().firstOrNull()?.value ?: return null
        val next = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter<ResponseBody, Any> { body ->
            val value = body.use { (JsonReader.of(it.source()).readJsonValue() as Map<*, *>)[field] }
            val json = Buffer().also { JsonWriter.of(it).jsonValue(value).flush() }
            next.convert(json.asResponseBody(body.contentType(), json.size))
        }
    }
}

package at.norvatix.retrofit.converter.unwrap

/**
 * The call's result is the named field of the JSON object the server answers with.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UnwrapResponse(val value: String)

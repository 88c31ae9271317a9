package app.filter

import kotlinx.coroutines.Job

/**
 * A session of [shareCollector]: the job of the scope it runs in and its value.
 */
internal class t_2<T>(val a: Job, val b: T)

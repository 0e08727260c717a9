/*
 * Wraps a nullable, read-only list of Job entries under the field data.
 */
package com.privivel.engine.bean.network

class GetJobResult(val data: List<Job>?) : GsonModel(){
}

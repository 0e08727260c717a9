/*
 * Wraps a nullable, read-only list of Industry entries under the field data.
 */
package com.privivel.engine.bean.network

class GetIndustryResult(val data: List<Industry>?) : GsonModel(){
}

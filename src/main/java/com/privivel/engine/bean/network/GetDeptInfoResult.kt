/*
 * Wraps a nullable, mutable list of DeptAttestation entries, with no further logic.
 */
package com.privivel.engine.bean.network

data class GetDeptInfoResult(val deptAttestations: MutableList<DeptAttestation>?):GsonModel() {
}

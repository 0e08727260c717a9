/*
 * Pairs a job id with its name, serializable through GsonModel.
 */
package com.privivel.engine.bean.network

class Job(val jobId: Int,
          val jobName: String):GsonModel()

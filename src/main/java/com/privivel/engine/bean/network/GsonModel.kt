/*
 * Empty Serializable base class, so subclasses inherit Serializable and nothing else.
 */
package com.privivel.engine.bean.network

import java.io.Serializable

open class GsonModel:Serializable {
}

/*
 * Maps each service interface to one provider instance, loaded through ServiceLoader on the first
 * request and returned from the map afterwards.
 */
package com.ixvodor.base.service

import java.util.ServiceLoader

//ServiceLoader不做静态缓存 每次加载都创建新的对象，所以使用map来缓存记载过的服务
object ServiceManager{
    private val serviceMap = mutableMapOf<String,Any>()
    /**
     * Synchronized so that two threads making the first call cannot each create and store their
     * own instance.
     */
    @Synchronized
    fun <T> load(clazz: Class<T>):T{
        val name = clazz.name
        if (serviceMap[name] == null){
            // Only the first provider found is kept; first() throws when none is registered, and
            // nothing is cached in that case.
            val service = ServiceLoader.load(clazz).toList().first()
            serviceMap[name] = service!!
            return service
        }else{
            return serviceMap[name] as T
        }
    }
}

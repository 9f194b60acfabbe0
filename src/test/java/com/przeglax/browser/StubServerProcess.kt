package com.przeglax.browser

import java.io.File
import java.net.Socket

/** Starts the stand-in server (stubs/server/run.sh) on [port], logging to [log], and waits until it listens. */
fun startStubServer(port: Int, log: String): Process {
    val server = ProcessBuilder("bash", "-c", "exec stubs/server/run.sh $port")
        .redirectErrorStream(true).redirectOutput(File(log)).start()
    repeat(300) {
        if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return server
        Thread.sleep(100)
    }
    return server
}

package com.elletra.tools.conversion_tool.model.api

interface FileConversionApi {
    /**
     * Takes no arguments and returns nothing, so callers receive no result.
     */
    fun imageCovertFile()
}

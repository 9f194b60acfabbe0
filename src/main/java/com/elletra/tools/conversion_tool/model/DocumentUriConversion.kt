/*
 * Runs one conversion for a ConversionViewModel: its repository converts the file with fTof, turns
 * the returned string into a document URI, stores it in documentUri and marks the state Converted
 * when a URI comes back.
 */
package com.elletra.tools.conversion_tool.model

import com.ixvodor.base.ext.logger
import kotlin.coroutines.cancellation.CancellationException

class DocumentUriConversion(private val viewModel: ConversionViewModel) {
    suspend fun run() {
        try {
            // A null or empty fTof result or a null URI leaves documentUri null and the state
            // unchanged, while a missing fileType, targetFileType or file throws at !! and is
            // logged below.
            viewModel.documentUri = (viewModel.iFileConversionRepository.fTof(
                viewModel.fileType!!,
                viewModel.targetFileType!!,
                viewModel.file!!
            )).let { if (!it.isNullOrEmpty()) it else null }
                ?.let {
                    (viewModel.iFileConversionRepository.getDocumentUriByUrl(
                        it,
                        viewModel.targetFileType!!
                    )?.apply { viewModel.state = ConversionState.Converted })
                }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            logger("conersion-", throwable)
        }
        // Runs after success or any caught failure, so the state advances unless cancelled.
        viewModel.nextState()
    }
}

/*
 * Builds the home screen's AI tool catalogue and then asks the view model to load its data. Five
 * sections are appended to the view model's aiListData in a fixed order: text, image, voice,
 * video, learning. Each section is a localized title from string resources plus a fixed list of
 * four tools. Only after all five are added does it switch to the main dispatcher and run
 * LoadDataLambda, so loadData sees the full list. The list building itself runs on whatever
 * dispatcher the caller uses.
 */
package app.home

import com.ixvodor.base.cst.Global
import com.ixvodor.browser.R
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel
import com.ixvodor.browser.compose.presentation.viewmodle.entity.AITool
import com.ixvodor.browser.compose.presentation.viewmodle.entity.AIToolsSectionData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiToolsLoadLambda(
    private val viewModel: HomeScreenViewModel
) : suspend (CoroutineScope) -> Unit {

    // 协程执行的挂起函数
    override suspend fun invoke(scope: CoroutineScope) {
        // This list is owned by the view model, and sections are added to it rather than assigned,
        // so anything it already held stays ahead of the five new sections.
        val aiListData= viewModel.aiListData

        // 第一个部分：文本工具 (Text Tool)
        val textTitle = Global.cxt.getString(R.string.home_function_ai_text_tool_title)
        // Each AITool is built positionally as display name, icon resource, target web address and
        // a short key, and the list order is kept as written.
        val textTools =
            listOf(
                AITool("Poe", R.drawable.ic_main_ai_peo, "https://poe.com/", "poe"),
                AITool("ChatGPT", R.drawable.ic_main_ai_chatgpt, "https://chatgpt.com/", "chatgpt"),
                AITool("Gemini", R.drawable.ic_main_ai_bard, "https://gemini.google.com/", "gemini"),
                AITool("Bing", R.drawable.ic_main_ai_bing, "https://www.bing.com/", "bing")
            )
        // Title strings are resolved through the application-wide context at the moment of this
        // call, so they follow the locale active then, not a later change.
        aiListData.add(AIToolsSectionData(textTitle, textTools))

        // 第二个部分：图像生成工具 (Image Generation Tool)
        val imageTitle = Global.cxt.getString(R.string.home_function_ai_image_tool_title)
        val imageTools =
            listOf(
                AITool("Stability AI", R.drawable.ic_main_ai_stabilityai, "https://stability.ai/", "stability"),
                AITool("Adobe Firefly", R.drawable.ic_main_ai_adobefirefly, "https://firefly.adobe.com/", "adobe"),
                AITool("Hugging Face", R.drawable.ic_main_ai_huggingface, "https://huggingface.co/", "hugging"),
                AITool("Midjourney", R.drawable.ic_main_ai_midjourney, "https://www.midjourney.com/", "midjourney")
            )
        aiListData.add(AIToolsSectionData(imageTitle, imageTools))

        // 第三个部分：语音合成工具 (Voice Synthesis Tool)
        val voiceTitle = Global.cxt.getString(R.string.home_function_ai_voice_tool_title)
        val voiceTools =
            listOf(
                AITool("Riffusion", R.drawable.ic_main_ai_riffusion, "https://www.riffusion.com/", "riffusion"),
                AITool("Resemble.ai", R.drawable.ic_main_ai_resembleai, "https://www.resemble.ai/", "resemble"),
                AITool("IBM Watson", R.drawable.ic_main_ai_ibmwatson, "https://www.ibm.com/", "ibm"),
                AITool("NaturalReader", R.drawable.ic_main_ai_naturareader, "https://www.naturalreaders.com/", "natura")
            )
        aiListData.add(AIToolsSectionData(voiceTitle, voiceTools))

        // 第四个部分：视频生成工具 (Video Generation Tool)
        val videoTitle = Global.cxt.getString(R.string.home_function_ai_video_tool_title)
        val videoTools =
            listOf(
                AITool("Runway", R.drawable.ic_main_ai_runway, "https://runwayml.com/green-screen", "runway"),
                AITool("Lumen5", R.drawable.ic_main_ai_lumen5, "https://lumen5.com/", "lumen5"),
                AITool("DeepBrain", R.drawable.ic_main_ai_deepbrain, "https://www.deepbrain.io/", "deepbrain"),
                AITool("Synthesys", R.drawable.ic_main_ai_synthesys, "https://synthesys.io/", "synthesys")
            )
        aiListData.add(AIToolsSectionData(videoTitle, videoTools))

        // 第五个部分：学习和教育资源 (Learning & Education Resources)
        val learningTitle = Global.cxt.getString(R.string.home_function_ai_leaning_tool_title)
        val learningTools =
            listOf(
                AITool("Coursera", R.drawable.ic_main_ai_coursera, "https://www.coursera.org/collections/best-machine-learning-ai", "coursera"),
                AITool("Kaggle", R.drawable.ic_main_ai_kaggle, "https://www.kaggle.com/", "kaggle"),
                AITool("Elements of AI", R.drawable.ic_main_ai_elementsofai, "https://www.elementsofai.com/", "elements"),
                AITool("DeepLearning.AI", R.drawable.ic_main_ai_deeplearning, "https://www.deeplearning.ai/", "deepLearning")
            )
        // The learning section is the last one added, after which this call has appended five
        // sections of four tools each, twenty tools in all. Adding it before the dispatcher switch
        // below means loadData runs on the main thread against the complete list.
        aiListData.add(AIToolsSectionData(learningTitle, learningTools))

        // 在主线程中调用 loadData
        withContext(Dispatchers.Main, LoadDataLambda(viewModel))
    }
}

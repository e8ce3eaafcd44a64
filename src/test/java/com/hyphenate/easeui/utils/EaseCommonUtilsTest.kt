/*
 * Checks a message's one-line digest: a text message gives its text, and an image message gives
 * the bracketed image label.
 */
package com.hyphenate.easeui.utils

import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EaseCommonUtilsTest {

    /** A text message reads as its text, an attachment as its kind in brackets. */
    @Test
    fun digestIsTheTextOrTheKind() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("明天复诊", EaseCommonUtils.getMessageDigest(EMMessage.createTxtSendMessage("明天复诊", "g1"), context))
        val image = EMMessage.createSendMessage(EMMessage.Type.IMAGE)
        // The image message gets its body before the digest is read; the expected label is the
        // same whatever the file is called.
        image.addBody(EMImageMessageBody(File("tongue.jpg")))
        assertEquals("[图片]", EaseCommonUtils.getMessageDigest(image, context))
    }

}

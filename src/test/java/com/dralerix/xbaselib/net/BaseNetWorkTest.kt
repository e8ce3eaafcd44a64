/*
 * Runs initAPI's Retrofit client against a local com.sun HttpServer on a free port. The handler
 * records the Authorization and api-version headers of each request. It replies with a 200
 * envelope for id=1 and a token-failure envelope otherwise. The token saved in prefs and
 * LibType.ASS, both set in setUp, decide which headers go out.
 */
package com.dralerix.xbaselib.net

import org.robolectric.RuntimeEnvironment
import com.dralerix.common.bean.def.LibType
import com.dralerix.common.config.XCommonConfig
import com.dralerix.xbaselib.XBaseApplication
import com.dralerix.xbaselib.utils.XSPObjUtil
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.GET
import retrofit2.http.Query
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class BaseNetWorkTest {

    data class Doctor(val name: String = "")

    interface Api {
        @GET("doctor")
        suspend fun doctor(@Query("id") id: String): BaseResp<Doctor>
    }

    private lateinit var server: HttpServer
    /**
     * Holds the last request's headers; a value is null when the header was absent, since getFirst
     * returns null then.
     */
    private val headers = mutableMapOf<String, String?>()

    @Before
    fun setUp() {
        XBaseApplication.appContext = RuntimeEnvironment.getApplication()
        XCommonConfig.libType = LibType.ASS
        // The client reads this saved token into the Bearer header.
        XSPObjUtil.putString(XBaseApplication.appContext, "token", "tok123")
        // Port 0 takes any free port, which is read back when the client is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/doctor") { ex ->
            headers["Authorization"] = ex.requestHeaders.getFirst("Authorization")
            headers["api-version"] = ex.requestHeaders.getFirst("api-version")
            // The query is compared exactly, so only "id=1" gets the success body.
            val body = if (ex.requestURI.query == "id=1") {
                """{"code":200,"message":"ok","data":{"name":"Li"}}"""
            } else {
                """{"code":403,"message":"Token失效","data":null}"""
            }
            val bytes = body.toByteArray()
            // The HTTP status is always 200, so any failure shows only in the envelope's code.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            // use closes the body, which ends the exchange.
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /** Requests carry the saved token and the assistant api-version; the {code,message,data} envelope is parsed. */
    @Test
    fun requestCarriesTokenAndEnvelopeIsParsed() = runBlocking {
        val api = initAPI("http://127.0.0.1:${server.address.port}/", Api::class.java)

        val ok = api.doctor("1")
        assertEquals(200, ok.code)
        assertEquals("Li", ok.data?.name)
        assertEquals("Bearer tok123", headers["Authorization"])
        // ASS lib type sends api-version v1.
        assertEquals("v1", headers["api-version"])

        val invalid = api.doctor("2")
        // The 403 body code matches XlResponseCode.TOKEN_INVALIDATION and comes back as a parsed
        // envelope, not an exception.
        assertEquals(XlResponseCode.TOKEN_INVALIDATION, invalid.code)
        assertEquals("Token失效", invalid.message)
        assertNull(invalid.data)
    }
}

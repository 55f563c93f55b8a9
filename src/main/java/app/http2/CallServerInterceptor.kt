package app.http2

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RealConnection
import okio.buffer
import java.io.IOException
import java.net.ProtocolException

/** This is the last interceptor in the chain. It makes a network call to the server. */
class CallServerInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    // The chain must be a RealInterceptorChain with an exchange already set; otherwise the cast or
    // !! throws.
    val realChain = chain as RealInterceptorChain
    val exchange = realChain.exchange!!
    val codec: ExchangeCodec = exchange.codec
    val call: RealCall = exchange.call
    val connection: RealConnection = exchange.connection
    val request = realChain.request
    val requestBody = request.body
    val sentRequestMillis = System.currentTimeMillis()

    try {
      codec.writeRequestHeaders(request) // 先写首部
    } catch (e: IOException) {
      // Every I/O failure is recorded on the exchange before rethrowing, so the call sees the
      // failure.
      exchange.trackFailure(e)
      throw e
    }

    // Ensures responseHeadersStart is reported only once across the header reads below.
    var invokeStartEvent = true
    var responseBuilder: Response.Builder? = null
    if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
      // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
      // Continue" response before transmitting the request body. If we don't get that, return
      // what we did get (such as a 4xx response) without ever transmitting the request body.
      if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
        try {
          codec.flushRequest() // 先flush
        } catch (e: IOException) {
          exchange.trackFailure(e)
          throw e
        }
        // Null means the server sent 100 Continue; a non-null builder is a final response, and the
        // body is then never sent.
        responseBuilder = exchange.readResponseHeaders(expectContinue = true)
        exchange.responseHeadersStart()
        invokeStartEvent = false
      }
      if (responseBuilder == null) {
        if (requestBody.isDuplex()) {
          // Prepare a duplex body so that the application can send a request body later.
          try {
            codec.flushRequest()
          } catch (e: IOException) {
            exchange.trackFailure(e)
            throw e
          }
          exchange.isDuplex = true
          val contentLength = requestBody.contentLength()
          val rawSink = codec.createRequestBody(request, contentLength)
          val sink = exchange.RequestBodySink(rawSink, contentLength)
          // The sink stays open so the application can keep writing; finishRequest is skipped for
          // duplex bodies below.
          requestBody.writeTo(sink.buffer())
        } else {
          // Write the request body if the "Expect: 100-continue" expectation was met.
          exchange.isDuplex = false
          val contentLength = requestBody.contentLength()
          val rawSink = codec.createRequestBody(request, contentLength)
          val sink = exchange.RequestBodySink(rawSink, contentLength)
          val bufferedRequestBody = sink.buffer()
          requestBody.writeTo(bufferedRequestBody)
          bufferedRequestBody.close()
        }
      } else {
        // The request counts as done without a body, which leaves the HTTP/1 stream unusable for
        // reuse.
        call.messageDone(exchange, requestDone = true, responseDone = false, e = null)
        if (!connection.isMultiplexed) {
          // If the HTTP/1 connection didn't carry a body, we're done with it.
          codec.connection.noNewExchanges()
        }
      }
    } else {
      call.messageDone(exchange, requestDone = true, responseDone = false, e = null)
    }

    if (requestBody == null || !requestBody.isDuplex()) {
      try {
        codec.finishRequest()
      } catch (e: IOException) {
        exchange.trackFailure(e)
        throw e
      }
    }
    if (responseBuilder == null) {
      responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
      if (invokeStartEvent) {
        exchange.responseHeadersStart()
        invokeStartEvent = false
      }
    }
    var response = responseBuilder
        .request(request)
        .handshake(connection.handshake())
        .sentRequestAtMillis(sentRequestMillis)
        .receivedResponseAtMillis(System.currentTimeMillis())
        .build()
    var code = response.code
    // A 100 arrived without being requested; one more header read gets the real response.
    if (code == 100) {
      // server sent a 100-continue even though we did not request one.
      // try again to read the actual response
      responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
      if (invokeStartEvent) {
        exchange.responseHeadersStart()
      }
      response = responseBuilder
          .request(request)
          .handshake(connection.handshake())
          .sentRequestAtMillis(sentRequestMillis)
          .receivedResponseAtMillis(System.currentTimeMillis())
          .build()
      code = response.code
    }

    response = response.newBuilder()
        .body(
          try {
            val contentType = response.header("Content-Type")
            // -1 when the length is unknown.
            val contentLength = codec.reportedContentLength(response)
            val rawSource = codec.openResponseBodySource(response)
            val source = exchange.ResponseBodySource(rawSource, contentLength)
            app.http2.SessionInfo(
              contentType,
              contentLength,
              source.buffer()
            )
          } catch (e: IOException) {
            exchange.trackFailure(e)
            throw e
          }
        )
        .build()

    // A "close" from either side stops the connection from taking new exchanges.
    if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
        "close".equals(response.header("Connection"), ignoreCase = true)) {
      codec.connection.noNewExchanges()
    }

    // 204 and 205 must carry no body; an unknown length of -1 passes this check.
    if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0L) {
      throw ProtocolException(
          "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}"
      )
    }
    return response
  }
}

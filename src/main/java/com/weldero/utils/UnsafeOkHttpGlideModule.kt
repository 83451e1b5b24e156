/*
 * Registers an image loader with Glide whose HTTP client trusts a single bundled X.509
 * certificate. The certificate is read from one of two raw resources, chosen by
 * preferencesHelper.isLocalEnvironment(). registerComponents builds the client while Glide
 * configures its registry. Any failure in reading or parsing the certificate is rethrown as a
 * RuntimeException.
 */
package com.weldero.utils

import android.content.Context

import com.WeldeRo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import preferences.PreferencesHelper

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import y1.h_2

class UnsafeOkHttpGlideModule(private val preferencesHelper: PreferencesHelper) : h2.a_2() {


    private fun buildUnsafeClient(context: Context): zg.z_2 {
        val certStream = try {
           val certRes = if(preferencesHelper.isLocalEnvironment()) R.raw.localyemen2024 else R.raw.kuraimipay_2024
            context.resources.openRawResource(certRes)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }


        try {
            // use closes the raw resource stream even when reading fails.
            val certBytes = certStream.use { it.readBytes() }

            val certFactory = CertificateFactory.getInstance("X.509")
            val ca = certFactory.generateCertificate(certBytes.inputStream())

            // Initialize TrustManagerFactory with the certificate
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null creates an empty keystore, so the custom certificate becomes its
            // only entry.
            keyStore.load(null)
            keyStore.setCertificateEntry("custom_cert", ca)

            // The trust managers then accept only chains that lead to this certificate, not the
            // system's default roots.
            tmf.init(keyStore)

            // Create SSLContext with a custom TrustManager
            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, tmf.trustManagers, null)

            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

            return zg.z_2.a_2()
                .J(sslSocketFactory, tmf.trustManagers[0] as X509TrustManager)
                .b()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }


    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
            // A new client is built each time Glide registers components.
            val client = buildUnsafeClient(context)
            registry.r(h_2::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(client))}
    }

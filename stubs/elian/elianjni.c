/*
 * Stand-in for libelianjni.so, MediaTek's Elian Wi-Fi smart-connection library, which
 * com.mediatek.elian.ElianNative loads with System.loadLibrary("elianjni"). No radio is used
 * here: the three native methods accept the calls, keep the last settings passed, print one short
 * line each to stderr and return 0 (success).
 *
 * Build (x86 or Arm, JAVA_HOME = the JDK holding include/jni.h):
 *   gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *       stubs/elian/elianjni.c -o target/native/libelianjni.so
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static int timeout_ms;
static int search_time;
static char last_ssid[33];
static int last_auth;
static int running;

static void copy_string(JNIEnv *env, jstring from, char *to, size_t size)
{
    to[0] = '\0';
    if (from != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, from, NULL);
        if (chars != NULL) {
            strncpy(to, chars, size - 1);
            to[size - 1] = '\0';
            (*env)->ReleaseStringUTFChars(env, from, chars);
        }
    }
}

JNIEXPORT jint JNICALL Java_com_mediatek_elian_ElianNative_InitSmartConnection(
        JNIEnv *env, jobject self, jstring config, jint timeout, jint searchtime)
{
    timeout_ms = timeout;
    search_time = searchtime;
    fprintf(stderr, "elianjni: init (timeout %d, search %d)\n", timeout_ms, search_time);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_mediatek_elian_ElianNative_StartSmartConnection(
        JNIEnv *env, jobject self, jstring ssid, jstring password, jstring model, jbyte auth)
{
    copy_string(env, ssid, last_ssid, sizeof last_ssid);
    last_auth = auth;
    running = 1;
    fprintf(stderr, "elianjni: start ssid=\"%s\" auth=%d\n", last_ssid, last_auth);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_mediatek_elian_ElianNative_StopSmartConnection(
        JNIEnv *env, jobject self)
{
    if (running) {
        fprintf(stderr, "elianjni: stop\n");
    }
    running = 0;
    return 0;
}

/*
 * Stand-in for the app's native-lib, which holds the ad unit ids and is not part of this
 * source. Built for this machine during the build; every id it hands out is empty.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL Java_com_ixlevex_mindmapping_utills_AdConstants_strADBANNER(JNIEnv *env, jclass c) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_ixlevex_mindmapping_utills_AdConstants_strADFULL(JNIEnv *env, jclass c) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_ixlevex_mindmapping_utills_AdConstants_strADNative(JNIEnv *env, jclass c) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_ixlevex_mindmapping_utills_AdConstants_strPUBLISHERID(JNIEnv *env, jclass c) { return empty(env); }

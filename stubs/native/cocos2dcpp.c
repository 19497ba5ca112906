/* Stand-in for the game's native library libcocos2dcpp.so: each native method that Java calls
 * prints its name and arguments on one line to stderr. */
#include <jni.h>
#include <stdio.h>

static void printString(JNIEnv *env, jstring s)
{
	const char *chars = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
	fprintf(stderr, " %s", chars ? chars : "null");
	if (chars)
		(*env)->ReleaseStringUTFChars(env, s, chars);
}

JNIEXPORT void JNICALL Java_org_solroto_platform_wrapper_nativeShowToolBar(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "nativeShowToolBar\n");
}

JNIEXPORT void JNICALL Java_org_solroto_platform_wrapper_nativeHideToolBar(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "nativeHideToolBar\n");
}

JNIEXPORT void JNICALL Java_org_solroto_platform_wrapper_nativePause(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "nativePause\n");
}

JNIEXPORT void JNICALL Java_org_solroto_platform_UmengShare_nativeShareResult(JNIEnv *env, jclass cls, jstring platform, jint result)
{
	fprintf(stderr, "nativeShareResult");
	printString(env, platform);
	fprintf(stderr, " %d\n", (int) result);
}

JNIEXPORT void JNICALL Java_com_elravik_framework_UserWrapper_nativeOnActionResult(JNIEnv *env, jclass cls, jstring plugin, jint ret, jstring msg)
{
	fprintf(stderr, "nativeOnActionResult");
	printString(env, plugin);
	fprintf(stderr, " %d", (int) ret);
	printString(env, msg);
	fprintf(stderr, "\n");
}

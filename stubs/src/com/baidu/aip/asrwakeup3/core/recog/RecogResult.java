// Stand-in for com.baidu.aip.asrwakeup3.core.recog.RecogResult (Baidu speech demo "core" module),
// which is not served here. Only the type is named (listener parameters); none is ever made.
package com.baidu.aip.asrwakeup3.core.recog;

public class RecogResult {
}

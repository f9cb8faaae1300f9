/*
 * Integer codes that tell message kinds apart: printing, changing the selection in input or
 * synthesized text, and successful initialization.
 */
package com.mimeza.voicetool.tools;

public interface MainHandlerConstant {
    /**
     * 标识打印信息的便签
     */
    public static final int PRINT = 0;
    /**
     * 标识改变输入文本中文本内容选定范围的便签
     */
    public static final int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    /**
     * 标识改变合成文本中文本内容选定范围的便签
     */
    public static final int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
    /**
     * 标识初始化成功的便签
     */
    public static final int INIT_SUCCESS = 3;
}

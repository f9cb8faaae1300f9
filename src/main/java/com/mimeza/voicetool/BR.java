package com.mimeza.voicetool;

/**
 * A data binding class to provide access the variable id of the layout variables.
 */
public class BR {
  /**
   * Id 0 stands for all bindable variables. No other layout variable ids are declared.
   */
  public static final int _all = 0;
}

/*
 * Holds a static int table with one slot for each EventBusConfig constant.
 */
package com.obrevik.base.fragment;

import com.obrevik.base.EventBusConfig;

class OrderStatementFragment$3 {
  static final int[] $SwitchMap$com$obrevik$base$EventBusConfig = new int[EventBusConfig.values().length];
}

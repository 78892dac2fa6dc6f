/*
 * Holds one String read through getList; there is no setter, so the value is assigned from outside
 * this class.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class UnRead implements Serializable {
    String list;

    public String getList() {
        return list;
    }
}

/*
 * Holds a single temp_token string with a getter and setter. Its toString includes the token value
 * itself, so printing the object prints the token.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class Token implements Serializable {
    String temp_token;

    @Override
    public String toString() {
        return "Token{" +
                "temp_token='" + temp_token + '\'' +
                '}';
    }

    public String getTemp_token() {
        return temp_token;
    }

    public void setTemp_token(String temp_token) {
        this.temp_token = temp_token;
    }
}

/*
 * Base for HTTP callbacks that records the type a subclass supplies for T in mType at
 * construction, so a response can be parsed into it; the three hooks do nothing unless overridden.
 */
package com.obrevik.base.okhttp;

import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Http请求返回、泛型解析类
 *
 * @param <T>
 */
public abstract class OKHttpCallBack<T> {
    public Type mType;
    // 当前类的直接超类的 Type
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // When the immediate superclass carries no type argument, as with a raw anonymous subclass
        // or a subclass of a subclass, mType ends up null.
        if (superclass instanceof Class<?>) {
            return null;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }
    public OKHttpCallBack() {
        mType = getSuperclassTypeParameter(getClass());
    }
    /**
     * 成功时返回
     *
     * @param bean
     */
    public void onSuccess(T bean) {
    }
    /**
     * 请求错误时返回
     *
     * @param exception
     */
    public void onFailure(Call call, IOException exception) {
    }

    public void onError(int code) {
    }
}

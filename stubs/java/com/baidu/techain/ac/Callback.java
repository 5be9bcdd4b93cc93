// Stand-in for the Baidu techain push plugin: the result callback of TH.tinvoke.
package com.baidu.techain.ac;

public abstract class Callback {
    public Object onEnd(Object... args) {
        return null;
    }

    public Object onError(Object... args) {
        return null;
    }
}

// Replacement for the AppLog analytics SDK: where AppLog hands each line it sends.
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}

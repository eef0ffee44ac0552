package com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces;

/** Stand-in for AwesomeDialog's closure: what a dialog's button runs. */
public interface Closure {
    void exec();
}

/*
 * It carries no message or cause: the exception type alone is the signal to stop.
 */
package ru.com.fendania.zulumobile.utils.xml;

/**
 * Сообщает, что разбор можно завершить.
 */
public class ParseFinishedException
        extends Exception {
    public static final long serialVersionUID = 1292680835516988399L;

    public ParseFinishedException() {
        super();
    }
}

package com.brimetro.pay;

/**
 * Outcome of a payment, posted on the EventBus: key names the event ("payH5Success"), value
 * carries its message.
 */
public class PayMessage<T> {

    public final String key;
    private final T value;

    public PayMessage(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}

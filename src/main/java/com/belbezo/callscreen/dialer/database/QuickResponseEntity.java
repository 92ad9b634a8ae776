/*
 * A mutable bean for one quick response, made of an Integer id, message text and a Boolean static
 * flag. All three are boxed, so each can be null.
 */
package com.belbezo.callscreen.dialer.database;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class QuickResponseEntity implements Serializable {
    private Integer id;
    private String messageText;
    private Boolean valueIsStatic;

    public final Integer getId() {
        return this.id;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    public final Boolean getValueIsStatic() {
        return this.valueIsStatic;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setMessageText(String str) {
        this.messageText = str;
    }

    public final void setValueIsStatic(Boolean bool) {
        this.valueIsStatic = bool;
    }
}

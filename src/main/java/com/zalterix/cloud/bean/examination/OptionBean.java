package com.zalterix.cloud.bean.examination;

import java.io.Serializable;

/**
 * One option of a question: its code (A, B, ...) and its text.
 */
public class OptionBean implements Serializable {

    private String code;
    private String content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

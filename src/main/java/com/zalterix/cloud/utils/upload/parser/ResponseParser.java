package com.zalterix.cloud.utils.upload.parser;

/**
 * Reads the server's answer to an upload.
 */
public interface ResponseParser {
    ParseResult parse(String response) throws Exception;
}

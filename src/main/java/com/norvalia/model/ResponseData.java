package com.norvalia.model;

/** The same status and message as ResponseInfo, under the name some callers use. */
public class ResponseData extends ResponseInfo {
}

package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

/**
 * data is the code sent by SMS; the screens compare it with what the user types.
 */
public class SmsCode extends ResponseSignle<String> {
}

package com.calrador;

/** The forgot-password screen, a plain screen with its title. */
public class ForgetPwd extends androidx.appcompat.app.o {
}

package com.calrador;

/** The Postpaid recharge screen that the operator grid opens: a plain screen with its title. */
public class Postpaid extends androidx.appcompat.app.o {
}

package com.calrador;

/** The Prepaid recharge screen that the operator grid opens: a plain screen with its title. */
public class Prepaid extends androidx.appcompat.app.o {
}

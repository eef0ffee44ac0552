package com.calrador;

/** The DTH recharge screen that the operator grid opens: a plain screen with its title. */
public class DTH extends androidx.appcompat.app.o {
}

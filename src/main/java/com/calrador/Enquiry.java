package com.calrador;

/** The Enquiry tab: a plain screen with its title. */
public class Enquiry extends androidx.appcompat.app.o {
}

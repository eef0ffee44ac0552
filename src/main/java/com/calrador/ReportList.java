package com.calrador;

/** The list of reports: a plain screen with its title. */
public class ReportList extends androidx.appcompat.app.o {
}

package com.calrador;

/** The voucher report: a plain screen with its title. */
public class VoucherReportsInput extends androidx.appcompat.app.o {
}

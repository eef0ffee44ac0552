package com.calrador;

import androidx.appcompat.app.AppCompatActivity;

/** The DTH recharge screen that the operator grid opens: a plain screen with its title. */
public class DTH extends AppCompatActivity {
}

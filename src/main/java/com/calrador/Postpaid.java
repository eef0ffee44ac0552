package com.calrador;

import androidx.appcompat.app.AppCompatActivity;

/** The Postpaid recharge screen that the operator grid opens: a plain screen with its title. */
public class Postpaid extends AppCompatActivity {
}

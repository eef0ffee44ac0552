package com.calrador;

import androidx.appcompat.app.AppCompatActivity;

/** The Prepaid recharge screen that the operator grid opens: a plain screen with its title. */
public class Prepaid extends AppCompatActivity {
}

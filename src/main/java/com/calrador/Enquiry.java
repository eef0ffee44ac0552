package com.calrador;

import androidx.appcompat.app.AppCompatActivity;

/** The Enquiry tab: a plain screen with its title. */
public class Enquiry extends AppCompatActivity {
}

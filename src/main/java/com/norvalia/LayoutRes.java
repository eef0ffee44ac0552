package com.norvalia;

/** The com.norvalia.R.layout ids that the files name under LayoutRes. */
public class LayoutRes {
}

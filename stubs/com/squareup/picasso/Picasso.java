package com.squareup.picasso;

import java.io.File;

/** Stand-in for Picasso: get() gives the loader, load() a request for a drawable or a stored file. */
public class Picasso {
    static final Picasso instance = new Picasso();

    public static Picasso get() {
        return instance;
    }

    public RequestCreator load(int resourceId) {
        return new RequestCreator(resourceId, null);
    }

    public RequestCreator load(File file) {
        return new RequestCreator(0, file);
    }
}

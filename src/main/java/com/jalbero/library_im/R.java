package com.jalbero.library_im;

public final class R {
    private R(){}
}

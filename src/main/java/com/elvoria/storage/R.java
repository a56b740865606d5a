package com.elvoria.storage;

public final class R {
    private R() {}
}

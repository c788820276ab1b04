package com.garvonix.qlbuy.func.demo;

/**
 * A demo row: a name and the time its countdown ends.
 */
public class Product {
    String name;
    long expirationTime;

    public Product(String name, long expirationTime) {
        this.name = name;
        this.expirationTime = expirationTime;
    }
}

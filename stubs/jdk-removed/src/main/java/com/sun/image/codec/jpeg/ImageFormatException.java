/* Stand-in for com.sun.image.codec.jpeg.ImageFormatException, removed from the JDK. */
package com.sun.image.codec.jpeg;

public class ImageFormatException extends RuntimeException {

    public ImageFormatException(String message) {
        super(message);
    }
}

/*
 * Stand-in for com.sun.image.codec.jpeg.JPEGCodec, removed from the JDK: the encoder writes
 * the image as JPEG through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Only this factory; the former JDK class also made decoders and encoders with encode parameters.
 */
public class JPEGCodec {

    public static JPEGImageEncoder createJPEGEncoder(final OutputStream out) {
        return new JPEGImageEncoder() {
            public void encode(BufferedImage image) throws IOException {
                BufferedImage rgb = image;
                if (image.getColorModel().hasAlpha()) {
                    rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
                    rgb.getGraphics().drawImage(image, 0, 0, null);
                }
                if (!ImageIO.write(rgb, "jpeg", out)) {
                    throw new ImageFormatException("No JPEG writer");
                }
            }
        };
    }
}

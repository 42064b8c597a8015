package com.cydenex.ocen.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Lee los jar de la aplicacion (los que llevan "ocen" en el nombre) visibles desde el cargador
 * de clases y su version.
 */
public final class LeeClasspath {

	private LeeClasspath() {
		super();
	}

	/**
	 * Una fila de tabla HTML por jar: nombre y Implementation-Version de su manifiesto (vacia si
	 * no la tiene).
	 */
	public static String getDataTagOcenJars() throws IOException {
		StringBuffer rows = new StringBuffer();
		Enumeration manifests = LeeClasspath.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
		while (manifests.hasMoreElements()) {
			URL url = (URL) manifests.nextElement();
			String path = url.toString();
			int end = path.lastIndexOf("!/");
			String jar = (end < 0) ? "" : path.substring(path.lastIndexOf('/', end) + 1, end);
			if (jar.toLowerCase().indexOf("ocen") < 0) {
				continue;
			}
			InputStream in = url.openStream();
			String version;
			try {
				version = new Manifest(in).getMainAttributes().getValue(Attributes.Name.IMPLEMENTATION_VERSION);
			} finally {
				in.close();
			}
			rows.append("<tr><td>").append(jar).append("</td><td>")
				.append(version == null ? "" : version).append("</td></tr>\n");
		}
		return rows.toString();
	}
}

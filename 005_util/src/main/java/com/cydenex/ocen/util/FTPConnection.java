package com.cydenex.ocen.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Conexion FTP para subir ficheros: connect, login, uploadFile y disconnect. Usa modo pasivo y
 * transferencia binaria, asi que el fichero llega tal cual.
 */
public class FTPConnection {

	private final FTPClient client = new FTPClient();

	/**
	 * @return true si el servidor acepta la conexion.
	 */
	public boolean connect(String host, int port) throws IOException {
		client.connect(host, port);
		client.enterLocalPassiveMode();
		return FTPReply.isPositiveCompletion(client.getReplyCode());
	}

	public boolean login(String user, String password) throws IOException {
		return client.login(user, password) && client.setFileType(FTP.BINARY_FILE_TYPE);
	}

	/**
	 * Sube el fichero local a la ruta remota.
	 * @return false si el servidor rechaza la escritura (por ejemplo, si no existe el directorio).
	 */
	public boolean uploadFile(String remoteFile, String localFile) throws IOException {
		InputStream in = new FileInputStream(localFile);
		try {
			return client.storeFile(remoteFile, in);
		} finally {
			in.close();
		}
	}

	/**
	 * Cierra la sesion; no hace nada si no hay conexion.
	 */
	public void disconnect() throws IOException {
		if (client.isConnected()) {
			try {
				client.logout();
			} finally {
				client.disconnect();
			}
		}
	}
}

/*
 * Holds one external server's settings as plain properties with no checks, defaults or derived
 * values, so each value reads back exactly as it was last set.
 */
package com.cydenex.ocen.bdi.comun.helper;

/**
 * Datos de un servidor externo (como CENBDT_SERVIDORES_EXTERNOS): maquina, puerto, ruta,
 * usuario, clave y si se accede por FTP (1) o no (0).
 */
public class CenBdiExternalServerData
{
	/**
	 * All fields start at Java defaults, 0 or null, until their setter is called; nothing here
	 * marks which ones a caller must fill.
	 */
	private long idServidor;
	private String desServidor;
	private String nombreMaquina;
	private long puerto;
	private String rutaAcceso;
	private String usuario;
	private String password;
	/**
	 * Any int is accepted; the setter does not hold it to the 0 or 1 the class comment describes.
	 */
	private int esFTP;

	public long getIdServidor() { return idServidor; }
	public void setIdServidor(long _idServidor) { idServidor = _idServidor; }
	public String getDesServidor() { return desServidor; }
	public void setDesServidor(String _desServidor) { desServidor = _desServidor; }
	public String getNombreMaquina() { return nombreMaquina; }
	public void setNombreMaquina(String _nombreMaquina) { nombreMaquina = _nombreMaquina; }
	public long getPuerto() { return puerto; }
	public void setPuerto(long _puerto) { puerto = _puerto; }
	public String getRutaAcceso() { return rutaAcceso; }
	public void setRutaAcceso(String _rutaAcceso) { rutaAcceso = _rutaAcceso; }
	public String getUsuario() { return usuario; }
	public void setUsuario(String _usuario) { usuario = _usuario; }
	public String getPassword() { return password; }
	public void setPassword(String _password) { password = _password; }
	public int getEsFTP() { return esFTP; }
	public void setEsFTP(int _esFTP) { esFTP = _esFTP; }
}

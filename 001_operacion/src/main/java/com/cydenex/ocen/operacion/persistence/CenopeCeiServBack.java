package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCeiServBack
{

    /** 
	 * Insert all sql sentence
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_SERV_BACK(ID_SERV_BACK,NOM_SERV,KEY,FLG_COMMIT,IP_SERVIDOR,ID_SECUENCIAL_ELEMENTOS,COD_AGRE_FIS,FEC_INI_PER_OCU_TS,FEC_FIN_PER_OCU_TS,FEC_HOR_ACT_OCU_TS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/** 
	 * Delete sql sentence
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_SERV_BACK WHERE ID_SERV_BACK=? AND OPTIMIST_LOCK=?";

	/** 
	 * Read sql sentence
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_SERV_BACK WHERE ID_SERV_BACK=?";

    /** 
	 *Atributo ID_SERV_BACK
     */
    private long idServBack;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean idServBackNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean idServBackModified = false;
        
    /** 
	 *Atributo NOM_SERV
     */
    private String nomServ;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean nomServNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean nomServModified = false;
        
    /** 
	 *Atributo KEY
     */
    private String key;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean keyNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean keyModified = false;
        
    /** 
	 *Atributo FLG_COMMIT
     */
    private String flgCommit;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean flgCommitNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean flgCommitModified = false;
        
    /** 
	 *Atributo IP_SERVIDOR
     */
    private String ipServidor;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean ipServidorNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean ipServidorModified = false;
        
    /** 
	 *Atributo ID_SECUENCIAL_ELEMENTOS
     */
    private long idSecuencialElementos;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean idSecuencialElementosNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean idSecuencialElementosModified = false;
        
    /** 
	 *Atributo COD_AGRE_FIS
     */
    private String codAgreFis;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean codAgreFisNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean codAgreFisModified = false;
        
    /** 
	 *Atributo FEC_INI_PER_OCU_TS
     */
    private Timestamp fecIniPerOcuTs;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean fecIniPerOcuTsNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean fecIniPerOcuTsModified = false;
        
    /** 
	 *Atributo FEC_FIN_PER_OCU_TS
     */
    private Timestamp fecFinPerOcuTs;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean fecFinPerOcuTsNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean fecFinPerOcuTsModified = false;
        
    /** 
	 *Atributo FEC_HOR_ACT_OCU_TS
     */
    private Timestamp fecHorActOcuTs;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean fecHorActOcuTsNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean fecHorActOcuTsModified = false;
        
    /** 
	 *Atributo FEC_HOR_CREACION
     */
    private Date fecHorCreacion;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean fecHorCreacionNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean fecHorCreacionModified = false;
        
    /** 
	 *Atributo FEC_HOR_ACT
     */
    private Date fecHorAct;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean fecHorActNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean fecHorActModified = false;
        
    /** 
	 *Atributo COD_USUARIO_ACT
     */
    private String codUsuarioAct;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean codUsuarioActNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean codUsuarioActModified = false;
        
    /** 
	 *Atributo PROGRAMA_ACT
     */
    private String programaAct;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean programaActNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean programaActModified = false;
        
    /** 
	 *Atributo OPTIMIST_LOCK
     */
    private long optimistLock;
    
    /** 
	 *Atributo nullity flag
     */
    private boolean optimistLockNull = true;
        
    /** 
	 *Atributo modification flag
     */
    private boolean optimistLockModified = false;
        
    /** 
     * Get the method for attribute idServBack.
	 * <br>No description in table CENOPE_CEI_SERV_BACK for column ID_SERV_BACK.
     * @return the value of the attribute.
     */
    public long getIdServBack() {
		return idServBack;
	}

    /** 
     * Set the method for attribute idServBack.
     * @param _idServBack the value to set.
     * @see getIdServBack.
     */
    public void setIdServBack(long _idServBack) {
		idServBack = _idServBack;
		idServBackModified = true;
		idServBackNull = false;
	}

    /** 
     * Set the null value for attribute idServBack.
     * @see getIdServBack.
     */
    public void setNullIdServBack() {
		idServBack = 0;
		idServBackModified = true;
		idServBackNull = true;
	}

	/**
	 * Sum the idServBack column for a criteria.
	 * @param _connection the connection to use.
	 * @param _where the SQL criteria for search.
	 * @return the sumatory for the column idServBack.
     * @see getIdServBack.
	 */
	public static double sumIdServBack(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SERV_BACK");
	}

    /** 
     * Get the nullity value for attribute idServBack.
     * @return the value of the nullity.
     */
    public boolean isNullIdServBack() {
		return idServBackNull;
	}

    /** 
     * Get the method for attribute nomServ.
	 * <br> Nombre Servicio.
     * @return the value of the attribute.
     */
    public String getNomServ() {
		if (nomServ == null) return "";
		if (nomServ.equals("null")) return "";
		return nomServ;
	}

    /** 
     * Set the method for attribute nomServ.
     * @param _nomServ the value to set.
     * @see getNomServ.
     */
    public void setNomServ(String _nomServ) {
		nomServ = _nomServ;
		nomServModified = true;
		nomServNull = (nomServ==null);
	}

    /** 
     * Set the null value for attribute nomServ.
     * @see getNomServ.
     */
    public void setNullNomServ() {
		nomServ = null;
		nomServModified = true;
		nomServNull = true;
	}

    /** 
     * Get the nullity value for attribute nomServ.
     * @return the value of the nullity.
     */
    public boolean isNullNomServ() {
		return nomServNull;
	}

    /** 
     * Get the method for attribute key.
	 * <br> Commits de servidor.
     * @return the value of the attribute.
     */
    public String getKey() {
		if (key == null) return "";
		if (key.equals("null")) return "";
		return key;
	}

    /** 
     * Set the method for attribute key.
     * @param _key the value to set.
     * @see getKey.
     */
    public void setKey(String _key) {
		key = _key;
		keyModified = true;
		keyNull = (key==null);
	}

    /** 
     * Set the null value for attribute key.
     * @see getKey.
     */
    public void setNullKey() {
		key = null;
		keyModified = true;
		keyNull = true;
	}

    /** 
     * Get the nullity value for attribute key.
     * @return the value of the nullity.
     */
    public boolean isNullKey() {
		return keyNull;
	}

    /** 
     * Get the method for attribute flgCommit.
	 * <br> EStado de commits.
     * @return the value of the attribute.
     */
    public String getFlgCommit() {
		if (flgCommit == null) return "";
		if (flgCommit.equals("null")) return "";
		return flgCommit;
	}

    /** 
     * Set the method for attribute flgCommit.
     * @param _flgCommit the value to set.
     * @see getFlgCommit.
     */
    public void setFlgCommit(String _flgCommit) {
		flgCommit = _flgCommit;
		flgCommitModified = true;
		flgCommitNull = (flgCommit==null);
	}

    /** 
     * Set the null value for attribute flgCommit.
     * @see getFlgCommit.
     */
    public void setNullFlgCommit() {
		flgCommit = null;
		flgCommitModified = true;
		flgCommitNull = true;
	}

    /** 
     * Get the nullity value for attribute flgCommit.
     * @return the value of the nullity.
     */
    public boolean isNullFlgCommit() {
		return flgCommitNull;
	}

    /** 
     * Get the method for attribute ipServidor.
	 * <br> Ip donde se ejecuta el servicio.
     * @return the value of the attribute.
     */
    public String getIpServidor() {
		if (ipServidor == null) return "";
		if (ipServidor.equals("null")) return "";
		return ipServidor;
	}

    /** 
     * Set the method for attribute ipServidor.
     * @param _ipServidor the value to set.
     * @see getIpServidor.
     */
    public void setIpServidor(String _ipServidor) {
		ipServidor = _ipServidor;
		ipServidorModified = true;
		ipServidorNull = (ipServidor==null);
	}

    /** 
     * Set the null value for attribute ipServidor.
     * @see getIpServidor.
     */
    public void setNullIpServidor() {
		ipServidor = null;
		ipServidorModified = true;
		ipServidorNull = true;
	}

    /** 
     * Get the nullity value for attribute ipServidor.
     * @return the value of the nullity.
     */
    public boolean isNullIpServidor() {
		return ipServidorNull;
	}

    /** 
     * Get the method for attribute idSecuencialElementos.
	 * <br> Identificador del Secuencial General de Elementos.
     * @return the value of the attribute.
     */
    public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}

    /** 
     * Set the method for attribute idSecuencialElementos.
     * @param _idSecuencialElementos the value to set.
     * @see getIdSecuencialElementos.
     */
    public void setIdSecuencialElementos(long _idSecuencialElementos) {
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

    /** 
     * Set the null value for attribute idSecuencialElementos.
     * @see getIdSecuencialElementos.
     */
    public void setNullIdSecuencialElementos() {
		idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}

	/**
	 * Sum the idSecuencialElementos column for a criteria.
	 * @param _connection the connection to use.
	 * @param _where the SQL criteria for search.
	 * @return the sumatory for the column idSecuencialElementos.
     * @see getIdSecuencialElementos.
	 */
	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

    /** 
     * Get the nullity value for attribute idSecuencialElementos.
     * @return the value of the nullity.
     */
    public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}

    /** 
     * Get the method for attribute codAgreFis.
	 * <br> Clave del agregado Físico.
     * @return the value of the attribute.
     */
    public String getCodAgreFis() {
		if (codAgreFis == null) return "";
		if (codAgreFis.equals("null")) return "";
		return codAgreFis;
	}

    /** 
     * Set the method for attribute codAgreFis.
     * @param _codAgreFis the value to set.
     * @see getCodAgreFis.
     */
    public void setCodAgreFis(String _codAgreFis) {
		codAgreFis = _codAgreFis;
		codAgreFisModified = true;
		codAgreFisNull = (codAgreFis==null);
	}

    /** 
     * Set the null value for attribute codAgreFis.
     * @see getCodAgreFis.
     */
    public void setNullCodAgreFis() {
		codAgreFis = null;
		codAgreFisModified = true;
		codAgreFisNull = true;
	}

    /** 
     * Get the nullity value for attribute codAgreFis.
     * @return the value of the nullity.
     */
    public boolean isNullCodAgreFis() {
		return codAgreFisNull;
	}

    /** 
     * Get the method for attribute fecIniPerOcuTs.
	 * <br> Fecha y Tiempo de Inicio de periodo de ocupación.
     * @return the value of the attribute.
     */
    public Timestamp getFecIniPerOcuTs() {
		return fecIniPerOcuTs;
	}

    /** 
     * Set the method for attribute fecIniPerOcuTs.
     * @param _fecIniPerOcuTs the value to set.
     * @see getFecIniPerOcuTs.
     */
    public void setFecIniPerOcuTs(Timestamp _fecIniPerOcuTs) {
		fecIniPerOcuTs = _fecIniPerOcuTs;
		fecIniPerOcuTsModified = true;
		fecIniPerOcuTsNull = (fecIniPerOcuTs==null);
	}

    /** 
     * Set the null value for attribute fecIniPerOcuTs.
     * @see getFecIniPerOcuTs.
     */
    public void setNullFecIniPerOcuTs() {
		fecIniPerOcuTs = null;
		fecIniPerOcuTsModified = true;
		fecIniPerOcuTsNull = true;
	}

    /** 
     * Get the nullity value for attribute fecIniPerOcuTs.
     * @return the value of the nullity.
     */
    public boolean isNullFecIniPerOcuTs() {
		return fecIniPerOcuTsNull;
	}

    /** 
     * Get the method for attribute fecFinPerOcuTs.
	 * <br> Fecha y Tiempo Fin de periodo de ocupación.
     * @return the value of the attribute.
     */
    public Timestamp getFecFinPerOcuTs() {
		return fecFinPerOcuTs;
	}

    /** 
     * Set the method for attribute fecFinPerOcuTs.
     * @param _fecFinPerOcuTs the value to set.
     * @see getFecFinPerOcuTs.
     */
    public void setFecFinPerOcuTs(Timestamp _fecFinPerOcuTs) {
		fecFinPerOcuTs = _fecFinPerOcuTs;
		fecFinPerOcuTsModified = true;
		fecFinPerOcuTsNull = (fecFinPerOcuTs==null);
	}

    /** 
     * Set the null value for attribute fecFinPerOcuTs.
     * @see getFecFinPerOcuTs.
     */
    public void setNullFecFinPerOcuTs() {
		fecFinPerOcuTs = null;
		fecFinPerOcuTsModified = true;
		fecFinPerOcuTsNull = true;
	}

    /** 
     * Get the nullity value for attribute fecFinPerOcuTs.
     * @return the value of the nullity.
     */
    public boolean isNullFecFinPerOcuTs() {
		return fecFinPerOcuTsNull;
	}

    /** 
     * Get the method for attribute fecHorActOcuTs.
	 * <br> Fecha y Hora de la última actualización de tags ocupados..
     * @return the value of the attribute.
     */
    public Timestamp getFecHorActOcuTs() {
		return fecHorActOcuTs;
	}

    /** 
     * Set the method for attribute fecHorActOcuTs.
     * @param _fecHorActOcuTs the value to set.
     * @see getFecHorActOcuTs.
     */
    public void setFecHorActOcuTs(Timestamp _fecHorActOcuTs) {
		fecHorActOcuTs = _fecHorActOcuTs;
		fecHorActOcuTsModified = true;
		fecHorActOcuTsNull = (fecHorActOcuTs==null);
	}

    /** 
     * Set the null value for attribute fecHorActOcuTs.
     * @see getFecHorActOcuTs.
     */
    public void setNullFecHorActOcuTs() {
		fecHorActOcuTs = null;
		fecHorActOcuTsModified = true;
		fecHorActOcuTsNull = true;
	}

    /** 
     * Get the nullity value for attribute fecHorActOcuTs.
     * @return the value of the nullity.
     */
    public boolean isNullFecHorActOcuTs() {
		return fecHorActOcuTsNull;
	}

    /** 
     * Get the method for attribute fecHorCreacion.
	 * <br>No description in table CENOPE_CEI_SERV_BACK for column FEC_HOR_CREACION.
     * @return the value of the attribute.
     */
    public Date getFecHorCreacion() {
		return fecHorCreacion;
	}

    /** 
     * Set the method for attribute fecHorCreacion.
     * @param _fecHorCreacion the value to set.
     * @see getFecHorCreacion.
     */
    public void setFecHorCreacion(Date _fecHorCreacion) {
		fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion==null);
	}

	/**
	 * Set the method for attribute fecHorCreacion with the time.
	 * @param _fecHorCreacion the value to set.
	 * @see getFecHorCreacion.
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion==null);
	}

    /** 
     * Set the null value for attribute fecHorCreacion.
     * @see getFecHorCreacion.
     */
    public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

    /** 
     * Get the nullity value for attribute fecHorCreacion.
     * @return the value of the nullity.
     */
    public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

    /** 
     * Get the method for attribute fecHorAct.
	 * <br>No description in table CENOPE_CEI_SERV_BACK for column FEC_HOR_ACT.
     * @return the value of the attribute.
     */
    public Date getFecHorAct() {
		return fecHorAct;
	}

    /** 
     * Set the method for attribute fecHorAct.
     * @param _fecHorAct the value to set.
     * @see getFecHorAct.
     */
    public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct==null);
	}

	/**
	 * Set the method for attribute fecHorAct with the time.
	 * @param _fecHorAct the value to set.
	 * @see getFecHorAct.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct==null);
	}

    /** 
     * Set the null value for attribute fecHorAct.
     * @see getFecHorAct.
     */
    public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

    /** 
     * Get the nullity value for attribute fecHorAct.
     * @return the value of the nullity.
     */
    public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

    /** 
     * Get the method for attribute codUsuarioAct.
	 * <br>No description in table CENOPE_CEI_SERV_BACK for column COD_USUARIO_ACT.
     * @return the value of the attribute.
     */
    public String getCodUsuarioAct() {
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}

    /** 
     * Set the method for attribute codUsuarioAct.
     * @param _codUsuarioAct the value to set.
     * @see getCodUsuarioAct.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct==null);
	}

    /** 
     * Set the null value for attribute codUsuarioAct.
     * @see getCodUsuarioAct.
     */
    public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

    /** 
     * Get the nullity value for attribute codUsuarioAct.
     * @return the value of the nullity.
     */
    public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

    /** 
     * Get the method for attribute programaAct.
	 * <br>No description in table CENOPE_CEI_SERV_BACK for column PROGRAMA_ACT.
     * @return the value of the attribute.
     */
    public String getProgramaAct() {
		if (programaAct == null) return "";
		if (programaAct.equals("null")) return "";
		return programaAct;
	}

    /** 
     * Set the method for attribute programaAct.
     * @param _programaAct the value to set.
     * @see getProgramaAct.
     */
    public void setProgramaAct(String _programaAct) {
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct==null);
	}

    /** 
     * Set the null value for attribute programaAct.
     * @see getProgramaAct.
     */
    public void setNullProgramaAct() {
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

    /** 
     * Get the nullity value for attribute programaAct.
     * @return the value of the nullity.
     */
    public boolean isNullProgramaAct() {
		return programaActNull;
	}

    /** 
     * Get the method for attribute optimistLock.
	 * <br>No description in table CENOPE_CEI_SERV_BACK for column OPTIMIST_LOCK.
     * @return the value of the attribute.
     */
    public long getOptimistLock() {
		return optimistLock;
	}

    /** 
     * Set the method for attribute optimistLock.
     * @param _optimistLock the value to set.
     * @see getOptimistLock.
     */
    public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

    /** 
     * Set the null value for attribute optimistLock.
     * @see getOptimistLock.
     */
    public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Sum the optimistLock column for a criteria.
	 * @param _connection the connection to use.
	 * @param _where the SQL criteria for search.
	 * @return the sumatory for the column optimistLock.
     * @see getOptimistLock.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

    /** 
     * Get the nullity value for attribute optimistLock.
     * @return the value of the nullity.
     */
    public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Get a copy of this object as copy, not as reference.
	 * @return the copy object.
	 */
	public CenopeCeiServBack copy() {

		CenopeCeiServBack newObj = new CenopeCeiServBack();
		
		if(idServBackNull) {
		    newObj.setNullIdServBack();
		} else {
			newObj.setIdServBack(getIdServBack());
		}
		if(nomServNull) {
		    newObj.setNullNomServ();
		} else {
			newObj.setNomServ(getNomServ());
		}
		if(keyNull) {
		    newObj.setNullKey();
		} else {
			newObj.setKey(getKey());
		}
		if(flgCommitNull) {
		    newObj.setNullFlgCommit();
		} else {
			newObj.setFlgCommit(getFlgCommit());
		}
		if(ipServidorNull) {
		    newObj.setNullIpServidor();
		} else {
			newObj.setIpServidor(getIpServidor());
		}
		if(idSecuencialElementosNull) {
		    newObj.setNullIdSecuencialElementos();
		} else {
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		}
		if(codAgreFisNull) {
		    newObj.setNullCodAgreFis();
		} else {
			newObj.setCodAgreFis(getCodAgreFis());
		}
		if(fecIniPerOcuTsNull) {
		    newObj.setNullFecIniPerOcuTs();
		} else {
			newObj.setFecIniPerOcuTs(getFecIniPerOcuTs());
		}
		if(fecFinPerOcuTsNull) {
		    newObj.setNullFecFinPerOcuTs();
		} else {
			newObj.setFecFinPerOcuTs(getFecFinPerOcuTs());
		}
		if(fecHorActOcuTsNull) {
		    newObj.setNullFecHorActOcuTs();
		} else {
			newObj.setFecHorActOcuTs(getFecHorActOcuTs());
		}
		if(fecHorCreacionNull) {
		    newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacionExtended(getFecHorCreacion());
		}
		if(fecHorActNull) {
		    newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(getFecHorAct());
		}
		if(codUsuarioActNull) {
		    newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if(programaActNull) {
		    newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(getProgramaAct());
		}
		if(optimistLockNull) {
		    newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		return newObj;
	}

	/**
	 * reset all the flags of modification.
	 */	
	protected void resetModifiedFlags() {

		idServBackModified = false;
		nomServModified = false;
		keyModified = false;
		flgCommitModified = false;
		ipServidorModified = false;
		idSecuencialElementosModified = false;
		codAgreFisModified = false;
		fecIniPerOcuTsModified = false;
		fecFinPerOcuTsModified = false;
		fecHorActOcuTsModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}

	/**
	 * set all the flags of modification.
	 */	
	protected void setModifiedFlags() {

		idServBackModified = true;
		nomServModified = true;
		keyModified = true;
		flgCommitModified = true;
		ipServidorModified = true;
		idSecuencialElementosModified = true;
		codAgreFisModified = true;
		fecIniPerOcuTsModified = true;
		fecFinPerOcuTsModified = true;
		fecHorActOcuTsModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Insert into database using the information of the object.
	 * @param _connection the connection to use.
	 * @return true if the insertion was sucessful
	 * @see java.sql.Statement
	 */

	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(245)
		, strValues = new StringBuffer(45);
		char cFirstTime = ' ';

		if( !fecHorActModified ) {
			setFecHorAct(new Date(System.currentTimeMillis ()));
		}

		if(idServBackModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("ID_SERV_BACK");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(nomServModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("NOM_SERV");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(keyModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("KEY");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(flgCommitModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("FLG_COMMIT");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(ipServidorModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("IP_SERVIDOR");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(idSecuencialElementosModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("ID_SECUENCIAL_ELEMENTOS");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(codAgreFisModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("COD_AGRE_FIS");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(fecIniPerOcuTsModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("FEC_INI_PER_OCU_TS");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(fecFinPerOcuTsModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("FEC_FIN_PER_OCU_TS");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(fecHorActOcuTsModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("FEC_HOR_ACT_OCU_TS");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(fecHorCreacionModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("FEC_HOR_CREACION");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(fecHorActModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("FEC_HOR_ACT");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(codUsuarioActModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("COD_USUARIO_ACT");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
		if(programaActModified) {
		    strColumns.append(cFirstTime);
		    strColumns.append('"');
    		strColumns.append("PROGRAMA_ACT");
    		strColumns.append('"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
	    strColumns.append(cFirstTime);
	    strColumns.append('"');
    	strColumns.append("OPTIMIST_LOCK");
    	strColumns.append('"');
    	strValues.append(cFirstTime);
    	strValues.append('?');
    	cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENOPE_CEI_SERV_BACK(");
		strSentence.append(strColumns);

		strSentence.append(") VALUES (");

		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if(idServBackModified) {
				if (idServBackNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idServBack);
				}
				iIndex++;
			}
			if(nomServModified) {
				if (nomServNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, nomServ);
				}
				iIndex++;
			}
			if(keyModified) {
				if (keyNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, key);
				}
				iIndex++;
			}
			if(flgCommitModified) {
				if (flgCommitNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, flgCommit);
				}
				iIndex++;
			}
			if(ipServidorModified) {
				if (ipServidorNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, ipServidor);
				}
				iIndex++;
			}
			if(idSecuencialElementosModified) {
				if (idSecuencialElementosNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idSecuencialElementos);
				}
				iIndex++;
			}
			if(codAgreFisModified) {
				if (codAgreFisNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codAgreFis);
				}
				iIndex++;
			}
			if(fecIniPerOcuTsModified) {
				if (fecIniPerOcuTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecIniPerOcuTs);
				}
				iIndex++;
			}
			if(fecFinPerOcuTsModified) {
				if (fecFinPerOcuTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecFinPerOcuTs);
				}
				iIndex++;
			}
			if(fecHorActOcuTsModified) {
				if (fecHorActOcuTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorActOcuTs);
				}
				iIndex++;
			}
			if(fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			if(fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if(codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if(programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}

			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if( ps != null ) {
				ps.close();
			}
		}
		resetModifiedFlags();

		return true;
	}

	/**
	 * Insert into database using all the information of the object.
	 * @param _connection the connection to use.
	 * @return true if the insertion was sucessful
	 * @see java.sql.Statement
	 */

	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if(idServBackNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idServBack);
			}
			iIndex++;
			if(nomServNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, nomServ);
			}
			iIndex++;
			if(keyNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, key);
			}
			iIndex++;
			if(flgCommitNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, flgCommit);
			}
			iIndex++;
			if(ipServidorNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, ipServidor);
			}
			iIndex++;
			if(idSecuencialElementosNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idSecuencialElementos);
			}
			iIndex++;
			if(codAgreFisNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codAgreFis);
			}
			iIndex++;
			if(fecIniPerOcuTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecIniPerOcuTs.getTime()));
			}
			iIndex++;
			if(fecFinPerOcuTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecFinPerOcuTs.getTime()));
			}
			iIndex++;
			if(fecHorActOcuTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorActOcuTs.getTime()));
			}
			iIndex++;
			if(fecHorCreacionNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
			if(fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if(codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if(programaActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;

			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if( ps != null ) {
				ps.close();
			}
		}
		resetModifiedFlags();

		return true;
	}
   /**
	 * update old object.
	 * @param _connection the connection to use.
  	 * @return true if the update was sucessful.
	 * @see java.sql.PreparedStatement
	 */

	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(275);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if( !fecHorActModified ) {
			setFecHorAct(new Date(System.currentTimeMillis ()));
		}

		if(idServBackModified) {
    		strSet.append(cFirstTime);
    		strSet.append("ID_SERV_BACK");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(nomServModified) {
    		strSet.append(cFirstTime);
    		strSet.append("NOM_SERV");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(keyModified) {
    		strSet.append(cFirstTime);
    		strSet.append("KEY");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(flgCommitModified) {
    		strSet.append(cFirstTime);
    		strSet.append("FLG_COMMIT");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(ipServidorModified) {
    		strSet.append(cFirstTime);
    		strSet.append("IP_SERVIDOR");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(idSecuencialElementosModified) {
    		strSet.append(cFirstTime);
    		strSet.append("ID_SECUENCIAL_ELEMENTOS");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(codAgreFisModified) {
    		strSet.append(cFirstTime);
    		strSet.append("COD_AGRE_FIS");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(fecIniPerOcuTsModified) {
    		strSet.append(cFirstTime);
    		strSet.append("FEC_INI_PER_OCU_TS");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(fecFinPerOcuTsModified) {
    		strSet.append(cFirstTime);
    		strSet.append("FEC_FIN_PER_OCU_TS");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(fecHorActOcuTsModified) {
    		strSet.append(cFirstTime);
    		strSet.append("FEC_HOR_ACT_OCU_TS");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(fecHorCreacionModified) {
    		strSet.append(cFirstTime);
    		strSet.append("FEC_HOR_CREACION");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(fecHorActModified) {
    		strSet.append(cFirstTime);
    		strSet.append("FEC_HOR_ACT");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(codUsuarioActModified) {
    		strSet.append(cFirstTime);
    		strSet.append("COD_USUARIO_ACT");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
		if(programaActModified) {
    		strSet.append(cFirstTime);
    		strSet.append("PROGRAMA_ACT");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
    	strSet.append(cFirstTime);
    	strSet.append("OPTIMIST_LOCK");
    	strSet.append("=?");

		if( !hasColumnToUpdate ) return true;

		StringBuffer strSentence = new StringBuffer(73 + strSet.length());

		strSentence.append("UPDATE CENOPE_CEI_SERV_BACK SET ");
		strSentence.append(strSet);

		strSentence.append(" WHERE ID_SERV_BACK=?");
		strSentence.append(" AND OPTIMIST_LOCK=?");

		PreparedStatement psUpdate = null;
		int iIndex = 1;
		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());

			if(idServBackModified) {
				if (idServBackNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, idServBack);
				}
				iIndex++;
			}
			
			if(nomServModified) {
				if (nomServNull) {
					psUpdate.setNull(iIndex, Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, nomServ);
				}
				iIndex++;
			}
			
			if(keyModified) {
				if (keyNull) {
					psUpdate.setNull(iIndex, Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, key);
				}
				iIndex++;
			}
			
			if(flgCommitModified) {
				if (flgCommitNull) {
					psUpdate.setNull(iIndex, Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, flgCommit);
				}
				iIndex++;
			}
			
			if(ipServidorModified) {
				if (ipServidorNull) {
					psUpdate.setNull(iIndex, Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, ipServidor);
				}
				iIndex++;
			}
			
			if(idSecuencialElementosModified) {
				if (idSecuencialElementosNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, idSecuencialElementos);
				}
				iIndex++;
			}
			
			if(codAgreFisModified) {
				if (codAgreFisNull) {
					psUpdate.setNull(iIndex, Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, codAgreFis);
				}
				iIndex++;
			}
			
			if(fecIniPerOcuTsModified) {
				if (fecIniPerOcuTsNull) {
					psUpdate.setNull(iIndex, Types.TIMESTAMP);
				} else {
					psUpdate.setTimestamp(iIndex, fecIniPerOcuTs);
				}
				iIndex++;
			}
			
			if(fecFinPerOcuTsModified) {
				if (fecFinPerOcuTsNull) {
					psUpdate.setNull(iIndex, Types.TIMESTAMP);
				} else {
					psUpdate.setTimestamp(iIndex, fecFinPerOcuTs);
				}
				iIndex++;
			}
			
			if(fecHorActOcuTsModified) {
				if (fecHorActOcuTsNull) {
					psUpdate.setNull(iIndex, Types.TIMESTAMP);
				} else {
					psUpdate.setTimestamp(iIndex, fecHorActOcuTs);
				}
				iIndex++;
			}
			
			if(fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					psUpdate.setNull(iIndex, Types.DATE);
				} else {
					psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			
			if(fecHorActModified) {
				if (fecHorActNull) {
					psUpdate.setNull(iIndex, Types.DATE);
				} else {
					psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			
			if(codUsuarioActModified) {
				if (codUsuarioActNull) {
					psUpdate.setNull(iIndex, Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			
			if(programaActModified) {
				if (programaActNull) {
					psUpdate.setNull(iIndex, Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, programaAct);
				}
				iIndex++;
			}
			

			// Calculate the next optimist lock.
			if (optimistLock < 99) {
				lNextOptimistLock = optimistLock + 1;
			} else {
				lNextOptimistLock = 1;
			}
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;

			psUpdate.setLong(iIndex, idServBack);
			iIndex++;
			psUpdate.setLong(iIndex, optimistLock);

			if(psUpdate.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_SERV_BACK");
			}

		} finally {
			if( psUpdate != null ) {
				psUpdate.close();
			}
		}
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}

    /** 
	 * delete the identified object from the database
	 * @param _connection the connection to use.
     * @throws GcgcCorruptedRegisterException.
     * @return boolean true if the update was correct.
     * @see java.sql.PreparedStatement
     */   
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idServBack);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if(ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_SERV_BACK");
			}

		} finally {
			if( ps != null ) {
				ps.close();
			}
		}
		setModifiedFlags();

		return true;
	}

	/**
	 * Read the information at the object.
	 * @param _connection the connection to use.
	 * @param _idServBack the key for identify the object.
     * @return Object the bean read.
	 */
	public static CenopeCeiServBack read(Connection _connection, long _idServBack) throws SQLException {
		CenopeCeiServBack refCenopeCeiServBack = new CenopeCeiServBack();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idServBack);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if( rs.next() ) {

			refCenopeCeiServBack.loadResultSet(rs);
		} else {
			refCenopeCeiServBack = null;
		}
		ps.close();

		return refCenopeCeiServBack;
	}

	/**
	 * Load the resultset at the object.
	 * @param _rs the resultset with the data.
	 * @see java.sql.ResultSet
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {

		idServBack = _rs.getLong("ID_SERV_BACK");
		idServBackNull = _rs.wasNull();
		nomServ = _rs.getString("NOM_SERV");
		nomServNull = _rs.wasNull();
		key = _rs.getString("KEY");
		keyNull = _rs.wasNull();
		flgCommit = _rs.getString("FLG_COMMIT");
		flgCommitNull = _rs.wasNull();
		ipServidor = _rs.getString("IP_SERVIDOR");
		ipServidorNull = _rs.wasNull();
		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		codAgreFis = _rs.getString("COD_AGRE_FIS");
		codAgreFisNull = _rs.wasNull();
		if(_rs.getTimestamp("FEC_INI_PER_OCU_TS") != null) {
			fecIniPerOcuTs = _rs.getTimestamp("FEC_INI_PER_OCU_TS");
		} else {
			fecIniPerOcuTs = null;
		}
		fecIniPerOcuTsNull = _rs.wasNull();
		if(_rs.getTimestamp("FEC_FIN_PER_OCU_TS") != null) {
			fecFinPerOcuTs = _rs.getTimestamp("FEC_FIN_PER_OCU_TS");
		} else {
			fecFinPerOcuTs = null;
		}
		fecFinPerOcuTsNull = _rs.wasNull();
		if(_rs.getTimestamp("FEC_HOR_ACT_OCU_TS") != null) {
			fecHorActOcuTs = _rs.getTimestamp("FEC_HOR_ACT_OCU_TS");
		} else {
			fecHorActOcuTs = null;
		}
		fecHorActOcuTsNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * Search the information at the object.
	 * @param _connection the connection to use.
	 * @param _sort for order by statement.
	 * @param _where for the filter
	 * @see java.sql.Statement
     * @return Vector of the elements.
     */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_CEI_SERV_BACK ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeCeiServBackes = new Vector();
		CenopeCeiServBack myCenopeCeiServBack;

		while( ls_rs.next() ) {
			myCenopeCeiServBack = new CenopeCeiServBack();

			myCenopeCeiServBack.loadResultSet(ls_rs);
			myCenopeCeiServBackes.addElement(myCenopeCeiServBack);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeCeiServBackes;
	}

    /**
	 * Search the information at the object.
	 * @param _connection the connection to use.
	 * @param _sort for order by statement.
	 * @param _where for the filter
	 * @see java.sql.Statement
	 * @throws SQLException if an exception raised.
     * @return ISQLIterator the elements found by the search.
     */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_CEI_SERV_BACK ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeCeiServBackes = new SQLIterator(ls_rs);

		return itCenopeCeiServBackes;
	}

    /**
	 * Count the information at the object.
	 * @param _connection the connection to use.
	 * @param _where for the filter
	 * @see java.sql.Statement
	 * @throws SQLException if an exception raised.
     * @return the total rows.
     */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_SERV_BACK ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();

		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

      /**
	 * Sum the information at the object.
	 * @param _connection the connection to use.
	 * @param _where for the filter
	 * @param _columnName the column to sum
	 * @see java.sql.Statement
	 * @throws SQLException if an exception raised.
     * @return the sum of the column.
     */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_SERV_BACK ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();

		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}
	
	/**
	 * This method, given any group function, returns the result for any MAX, MIN, etc, besides the SUM.
     * @param _connection the connection to use.
	 * @param _where for the filter
	 * @param _columnName the column to calculate
	 * @param _function the SQL function to be applied
	 * @throws SQLException if an exception raised.
	 * @return the result for the function known.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_SERV_BACK ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;

		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if ( obj_result instanceof BigDecimal ) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue() );
			} else if ( obj_result instanceof Timestamp ) {
				obj_result = new Date(((Timestamp) obj_result).getTime() );
		  }
        
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * This method, given any group function, returns the result for any MAX.
     * @param _connection the connection to use.
	 * @param _where for the filter
	 * @param _columnName the column to calculate
	 * @throws SQLException if an exception raised.
	 * @return the maximum value.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * This method, given any group function, returns the result for any MIN.
     * @param _connection the connection to use.
	 * @param _where for the filter
	 * @param _columnName the column to calculate
	 * @throws SQLException if an exception raised.
	 * @return the minimum value.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	

	/**
	 * This sets a new Id, obtained within the class SequenceGeneratorManager.
	 * @param _connection the connection to be used to the database.
	 * @throws java.sql.SQLException in any database error happens
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdServBack(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_CEI_SERV_BACK", getClass().getName(), _connection));
	}

	/**
	 * This sets a new Id, obtained within the class SequenceGeneratorManager.
	 * It gets one connection from the Pool.
	 * @throws java.sql.SQLException in any database error happens
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if ( conn != null ) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Class used to generate one available search.
 	 * @see ISQLIterator.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws java.sql.SQLException {
				return ne;
		}

		public Object next() throws java.sql.SQLException {
			if ( hasNext() ) {
				CenopeCeiServBack myCenopeCeiServBack = new CenopeCeiServBack();
				myCenopeCeiServBack.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCeiServBack;
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws java.sql.SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
